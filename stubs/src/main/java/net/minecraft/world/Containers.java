// Stand-in for net.minecraft.world.Containers: drops a container's contents into the world as item entities.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /** Empties the container, adding each stack to the level as an item entity at the middle of pos. */
    public static void dropContents(Level level, BlockPos pos, Container container) { m_19002_(level, pos, container); }
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            if (!stack.isEmpty() && level != null) {
                // One entity per whole stack at the exact centre; Minecraft splits stacks into
                // randomly sized, randomly moving entities.
                level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, stack));
            }
        }
    }
}
