// Stand-in for net.minecraft.server.level.ChunkMap: the server's chunk tracker; packets to trackers go nowhere here.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ChunkMap {
    /** broadcast: no clients here. */
    public void m_140201_(Entity entity, Packet<?> packet) {}
}
