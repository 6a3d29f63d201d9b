// Stand-in for net.minecraft.world.entity.SlotAccess: a get/set handle on one item slot.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    ItemStack get();

    boolean set(ItemStack stack);
    default boolean m_142104_(ItemStack stack) { return set(stack); }
}
