// Stand-in for net.minecraft.server.level.ServerChunkCache: the server level's chunk source; tickets and packet broadcasts do nothing here.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    /** chunkMap */
    public final ChunkMap f_8325_;

    public ServerChunkCache(ServerLevel level) {
        this.f_8325_ = new ChunkMap(level);
    }

    /** addRegionTicket: chunks are not loaded here. */
    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int distance, T value) {}

    /** broadcastAndSend: no clients here. */
    public void m_8394_(Entity entity, Packet<?> packet) {}
}
