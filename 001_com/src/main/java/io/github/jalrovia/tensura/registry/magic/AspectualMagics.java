package io.github.jalrovia.tensura.registry.magic;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;

import io.github.jalrovia.tensura.ability.magic.aspectual.BarrierMagic;
import io.github.jalrovia.tensura.ability.magic.aspectual.WarpPortalMagic;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the aspectual magics (magic of no element) registered under the "tensura" namespace, in
 * the one skill registry. Each entry is built when the registry event fires, so get() works only
 * after that.
 */
public final class AspectualMagics {
    /**
     * Must stay above every entry: static fields initialize in textual order.
     */
    private static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");

    public static final RegistryObject<BarrierMagic> BARRIER = registry.register("barrier", BarrierMagic::new);
    public static final RegistryObject<WarpPortalMagic> WARP_PORTAL = registry.register("warp_portal", WarpPortalMagic::new);

    private AspectualMagics() {
    }

    /**
     * Call once during mod construction with the mod event bus.
     */
    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
    }
}
