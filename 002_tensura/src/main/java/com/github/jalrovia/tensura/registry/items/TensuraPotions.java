package com.github.jalrovia.tensura.registry.items;

import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holder for the mod's brewable potions.
 */
public class TensuraPotions {
    /**
     * Entries would land in the "tensura" namespace; no code reads one yet, so none is queued.
     */
    private static final DeferredRegister<Potion> registry = DeferredRegister.create(ForgeRegistries.POTIONS, "tensura");

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // An empty register can still be attached; a potion added later must be a static field of
        // this class so it is queued before this call.
        registry.register(modEventBus);
    }
}
