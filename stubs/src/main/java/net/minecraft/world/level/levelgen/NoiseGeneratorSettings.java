// Stand-in for net.minecraft.world.level.levelgen.NoiseGeneratorSettings: a dimension's terrain settings (data only).
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.world.level.block.state.BlockState;

public class NoiseGeneratorSettings {
    private final NoiseSettings noiseSettings;
    private final BlockState defaultBlock;
    private final BlockState defaultFluid;
    private final NoiseRouter noiseRouter;
    private final SurfaceRules.RuleSource surfaceRule;
    private final List<?> spawnTarget;
    private final int seaLevel;

    /**
     * The last four flags are dropped here, so no accessor returns them, unlike the game's record.
     */
    public NoiseGeneratorSettings(NoiseSettings noiseSettings, BlockState defaultBlock, BlockState defaultFluid, NoiseRouter noiseRouter,
                                  SurfaceRules.RuleSource surfaceRule, List<?> spawnTarget, int seaLevel, boolean disableMobGeneration,
                                  boolean aquifersEnabled, boolean oreVeinsEnabled, boolean useLegacyRandomSource) {
        this.noiseSettings = noiseSettings;
        this.defaultBlock = defaultBlock;
        this.defaultFluid = defaultFluid;
        this.noiseRouter = noiseRouter;
        this.surfaceRule = surfaceRule;
        this.spawnTarget = spawnTarget;
        this.seaLevel = seaLevel;
    }

    public NoiseSettings f_64439_() { return noiseSettings; }

    public BlockState f_64440_() { return defaultBlock; }

    public NoiseRouter f_209353_() { return noiseRouter; }

    public SurfaceRules.RuleSource f_64443_() { return surfaceRule; }

    public int f_64445_() { return seaLevel; }
}
