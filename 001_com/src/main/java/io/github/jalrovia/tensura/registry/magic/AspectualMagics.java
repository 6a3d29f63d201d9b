package io.github.jalrovia.tensura.registry.magic;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkill;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the aspectual magics (magic of no element) registered under the "tensura" namespace, in
 * the one skill registry; nothing names a class of their own, so each is a plain TensuraSkill.
 * Each entry is built when the registry event fires, so get() works only after that.
 */
public final class AspectualMagics {
    /**
     * Must stay above every entry: static fields initialize in textual order.
     */
    private static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");

    /**
     * Each entry's id is its name under tensura, e.g. tensura:barrier in the skill registry.
     */
    public static final RegistryObject<TensuraSkill> BARRIER = registry.register("barrier", TensuraSkill::new);
    public static final RegistryObject<TensuraSkill> WARP_PORTAL = registry.register("warp_portal", TensuraSkill::new);

    private AspectualMagics() {
    }

    /**
     * Call once during mod construction with the mod event bus.
     */
    public static void init(IEventBus modEventBus) {
        // Every entry must be declared before this runs. The static fields above do that when the
        // class loads.
        registry.register(modEventBus);
    }
}
