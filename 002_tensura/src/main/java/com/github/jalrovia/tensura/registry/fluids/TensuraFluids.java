package com.github.jalrovia.tensura.registry.fluids;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's fluids under the "tensura" namespace. Hot spring water comes as a source and a
 * flowing form; both are water to the game (TensuraFluidTagProvider puts both in the water tag),
 * so they take water's fluid type and tick delay.
 */
public class TensuraFluids {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field.
     */
    private static final DeferredRegister<Fluid> registry = DeferredRegister.create(ForgeRegistries.FLUIDS, "tensura");

    /**
     * The source and flowing forms take the same delay, 5, and water's type. Changing one alone
     * would let the two forms update at different rates.
     */
    public static final RegistryObject<Fluid> SOURCE_HOT_SPRING_WATER = registry.register("source_hot_spring_water", () -> new Fluid("source_hot_spring_water", 5, FluidType.WATER));
    /**
     * The flowing form is a separate entry with its own id, so the water tag has to list it apart
     * from the source.
     */
    public static final RegistryObject<Fluid> FLOWING_HOT_SPRING_WATER = registry.register("flowing_hot_spring_water", () -> new Fluid("flowing_hot_spring_water", 5, FluidType.WATER));

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class, so both entries are queued before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
    }
}
