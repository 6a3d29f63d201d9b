/*
 * Enum of weapon tiers that implement the vanilla Tier interface. Each constant stores its values
 * through the constructor, and every getter hands back its field unchanged, except the repair
 * ingredient, which is built by calling a supplier.
 */
package com.renritix.item.tier;

import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * Tool tiers of the mod's weapons, in the form of the vanilla Tiers.
 */
public enum CultivationTiers implements Tier {
    /**
     * 如意金箍棒: breaks what netherite breaks, lasts longer and hits harder; nothing repairs it.
     */
    RUYI_JINGU_BANG(BlockTags.INCORRECT_FOR_NETHERITE_TOOL, 4062, 12.0F, 20.0F, 22, () -> Ingredient.EMPTY);

    /**
     * Tag of blocks this tier cannot harvest for drops; reusing the netherite tag lets the tier
     * harvest whatever netherite can.
     */
    private final TagKey<Block> incorrectBlocksForDrops;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    /**
     * Held as a Supplier so the ingredient is built only when asked for; Ingredient.EMPTY matches
     * no item, so no material repairs the tool.
     */
    private final Supplier<Ingredient> repairIngredient;

    CultivationTiers(TagKey<Block> incorrectBlocksForDrops, int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.incorrectBlocksForDrops = incorrectBlocksForDrops;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int getUses() {
        return this.uses;
    }

    @Override
    public float getSpeed() {
        return this.speed;
    }

    @Override
    public float getAttackDamageBonus() {
        // The field named damage is served as the attack damage bonus, so 20.0F is an addition to
        // the weapon's base damage, not its total.
        return this.damage;
    }

    @Override
    public TagKey<Block> getIncorrectBlocksForDrops() {
        return this.incorrectBlocksForDrops;
    }

    @Override
    public int getEnchantmentValue() {
        return this.enchantmentValue;
    }

    @Override
    public Ingredient getRepairIngredient() {
        // Calls the supplier on each request rather than caching its result.
        return this.repairIngredient.get();
    }
}
