package com.github.jalrovia.tensura.registry.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Holder for the mod's foliage placer types. The sakura tree uses the vanilla blob placer and no
 * code reads a placer of the mod's own, so none is queued.
 */
public class TensuraFoliagePlacers {
    /**
     * An empty register attaches without error. A placer type added here must be declared below
     * this field so it can register through it.
     */
    private static final DeferredRegister<FoliagePlacerType<?>> registry = DeferredRegister.create(Registries.FOLIAGE_PLACER_TYPE, "tensura");

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // Attach this even while it is empty, so that entries added later are picked up without
        // changing mod setup.
        registry.register(modEventBus);
    }
}
