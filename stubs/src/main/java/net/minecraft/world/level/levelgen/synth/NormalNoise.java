// Stand-in for net.minecraft.world.level.levelgen.synth.NormalNoise: the host class this program names (not the real one).
package net.minecraft.world.level.levelgen.synth;

public class NormalNoise {
}
