// Stand-in for net.minecraft.world.item.ArmorItem: an item worn in one equipment slot, made of an armour material; worn in its slot it gives its armour and toughness.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Unlike Minecraft's ArmorItem, this stub gives no equip sound from the material, so it stays
 * null.
 */
public class ArmorItem extends Item implements Wearable {
    /** What a dispenser does with armour; no dispensers run in the stand-in host, so the stack is handed back unchanged. */
    public static final net.minecraft.core.dispenser.DispenseItemBehavior DISPENSE_ITEM_BEHAVIOR = (source, stack) -> stack;
    public static final net.minecraft.core.dispenser.DispenseItemBehavior f_40376_ = DISPENSE_ITEM_BEHAVIOR;

    /** Ids of the armour and toughness modifiers, one per armour slot. */
    private static final java.util.UUID[] ARMOR_MODIFIER_UUID_PER_SLOT = java.util.Arrays.stream(EquipmentSlot.values())
            .map(s -> java.util.UUID.nameUUIDFromBytes(("stand_in:armor_" + s.getName()).getBytes(java.nio.charset.StandardCharsets.UTF_8)))
            .toArray(java.util.UUID[]::new);

    protected final EquipmentSlot slot;
    protected final ArmorMaterial material;
    private final int defense;
    private final float toughness;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties properties) {
        super(properties.defaultDurability(material.m_7366_(slot)));
        this.material = material;
        this.slot = slot;
        this.defense = material.m_7365_(slot);
        this.toughness = material.m_6651_();
    }

    public ArmorMaterial getMaterial() { return m_40401_(); }
    public ArmorMaterial m_40401_() { return material; }

    public EquipmentSlot getSlot() { return m_40402_(); }
    public EquipmentSlot m_40402_() { return slot; }

    public int getDefense() { return m_40404_(); }
    public int m_40404_() { return defense; }

    public float getToughness() { return m_40405_(); }
    public float m_40405_() { return toughness; }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return slot; }

    /** In its own slot: the material's defence (armour) and toughness, as additions. */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != this.slot) return super.m_7167_(slot);
        java.util.UUID id = ARMOR_MODIFIER_UUID_PER_SLOT[slot.ordinal()];
        // Unlike Minecraft, this stub adds no knockback resistance modifier, even when the
        // material has some.
        return ImmutableMultimap.of(
                Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", defense, AttributeModifier.Operation.ADDITION),
                Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
    }

    @Override
    public int m_6473_() { return material.m_6646_(); }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return material.m_6230_().test(repair) || super.m_6832_(toRepair, repair);
    }
}
