// Stand-in for net.minecraft.advancements.critereon.PlacedBlockTrigger: fires when a player places a block with an item (no advancements here).
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class PlacedBlockTrigger {
    public void trigger(ServerPlayer player, BlockPos pos, ItemStack stack) { m_59469_(player, pos, stack); }
    /**
     * Does nothing here; Minecraft's trigger checks the player's advancement criteria.
     */
    public void m_59469_(ServerPlayer player, BlockPos pos, ItemStack stack) {
    }
}
