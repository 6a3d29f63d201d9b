/*
 * Queues nine sound events on a deferred register for the game's sound-event registry and keeps a
 * handle to each. init attaches the register to the mod event bus, so each event is created during
 * registration rather than when the class loads.
 */
package com.github.jalrovia.tensura.registry.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's own sounds. Each id "tensura:<name>" is also the key the sounds.json entry must use.
 */
public class TensuraSoundEvents {
    /**
     * Declared before the handles because static fields initialize top to bottom, and each
     * register call below needs this field already set.
     */
    private static final DeferredRegister<SoundEvent> registry = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tensura");

    /**
     * The registry path and the location passed to SoundEvent are written out twice and must
     * match. If they differ, the event is registered under one id but names the sound of the
     * other.
     */
    public static final RegistryObject<SoundEvent> BIRD_DEATH = registry.register("bird_death", () -> new SoundEvent(new ResourceLocation("tensura", "bird_death")));
    public static final RegistryObject<SoundEvent> BIRD_HURT = registry.register("bird_hurt", () -> new SoundEvent(new ResourceLocation("tensura", "bird_hurt")));
    public static final RegistryObject<SoundEvent> CATERPILLAR_AMBIENT = registry.register("caterpillar_ambient", () -> new SoundEvent(new ResourceLocation("tensura", "caterpillar_ambient")));
    public static final RegistryObject<SoundEvent> EATING = registry.register("eating", () -> new SoundEvent(new ResourceLocation("tensura", "eating")));
    public static final RegistryObject<SoundEvent> MOTH_DEATH = registry.register("moth_death", () -> new SoundEvent(new ResourceLocation("tensura", "moth_death")));
    public static final RegistryObject<SoundEvent> MOTH_HURT = registry.register("moth_hurt", () -> new SoundEvent(new ResourceLocation("tensura", "moth_hurt")));
    public static final RegistryObject<SoundEvent> PEACOCK_AMBIENT = registry.register("peacock_ambient", () -> new SoundEvent(new ResourceLocation("tensura", "peacock_ambient")));
    public static final RegistryObject<SoundEvent> SMALL_CHEW = registry.register("small_chew", () -> new SoundEvent(new ResourceLocation("tensura", "small_chew")));
    public static final RegistryObject<SoundEvent> SMALL_JUMP_IMPACT = registry.register("small_jump_impact", () -> new SoundEvent(new ResourceLocation("tensura", "small_jump_impact")));

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // Without this call the handles are never filled and get() has nothing to give.
        registry.register(modEventBus);
    }
}
