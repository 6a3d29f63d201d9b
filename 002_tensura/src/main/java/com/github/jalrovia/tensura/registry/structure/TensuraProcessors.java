package com.github.jalrovia.tensura.registry.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Holder for the mod's structure processor types; no code reads one, so none is queued.
 */
public class TensuraProcessors {
    /**
     * Nothing is queued on this register, so attaching it adds no structure processor types.
     */
    private static final DeferredRegister<StructureProcessorType<?>> registry = DeferredRegister.create(Registries.STRUCTURE_PROCESSOR, "tensura");

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
    }
}
