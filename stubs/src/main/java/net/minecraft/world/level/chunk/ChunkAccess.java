// Stand-in for net.minecraft.world.level.chunk.ChunkAccess: read access to one chunk's blocks.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;

public interface ChunkAccess extends BlockGetter {
    ChunkPos m_7697_();

    default ChunkPos getPos() { return m_7697_(); }
}
