// Stand-in for net.minecraft.core.component.DataComponents: the data component kinds the sources use.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public class DataComponents {
    /** Free-form NBT on a stack; on ItemStack this is the same data as the stack's NBT tag. */
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("minecraft:custom_data");
}
