package com.github.jalrovia.tensura.registry.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Holder for the mod's structure types; no code reads one, so none is queued.
 */
public class TensuraStructureTypes {
    /**
     * Nothing is queued on this register, so attaching it adds no structure types.
     */
    private static final DeferredRegister<StructureType<?>> registry = DeferredRegister.create(Registries.STRUCTURE_TYPE, "tensura");

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
    }
}
