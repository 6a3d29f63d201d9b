// Stand-in for net.minecraft.data.BuiltinRegistries: the built-in worldgen registries the sources name (the noise one).
package net.minecraft.data;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class BuiltinRegistries {
    public static final Registry<NormalNoise.NoiseParameters> f_194654_ = Registry.getOrCreate(Noises.REGISTRY);
}
