// Stand-in for net.minecraft.world.level.levelgen.NoiseRouter: the fifteen density functions of a noise generator (data).
package net.minecraft.world.level.levelgen;

import java.util.List;

public class NoiseRouter {
    private final List<DensityFunction> functions;

    public NoiseRouter(DensityFunction barrier, DensityFunction fluidLevelFloodedness, DensityFunction fluidLevelSpread,
                       DensityFunction lava, DensityFunction temperature, DensityFunction vegetation,
                       DensityFunction continents, DensityFunction erosion, DensityFunction depth, DensityFunction ridges,
                       DensityFunction initialDensityWithoutJaggedness, DensityFunction finalDensity, DensityFunction veinToggle,
                       DensityFunction veinRidged, DensityFunction veinGap) {
        // Kept as one list in argument order, with no per-function accessors like the game's
        // record; List.of throws on null.
        this.functions = List.of(barrier, fluidLevelFloodedness, fluidLevelSpread, lava, temperature, vegetation, continents,
                erosion, depth, ridges, initialDensityWithoutJaggedness, finalDensity, veinToggle, veinRidged, veinGap);
    }

    public List<DensityFunction> functions() { return functions; }
}
