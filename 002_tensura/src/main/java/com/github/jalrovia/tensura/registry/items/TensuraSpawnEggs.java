package com.github.jalrovia.tensura.registry.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holder for the mod's spawn egg items.
 */
public class TensuraSpawnEggs {
    /**
     * Entries would land in the "tensura" namespace; no code reads one yet, so none is queued.
     */
    private static final DeferredRegister<Item> registry = DeferredRegister.create(ForgeRegistries.ITEMS, "tensura");

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // Attaching this register while it is empty adds nothing. Entries declared above later
        // need no change to the mod setup.
        registry.register(modEventBus);
    }
}
