// Stand-in for net.minecraft.world.level.chunk.LevelChunk: the host class this program names (not the real one).
package net.minecraft.world.level.chunk;

public class LevelChunk {
}
