// Stand-in for net.minecraft.world.item.DyeableLeatherItem: an item whose colour is kept in the tag ("display"/"color").
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

/**
 * Minecraft's interface also has a static dyeArmor that blends dye colours into the stack; it is
 * absent here.
 */
public interface DyeableLeatherItem {
    int DEFAULT_COLOR = 0xA06540;

    default boolean hasCustomColor(ItemStack stack) { return m_41113_(stack); }
    default boolean m_41113_(ItemStack stack) {
        CompoundTag display = stack.getTagElement("display");
        return display != null && display.contains("color", 99);
    }

    default int getColor(ItemStack stack) { return m_41121_(stack); }
    default int m_41121_(ItemStack stack) {
        CompoundTag display = stack.getTagElement("display");
        return display != null && display.contains("color", 99) ? display.getInt("color") : DEFAULT_COLOR;
    }

    default void setColor(ItemStack stack, int color) { m_41115_(stack, color); }
    default void m_41115_(ItemStack stack, int color) { stack.getOrCreateTagElement("display").putInt("color", color); }

    default void clearColor(ItemStack stack) { m_41123_(stack); }
    default void m_41123_(ItemStack stack) {
        CompoundTag display = stack.getTagElement("display");
        if (display != null) display.remove("color");
    }
}
