// Stand-in for net.minecraft.world.level.biome.Biome: the host class this program names (not the real one).
package net.minecraft.world.level.biome;

public class Biome {
}
