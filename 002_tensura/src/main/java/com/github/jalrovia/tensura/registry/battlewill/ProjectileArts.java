package com.github.jalrovia.tensura.registry.battlewill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.battlewill.Battewill;
import com.github.jalrovia.tensura.ability.battlewill.projectile.MaximumMagicBulletArt;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the projectile battlewill arts registered under the "tensura" namespace, in the one skill
 * registry. Magic Bullet leads to Maximum Magic Bullet, whose mastery opens Death March Dance; the
 * two without a class of their own are plain arts. Each entry is built when the registry event
 * fires, so get() works only after that.
 */
@SuppressWarnings("unused")
public class ProjectileArts {
    /**
     * Must stay above every entry: static fields initialize in textual order.
     */
    private static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");

    /**
     * The entry name becomes the id, so this is tensura:magic_bullet. Battewill::new gives a plain
     * art with no behaviour class of its own.
     */
    public static final RegistryObject<Battewill> MAGIC_BULLET = registry.register("magic_bullet", Battewill::new);
    public static final RegistryObject<MaximumMagicBulletArt> MAXIMUM_MAGIC_BULLET = registry.register("maximum_magic_bullet", MaximumMagicBulletArt::new);
    /**
     * This has the same class as MAGIC_BULLET and differs only by id. Code that tells the two
     * apart must compare registry entries, not classes.
     */
    public static final RegistryObject<Battewill> DEATH_MARCH_DANCE = registry.register("death_march_dance", Battewill::new);

    /**
     * Call once during mod construction with the mod event bus.
     */
    public static void init(IEventBus modEventBus) {
        // Calling this loads the class, so the three entries above are queued before the register
        // is attached.
        registry.register(modEventBus);
    }
}
