// Stand-in for net.minecraft.world.level.storage.loot.providers.number.UniformGenerator: a number evenly between two bounds.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public final class UniformGenerator implements NumberProvider {
    /**
     * Plain floats here; Minecraft's bounds are themselves number providers.
     */
    private final float min;
    private final float max;

    private UniformGenerator(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static UniformGenerator m_165780_(float min, float max) { return new UniformGenerator(min, max); }

    public float min() { return min; }

    public float max() { return max; }

    @Override
    public float m_142688_(RandomSource random) { return min + random.m_188501_() * (max - min); }

    @Override
    public String toString() { return "uniform(" + min + ", " + max + ")"; }
}
