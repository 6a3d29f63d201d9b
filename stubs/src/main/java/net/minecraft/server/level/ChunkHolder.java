// Stand-in for net.minecraft.server.level.ChunkHolder: the server's holder of one loaded chunk (always ticking here).
package net.minecraft.server.level;

import javax.annotation.Nullable;
import net.minecraft.world.level.chunk.LevelChunk;

public class ChunkHolder {
    private final LevelChunk chunk;

    public ChunkHolder(LevelChunk chunk) {
        this.chunk = chunk;
    }

    /** getTickingChunk */
    @Nullable
    public LevelChunk m_140085_() { return chunk; }
}
