// Stand-in for net.minecraft.world.level.levelgen.NoiseGeneratorSettings: the host class this program names (not the real one).
package net.minecraft.world.level.levelgen;

public class NoiseGeneratorSettings {
}
