// Stand-in for net.minecraft.server.level.ChunkMap: the server's chunk tracker: a holder for each chunk its level holds; packets to trackers go nowhere here.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ChunkMap {
    private final ServerLevel level;

    public ChunkMap(ServerLevel level) {
        this.level = level;
    }

    /** getChunks: the level's chunks (made when first asked for, never unloaded here). */
    public Iterable<ChunkHolder> m_140416_() {
        return level.loadedChunks().stream().map(ChunkHolder::new).toList();
    }

    /** broadcast: no clients here. */
    public void m_140201_(Entity entity, Packet<?> packet) {}
}
