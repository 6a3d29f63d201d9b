/*
 * Declares five numeric entity attributes under the tensura namespace through one deferred
 * register, and exposes init to attach that register to an event bus.
 */
package com.github.jalrovia.tensura.registry.attribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TensuraAttributeRegistry {

    /**
     * Every entry id gets the tensura prefix, so barrier becomes tensura:barrier.
     */
    private static final DeferredRegister<Attribute> registry = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "tensura");
    /**
     * Each field holds a supplier: the RangedAttribute is only built when the registry fires, and
     * get() before then fails. Barrier defaults to 0 and is bounded 0 to 10,000,000.
     */
    public static RegistryObject<Attribute> BARRIER = registry.register("barrier", () ->
            new RangedAttribute("tensura.attribute.barrier.name", 0, 0, 10000000)
                    .m_22084_(true));

    /**
     * The 10^13 upper bound is a double far beyond int range, and max aura below shares it.
     */
    public static RegistryObject<Attribute> MAX_MAGICULE = registry.register("max_magicule", () ->
            new RangedAttribute("tensura.attribute.max_magicule.name", 0, 0, 10000000000000D)
                    .m_22084_(true));

    public static RegistryObject<Attribute> MAX_AURA = registry.register("max_aura", () ->
            new RangedAttribute("tensura.attribute.max_aura.name", 0, 0, 10000000000000D)
                    .m_22084_(true));

    /**
     * Size defaults to 1 rather than 0, within 0 to 1000.
     */
    public static RegistryObject<Attribute> SIZE = registry.register("size", () ->
            new RangedAttribute("tensura.attribute.size.name", 1, 0, 1000)
                    .m_22084_(true));

    /**
     * Defaults to 60 with a minimum of 1; its translation key omits max_.
     */
    public static RegistryObject<Attribute> MAX_SPIRITUAL_HEALTH = registry.register("max_spiritual_health", () ->
            new RangedAttribute("tensura.attribute.spiritual_health.name", 60, 1, 1000000)
                    .m_22084_(true));

    public static void init(IEventBus eventBus){
        registry.register(eventBus);
    }
}
