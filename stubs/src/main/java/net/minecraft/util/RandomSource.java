// Stand-in for net.minecraft.util.RandomSource: the host class this program names (not the real one).
package net.minecraft.util;

public class RandomSource {
}
