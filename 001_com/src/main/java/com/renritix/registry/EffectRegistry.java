/*
 * Registers one mob effect, NourishingQiEffect, in the renritix namespace through a deferred
 * register that register attaches to the mod event bus.
 */
package com.renritix.registry;

import com.renritix.effect.NourishingQiEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the mod's mob effects under the renritix namespace.
 */
public class EffectRegistry {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "renritix");

    /**
     * The registry path is "nourishing", so the effect id is renritix:nourishing, not a name
     * derived from the field.
     */
    public static final DeferredHolder<MobEffect, MobEffect> NOURISHING_QI =
            EFFECTS.register("nourishing", NourishingQiEffect::new);

    public static void register(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }
}
