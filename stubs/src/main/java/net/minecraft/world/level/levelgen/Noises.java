// Stand-in for net.minecraft.world.level.levelgen.Noises: keys of the vanilla noise parameters the sources name.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class Noises {
    public static final ResourceKey<Registry<NormalNoise.NoiseParameters>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "worldgen/noise"));
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189269_ = key("temperature");
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189278_ = key("vegetation");
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189279_ = key("continentalness");
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189280_ = key("erosion");
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189286_ = key("offset");

    private static ResourceKey<NormalNoise.NoiseParameters> key(String name) {
        return ResourceKey.create(REGISTRY, new ResourceLocation("minecraft", name));
    }
}
