/*
 * Registers AddItemModifier.CODEC as a global loot modifier serializer named "add_item_modifier"
 * under the "tensura" namespace, through a deferred register that must be attached to an event
 * bus.
 */
package com.github.jalrovia.tensura.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TensuraLootModifiers {

    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "tensura");

    public static final RegistryObject<Codec<AddItemModifier>> ADD_ITEM_MODIFIER = LOOT_MODIFIERS.register("add_item_modifier", AddItemModifier.CODEC);

    /**
     * Without this call the deferred entries are never registered, and ADD_ITEM_MODIFIER cannot be
     * resolved.
     */
    public static void init(IEventBus bus) {
        LOOT_MODIFIERS.register(bus);
    }

}
