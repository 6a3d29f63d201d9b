// Stand-in for net.minecraft.world.level.levelgen.DensityFunctions: makers of density expression nodes (each node keeps
// its operation name and arguments; nothing is evaluated here).
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class DensityFunctions {
    private DensityFunctions() {}

    /** One expression node: operation and arguments. */
    public record Node(String op, List<Object> args) implements DensityFunction {
    }

    /**
     * Each maker only records an operation name and its arguments in a Node, which has no compute
     * method; the game's makers return functions that evaluate density at a position.
     */
    static DensityFunction node(String op, Object... args) { return new Node(op, List.of(args)); }

    public static DensityFunction m_208263_() { return node("zero"); }

    public static DensityFunction m_208264_(double value) { return node("constant", value); }

    public static DensityFunction m_208266_(int fromY, int toY, double fromValue, double toValue) {
        return node("y_clamped_gradient", fromY, toY, fromValue, toValue);
    }

    public static DensityFunction m_224030_(DensityFunction alpha, double a, DensityFunction b) { return node("lerp", alpha, a, b); }

    public static DensityFunction m_208293_(DensityFunction a, DensityFunction b) { return node("add", a, b); }

    public static DensityFunction m_208363_(DensityFunction a, DensityFunction b) { return node("mul", a, b); }

    public static DensityFunction m_208361_(DensityFunction f) { return node("flat_cache", f); }

    public static DensityFunction m_208373_(DensityFunction f) { return node("cache_2d", f); }

    public static DensityFunction m_208281_(DensityFunction f) { return node("interpolated", f); }

    public static DensityFunction m_208389_(DensityFunction f) { return node("blend_density", f); }

    public static DensityFunction m_208366_(Holder<NormalNoise.NoiseParameters> noise) { return node("shift_a", noise); }

    public static DensityFunction m_208378_(Holder<NormalNoise.NoiseParameters> noise) { return node("shift_b", noise); }

    public static DensityFunction m_208296_(DensityFunction shiftX, DensityFunction shiftZ, double xzScale, Holder<NormalNoise.NoiseParameters> noise) {
        return node("shifted_noise", shiftX, shiftZ, xzScale, noise);
    }

    public static DensityFunction m_208368_(Holder<NormalNoise.NoiseParameters> noise, double xzScale, double yScale) {
        return node("noise", noise, xzScale, yScale);
    }
}
