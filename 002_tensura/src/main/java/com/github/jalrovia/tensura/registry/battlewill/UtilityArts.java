package com.github.jalrovia.tensura.registry.battlewill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Holds the utility battlewill arts registered under the "tensura" namespace, in the one
 * skill registry. No art of this kind is read by any caller yet, so the register holds none.
 */
public class UtilityArts {
    /**
     * Utility, melee and projectile arts share the one skill registry under "tensura". An id used
     * here must not appear in either of the other two registers.
     */
    private static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");

    /**
     * Call once during mod construction with the mod event bus.
     */
    public static void init(IEventBus modEventBus) {
        // Attaching an empty register is harmless. An art added later must be declared below the
        // register field.
        registry.register(modEventBus);
    }
}
