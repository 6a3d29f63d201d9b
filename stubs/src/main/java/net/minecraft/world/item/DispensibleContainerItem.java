// Stand-in for net.minecraft.world.item.DispensibleContainerItem: a container item (bucket) that can empty its contents at a position.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public interface DispensibleContainerItem {
    default void checkExtraContent(Player player, Level level, ItemStack stack, BlockPos pos) { m_142131_(player, level, stack, pos); }
    default void m_142131_(Player player, Level level, ItemStack stack, BlockPos pos) {
    }

    default boolean emptyContents(Player player, Level level, BlockPos pos, BlockHitResult hit) { return m_142073_(player, level, pos, hit); }
    /**
     * This stub defaults to false; in Minecraft every implementer must supply this method.
     */
    default boolean m_142073_(Player player, Level level, BlockPos pos, BlockHitResult hit) { return false; }

    /** Forge form with the stack. */
    default boolean emptyContents(Player player, Level level, BlockPos pos, BlockHitResult hit, ItemStack stack) { return m_142073_(player, level, pos, hit); }
}
