package com.github.jalrovia.manascore.attribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * ManasCore's general attributes, under the "manascore" namespace. The mod class adds them to
 * every living entity.
 */
public class ManasCoreAttributes {
    /**
     * Its entries only exist after init has hooked it to the mod bus; reading one with get()
     * before registration fails.
     */
    private static final DeferredRegister<Attribute> registry = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "manascore");

    /**
     * Percent chance of a critical hit, 0 to 100.
     */
    public static final RegistryObject<Attribute> CRIT_CHANCE = registry.register("crit_chance", () ->
            new RangedAttribute("manascore.attribute.crit_chance", 0, 0, 100).m_22084_(true));
    /**
     * Damage factor of a critical hit.
     */
    public static final RegistryObject<Attribute> CRIT_MULTIPLIER = registry.register("crit_multiplier", () ->
            new RangedAttribute("manascore.attribute.crit_multiplier", 1.5, 0, 1024).m_22084_(true));
    /**
     * Percent chance of a sweeping attack, 0 to 100.
     */
    public static final RegistryObject<Attribute> SWEEP_CHANCE = registry.register("sweep_chance", () ->
            new RangedAttribute("manascore.attribute.sweep_chance", 0, 0, 100).m_22084_(true));
    /**
     * Default 1, range 0 to 1024; like the others, values outside the range are clamped by
     * RangedAttribute.
     */
    public static final RegistryObject<Attribute> SPRINTING_SPEED_MULTIPLIER = registry.register("sprinting_speed_multiplier", () ->
            new RangedAttribute("manascore.attribute.sprinting_speed_multiplier", 1, 0, 1024).m_22084_(true));
    /**
     * The vanilla jump strength of 0.42 is the base.
     */
    public static final RegistryObject<Attribute> JUMP_POWER = registry.register("jump_power", () ->
            new RangedAttribute("manascore.attribute.jump_power", 0.42, 0, 1024).m_22084_(true));
    /**
     * Default 1, range 0 to 1024.
     */
    public static final RegistryObject<Attribute> MINING_SPEED_MULTIPLIER = registry.register("mining_speed_multiplier", () ->
            new RangedAttribute("manascore.attribute.mining_speed_multiplier", 1, 0, 1024).m_22084_(true));

    /**
     * Must be called from the mod constructor, before the registry events fire, as Tensura does.
     */
    public static void init(IEventBus eventBus) {
        registry.register(eventBus);
    }
}
