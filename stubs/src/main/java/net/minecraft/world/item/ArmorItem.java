// Stand-in for net.minecraft.world.item.ArmorItem: an item worn in one equipment slot, made of an armour material.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item implements Wearable {
    /** What a dispenser does with armour; no dispensers run in the stand-in host, so the stack is handed back unchanged. */
    public static final net.minecraft.core.dispenser.DispenseItemBehavior DISPENSE_ITEM_BEHAVIOR = (source, stack) -> stack;
    public static final net.minecraft.core.dispenser.DispenseItemBehavior f_40376_ = DISPENSE_ITEM_BEHAVIOR;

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

    @Override
    public int m_6473_() { return material.m_6646_(); }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return material.m_6230_().test(repair) || super.m_6832_(toRepair, repair);
    }
}
