// Stand-in for net.minecraft.advancements.critereon.ConsumeItemTrigger: fires when a player finishes eating or drinking (no advancements here).
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsumeItemTrigger {
    public void trigger(ServerPlayer player, ItemStack stack) { m_23682_(player, stack); }
    /**
     * Does nothing here, unlike Minecraft's trigger, which checks the player's matching
     * advancement criteria.
     */
    public void m_23682_(ServerPlayer player, ItemStack stack) {
    }
}
