/*
 * Declares the mod's particle types as RegistryObjects, all queued on one DeferredRegister for the
 * particle-type registry. init attaches that register to the mod event bus so that the types are
 * created when the registry event fires. Each entry is a SimpleParticleType, which is its own
 * ParticleOptions, so spawning one needs only the type and sends no extra data.
 */
package com.github.jalrovia.tensura.registry.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's particle types, each a plain type without options, under the "tensura" namespace.
 */
public class TensuraParticles {
    /**
     * Declared above every entry because static fields initialise in textual order. If it were
     * placed lower, it would still be null when the first entry registers.
     */
    private static final DeferredRegister<ParticleType<?>> registry = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "tensura");

    /**
     * The key becomes the id's path, here tensura:acid_bubble. Passing false leaves the
     * override-limiter flag off, so the client's usual particle limits apply.
     */
    public static final RegistryObject<SimpleParticleType> ACID_BUBBLE = registry.register("acid_bubble", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> ACID_EFFECT = registry.register("acid_effect", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> BLACK_FIRE = registry.register("black_fire", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> BLACK_LIGHTNING_SPARK = registry.register("black_lightning_spark", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> BOG_EFFECT = registry.register("bog_effect", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> CHAOS_EATER_EFFECT = registry.register("chaos_eater_effect", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> DARK_RED_LIGHTNING_SPARK = registry.register("dark_red_lightning_spark", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> GUST = registry.register("gust", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HEAT_EFFECT = registry.register("heat_effect", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> LIGHTNING_SPARK = registry.register("lightning_spark", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> PLASMA_FIRE = registry.register("plasma_fire", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> POISON_BUBBLE = registry.register("poison_bubble", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> POISON_EFFECT = registry.register("poison_effect", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> RED_FIRE = registry.register("red_fire", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SMALL_GUST = registry.register("small_gust", () -> new SimpleParticleType(false));
    /**
     * Because the namespace is tensura, the id tensura:snowflake does not clash with the vanilla
     * minecraft:snowflake.
     */
    public static final RegistryObject<SimpleParticleType> SNOWFLAKE = registry.register("snowflake", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SOLAR_FLASH = registry.register("solar_flash", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SONIC_BLAST = registry.register("sonic_blast", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SOUL = registry.register("soul", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SOUND_GIANT = registry.register("sound_giant", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SOUND_REQUIEM = registry.register("sound_requiem", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> WATER_BUBBLE = registry.register("water_bubble", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> WATER_EFFECT = registry.register("water_effect", () -> new SimpleParticleType(false));
    /**
     * Keys run in alphabetical order. Reusing a key throws an IllegalArgumentException from the
     * register.
     */
    public static final RegistryObject<SimpleParticleType> YELLOW_LIGHTNING_SPARK = registry.register("yellow_lightning_spark", () -> new SimpleParticleType(false));

    /**
     * Call this once, with the mod event bus, during mod construction. The call loads this class,
     * which queues all 24 entries first.
     */
    public static void init(IEventBus eventBus) {
        // Until the particle-type registry event has fired, get() on any entry fails.
        registry.register(eventBus);
    }
}
