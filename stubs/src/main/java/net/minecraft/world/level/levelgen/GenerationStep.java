// Stand-in for net.minecraft.world.level.levelgen.GenerationStep: the world generation steps (no generation runs here).
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    /** Feature decoration steps, in order. */
    public enum Decoration {
        RAW_GENERATION, LAKES, LOCAL_MODIFICATIONS, UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES, STRONGHOLDS,
        UNDERGROUND_ORES, UNDERGROUND_DECORATION, FLUID_SPRINGS, VEGETAL_DECORATION, TOP_LAYER_MODIFICATION
    }

    /** Carving steps. */
    public enum Carving {
        AIR, LIQUID
    }
}
