// Stand-in for net.minecraft.data.worldgen.BiomeDefaultFeatures: the host class this program names (not the real one).
package net.minecraft.data.worldgen;

public class BiomeDefaultFeatures {
}
