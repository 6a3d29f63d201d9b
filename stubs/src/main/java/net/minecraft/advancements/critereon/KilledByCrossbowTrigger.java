// Stand-in for net.minecraft.advancements.critereon.KilledByCrossbowTrigger: fires when a player's projectile kills entities (no advancements here).
package net.minecraft.advancements.critereon;

import java.util.Collection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class KilledByCrossbowTrigger {
    public void trigger(ServerPlayer player, Collection<Entity> victims) { m_46871_(player, victims); }
    /**
     * Does nothing here; Minecraft's trigger checks the player's advancement criteria.
     */
    public void m_46871_(ServerPlayer player, Collection<Entity> victims) {
    }
}
