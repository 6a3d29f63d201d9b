package com.github.jalrovia.tensura.registry.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Holder for the mod's trunk placer types. The sakura tree uses the vanilla straight trunk and no
 * code reads a placer of the mod's own, so none is queued.
 */
public class TensuraTrunkPlacer {
    /**
     * An empty register attaches without error. A trunk placer type added here must be declared
     * below this field so it can register through it.
     */
    private static final DeferredRegister<TrunkPlacerType<?>> registry = DeferredRegister.create(Registries.TRUNK_PLACER_TYPE, "tensura");

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // Attach this even while it is empty, so that entries added later are picked up without
        // changing mod setup.
        registry.register(modEventBus);
    }
}
