// Stand-in for net.minecraft.world.level.chunk.LevelChunkSection: one 16-high slice of a chunk, with its biomes
// (the level's single biome in each of the 64 biome cells).
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class LevelChunkSection {
    private final Holder<Biome> biome;

    public LevelChunkSection(Holder<Biome> biome) {
        this.biome = biome;
    }

    public PalettedContainerRO<Holder<Biome>> m_187996_() {
        return consumer -> {
            for (int i = 0; i < 64; i++) consumer.accept(biome);
        };
    }
}
