package com.renritix.loot;

import com.mojang.serialization.MapCodec;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Register for the mod's global loot modifier codecs, attached to the mod bus in the mod
 * constructor. It holds no entries yet.
 */
public class CultivationLootModifiers {
    /**
     * The namespace is the mod id, so codecs registered here are named renritix:<name>.
     */
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "renritix");

    /**
     * Must be called once with the mod bus before registration runs.
     */
    public static void register(IEventBus modEventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
    }
}
