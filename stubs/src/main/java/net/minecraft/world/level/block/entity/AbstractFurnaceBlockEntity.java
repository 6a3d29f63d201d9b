// Stand-in for net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity: the "is it fuel" test.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractFurnaceBlockEntity {
    /** Fuel: the stack burns for some time. */
    public static boolean m_58399_(ItemStack stack) {
        return stack.getBurnTime(null) > 0;
    }
}
