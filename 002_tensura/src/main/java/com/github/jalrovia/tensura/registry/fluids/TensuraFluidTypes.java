package com.github.jalrovia.tensura.registry.fluids;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holder for the mod's Forge fluid types. Hot spring water uses water's type (see TensuraFluids).
 */
public class TensuraFluidTypes {
    /**
     * Entries would land in the "tensura" namespace; no code reads one yet, so none is queued.
     */
    private static final DeferredRegister<FluidType> registry = DeferredRegister.create(ForgeRegistries.FLUID_TYPES, "tensura");

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // Attaching an empty register queues nothing. An entry declared above this call would be
        // registered along with the rest, under "tensura:<name>".
        registry.register(modEventBus);
    }
}
