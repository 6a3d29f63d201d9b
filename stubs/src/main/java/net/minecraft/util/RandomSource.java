// Stand-in for net.minecraft.util.RandomSource: a random number source; create() wraps java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /**
     * java.util.Random tolerates concurrent draws, while Minecraft's create() gives a source that
     * throws when two threads draw at once.
     */
    static RandomSource create() { return new JavaRandomSource(new Random()); }
    static RandomSource m_216327_() { return create(); }

    static RandomSource create(long seed) { return new JavaRandomSource(new Random(seed)); }
    static RandomSource m_216335_(long seed) { return create(seed); }

    /** A source whose numbers follow java.util.Random (no thread checks). */
    static RandomSource createNewThreadLocalInstance() { return create(); }
    static RandomSource m_216343_() { return create(); }

    RandomSource fork();
    default RandomSource m_213769_() { return fork(); }

    void setSeed(long seed);
    default void m_188584_(long seed) { setSeed(seed); }

    int nextInt();
    default int m_188502_() { return nextInt(); }

    int nextInt(int bound);
    default int m_188503_(int bound) { return nextInt(bound); }

    /** origin inclusive, bound exclusive. */
    default int nextInt(int origin, int bound) {
        if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive");
        return origin + nextInt(bound - origin);
    }
    default int m_216339_(int origin, int bound) { return nextInt(origin, bound); }

    /** Both ends inclusive. */
    default int nextIntBetweenInclusive(int min, int max) { return nextInt(max - min + 1) + min; }
    default int m_216332_(int min, int max) { return nextIntBetweenInclusive(min, max); }

    long nextLong();
    default long m_188505_() { return nextLong(); }

    boolean nextBoolean();
    default boolean m_188499_() { return nextBoolean(); }

    float nextFloat();
    default float m_188501_() { return nextFloat(); }

    double nextDouble();
    default double m_188500_() { return nextDouble(); }

    double nextGaussian();
    default double m_188583_() { return nextGaussian(); }

    /** mean plus a triangular spread: mean + deviation * (nextDouble() - nextDouble()). */
    default double triangle(double mean, double deviation) { return mean + deviation * (nextDouble() - nextDouble()); }
    default double m_216328_(double mean, double deviation) { return triangle(mean, deviation); }

    default void consumeCount(int count) {
        for (int i = 0; i < count; i++) nextInt();
    }
    default void m_190110_(int count) { consumeCount(count); }

    /** The java.util.Random-backed source. */
    final class JavaRandomSource implements RandomSource {
        private final Random random;

        JavaRandomSource(Random random) {
            this.random = random;
        }

        @Override public RandomSource fork() { return new JavaRandomSource(new Random(random.nextLong())); }
        @Override public void setSeed(long seed) { random.setSeed(seed); }
        @Override public int nextInt() { return random.nextInt(); }
        @Override public int nextInt(int bound) { return random.nextInt(bound); }
        @Override public long nextLong() { return random.nextLong(); }
        @Override public boolean nextBoolean() { return random.nextBoolean(); }
        @Override public float nextFloat() { return random.nextFloat(); }
        @Override public double nextDouble() { return random.nextDouble(); }
        @Override public double nextGaussian() { return random.nextGaussian(); }
    }
}
