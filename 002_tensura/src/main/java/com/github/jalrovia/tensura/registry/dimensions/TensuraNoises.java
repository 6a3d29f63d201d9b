/*
 * Registers the tensura:hell noise parameters through a deferred register bound to the builtin
 * noise registry; init must be called with the mod event bus so the holder exists.
 */
package com.github.jalrovia.tensura.registry.dimensions;

import it.unimi.dsi.fastutil.doubles.DoubleList;

import net.minecraft.data.BuiltinRegistries;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TensuraNoises {
    public static final DeferredRegister<NormalNoise.NoiseParameters> registry = DeferredRegister.create(BuiltinRegistries.f_194654_.m_123023_(), "tensura");

    /**
     * GenerationNoises.hell() looks up this entry's holder and throws if it is absent, so it must
     * be registered before the hell noise settings are built.
     */
    public static final RegistryObject<NormalNoise.NoiseParameters> HELL = registry.register("hell", ()-> new NormalNoise.NoiseParameters(-7, DoubleList.of(4, 10, 10, 1)));

    public static void init(IEventBus modEventBus){
        registry.register(modEventBus);
    }
}
