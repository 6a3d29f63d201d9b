/*
 * Armour material constants, each holding four per-slot defense values, a durability multiplier,
 * enchantability, toughness, knockback resistance and a repair-ingredient supplier. An armour item
 * passes one constant to its super constructor. The game then reads the stats through the
 * ArmorMaterial overrides below, which index the arrays by the slot's m_20749_ value. Durability
 * is the shared HEALTH_PER_SLOT base for that slot times the material's multiplier. Each
 * constant's fields are set once in the constructor and only read after that.
 */
package com.github.jalrovia.tensura.item;

import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armour materials of the mod's armour items. The metal materials follow the order of
 * TensuraToolTiers and take the same enchantability; each step up adds durability, defense and
 * toughness. Repair ingredients are suppliers, so their items are only fetched when an anvil asks,
 * after the item registry has filled.
 */
public enum TensuraArmourMaterials implements ArmorMaterial {
    /**
     * Arguments in order: name, durability multiplier, defense for feet, legs, chest and head,
     * enchantability, toughness, knockback resistance, repair ingredient. Ingredient.f_43901_ is
     * the empty ingredient, which matches no item, so this material and every other one given it
     * has no anvil repair material.
     */
    MONSTER_LEATHER("monster_leather", 15, new int[]{1, 3, 4, 2}, 15, 0.0F, 0.0F, () -> Ingredient.f_43901_),
    ANT_CARAPACE("ant_carapace", 18, new int[]{2, 4, 5, 2}, 12, 0.0F, 0.0F, () -> Ingredient.m_43929_(TensuraMobDropItems.GIANT_ANT_CARAPACE.get())),
    KNIGHT_SPIDER_CARAPACE("knight_spider_carapace", 25, new int[]{2, 5, 6, 2}, 15, 1.0F, 0.0F, () -> Ingredient.m_43929_(TensuraMobDropItems.KNIGHT_SPIDER_CARAPACE.get())),
    /**
     * Knockback resistance is added by each worn piece, so a full set at 0.05 gives 0.2.
     */
    ARMOURSAURUS_SCALEMAIL("armoursaurus_scalemail", 28, new int[]{3, 5, 7, 3}, 15, 1.5F, 0.05F, () -> Ingredient.m_43929_(TensuraMobDropItems.ARMOURSAURUS_SHELL.get())),
    MONSTER_LEATHER_SPECIAL_A("monster_leather_special_a", 30, new int[]{3, 6, 7, 3}, 25, 2.0F, 0.0F, () -> Ingredient.m_43929_(TensuraMobDropItems.MONSTER_LEATHER_SPECIAL_A.get())),
    DARK("dark", 20, new int[]{2, 5, 6, 2}, 20, 1.0F, 0.0F, () -> Ingredient.f_43901_),
    ARMOURSAURUS("armoursaurus", 33, new int[]{3, 6, 8, 3}, 15, 2.0F, 0.1F, () -> Ingredient.m_43929_(TensuraMobDropItems.ARMOURSAURUS_SCALE.get())),
    LOW_MAGISTEEL("low_magisteel", 37, new int[]{3, 6, 8, 3}, 25, 3.0F, 0.1F, () -> Ingredient.m_43929_(TensuraMaterialItems.LOW_MAGISTEEL_INGOT.get())),
    HIGH_MAGISTEEL("high_magisteel", 40, new int[]{4, 7, 9, 4}, 30, 4.0F, 0.1F, () -> Ingredient.m_43929_(TensuraMaterialItems.HIGH_MAGISTEEL_INGOT.get())),
    MITHRIL("mithril", 43, new int[]{4, 7, 9, 4}, 35, 5.0F, 0.15F, () -> Ingredient.m_43929_(TensuraMaterialItems.MITHRIL_INGOT.get())),
    ORICHALCUM("orichalcum", 46, new int[]{5, 8, 10, 5}, 40, 6.0F, 0.15F, () -> Ingredient.m_43929_(TensuraMaterialItems.ORICHALCUM_INGOT.get())),
    PURE_MAGISTEEL("pure_magisteel", 50, new int[]{5, 8, 10, 5}, 40, 7.0F, 0.2F, () -> Ingredient.m_43929_(TensuraMaterialItems.PURE_MAGISTEEL_INGOT.get())),
    /**
     * Charybdis scalemail and holy armaments repeat pure magisteel's numbers exactly; only the
     * repair ingredient differs.
     */
    CHARYBDIS_SCALEMAIL("charybdis_scalemail", 50, new int[]{5, 8, 10, 5}, 40, 7.0F, 0.2F, () -> Ingredient.m_43929_(TensuraMobDropItems.CHARYBDIS_SCALE.get())),
    HOLY_ARMAMENTS("holy_armaments", 50, new int[]{5, 8, 10, 5}, 40, 7.0F, 0.2F, () -> Ingredient.f_43901_),
    ADAMANTITE("adamantite", 55, new int[]{6, 9, 11, 6}, 45, 8.0F, 0.2F, () -> Ingredient.m_43929_(TensuraMaterialItems.ADAMANTITE_INGOT.get())),
    /**
     * Highest values: a chestplate gets 12 defense and 16 × 60 = 960 durability.
     */
    HIHIIROKANE("hihiirokane", 60, new int[]{6, 10, 12, 6}, 50, 10.0F, 0.25F, () -> Ingredient.m_43929_(TensuraMaterialItems.HIHIIROKANE_INGOT.get())),
    /**
     * The masks are head pieces only, so only the last (head) defense value is read.
     */
    ANTI_MAGIC_MASK("anti_magic_mask", 30, new int[]{0, 0, 0, 3}, 30, 2.0F, 0.0F, () -> Ingredient.f_43901_),
    ANGRY_PIERROT_MASK("angry_pierrot_mask", 30, new int[]{0, 0, 0, 3}, 30, 2.0F, 0.0F, () -> Ingredient.f_43901_),
    CRAZY_PIERROT_MASK("crazy_pierrot_mask", 30, new int[]{0, 0, 0, 3}, 30, 2.0F, 0.0F, () -> Ingredient.f_43901_),
    TEARDROP_PIERROT_MASK("teardrop_pierrot_mask", 30, new int[]{0, 0, 0, 3}, 30, 2.0F, 0.0F, () -> Ingredient.f_43901_),
    WONDER_PIERROT_MASK("wonder_pierrot_mask", 30, new int[]{0, 0, 0, 3}, 30, 2.0F, 0.0F, () -> Ingredient.f_43901_);

    /**
     * Base durability per slot, indexed by EquipmentSlot.m_20749_ (feet, legs, chest, head); the
     * material's multiplier scales it.
     */
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    /**
     * Four entries in feet, legs, chest, head order, indexed the same way as HEALTH_PER_SLOT.
     */
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    TensuraArmourMaterials(String name, int durabilityMultiplier, int[] slotProtections, int enchantmentValue, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.slotProtections = slotProtections;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_7366_(EquipmentSlot slot) {
        // Example: a monster leather helmet (head, index 3) gets 11 × 15 = 165 durability, and
        // monster leather leggings (index 1) get 15 × 15 = 225.
        return HEALTH_PER_SLOT[slot.m_20749_()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7365_(EquipmentSlot slot) {
        // Example: a mithril chestplate (index 2) reads 9.
        return this.slotProtections[slot.m_20749_()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        // Every material returns this same equip sound.
        return SoundEvents.f_11673_;
    }

    @Override
    public Ingredient m_6230_() {
        // Runs the supplier on each call; the constants given f_43901_ return the empty
        // ingredient.
        return this.repairIngredient.get();
    }

    /**
     * "tensura:<name>", which armour layer textures are looked up under.
     */
    @Override
    public String m_6082_() {
        return "tensura:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        // Zero for the leather, carapace, dark and mask materials.
        return this.knockbackResistance;
    }
}
