/*
 * Queues three world-generation feature types in the feature registry, each built with no
 * arguments and typed on NoneFeatureConfiguration. That typing is why the configured features pair
 * each one with NoneFeatureConfiguration.f_67816_.
 */
package com.github.jalrovia.tensura.registry.biome;

import com.github.jalrovia.tensura.world.features.FloatingDebrisFeature;
import com.github.jalrovia.tensura.world.features.HellBlockBlobFeature;
import com.github.jalrovia.tensura.world.features.RockySpikeFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's own world generation features. TensuraConfiguredFeatures gives each one its settings.
 */
public class TensuraFeatures {
    /**
     * Must stay above the entries: static fields initialise in textual order and each entry
     * registers through this one.
     */
    private static final DeferredRegister<Feature<?>> registry = DeferredRegister.create(ForgeRegistries.FEATURES, "tensura");

    /**
     * The id floating_debris is reused by the configured and placed features, each in its own
     * registry, so the three never clash.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> FLOATING_DEBRIS = registry.register("floating_debris", FloatingDebrisFeature::new);
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> HELL_BLOCK_BLOB = registry.register("hell_block_blob", HellBlockBlobFeature::new);
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> ROCKY_SPIKE = registry.register("rocky_spike", RockySpikeFeature::new);

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // Without this call no feature is built, and the configured features' get() calls fail.
        registry.register(modEventBus);
    }
}
