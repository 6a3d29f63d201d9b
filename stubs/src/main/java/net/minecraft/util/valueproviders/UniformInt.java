// Stand-in for net.minecraft.util.valueproviders.UniformInt: a whole number drawn evenly from [min, max].
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

/**
 * Keeps two bounds and samples between them, both inclusive; unlike Minecraft's, it is no
 * IntProvider.
 */
public class UniformInt {
    private final int minInclusive;
    private final int maxInclusive;

    private UniformInt(int minInclusive, int maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static UniformInt of(int minInclusive, int maxInclusive) { return new UniformInt(minInclusive, maxInclusive); }
    public static UniformInt m_146622_(int minInclusive, int maxInclusive) { return of(minInclusive, maxInclusive); }

    public int sample(RandomSource random) { return m_214085_(random); }
    public int m_214085_(RandomSource random) { return random.nextIntBetweenInclusive(minInclusive, maxInclusive); }

    public int getMinValue() { return minInclusive; }

    public int getMaxValue() { return maxInclusive; }
}
