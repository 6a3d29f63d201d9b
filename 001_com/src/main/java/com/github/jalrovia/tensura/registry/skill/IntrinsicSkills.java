/*
 * Queues twenty-three skills into the shared skill registry under the tensura namespace through
 * its own deferred register. Class loading runs the field initializers in order, queuing each name
 * with a constructor reference. Init attaches the register to the mod event bus. The constructors
 * run once when the registry event fires, after which each holder's get() returns the built skill.
 */
package com.github.jalrovia.tensura.registry.skill;

import com.github.jalrovia.tensura.ability.skill.intrinsic.AbsorbDissolveSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.BeastTransformationSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.BodyArmorSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.CharmSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.DarknessTransformSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.DivineKiReleaseSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.DragonEarSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.DragonEyeSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.DrainSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.EarthTransformSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.FlameBreathSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.FlameTransformSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.LightTransformSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.OgreBerserkerSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.ParalysingBreathSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.PoisonousBreathSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.PossessionSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.ScaleArmorSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.SpaceTransformSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.UltrasonicWavesSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.WaterBreathingSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.WaterTransformSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.WindTransformSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the intrinsic skills registered under the "tensura" namespace, in the one skill registry both mods
 * share. Each entry is built when the registry event fires, so get() works only after that.
 */
@SuppressWarnings("unused")
public final class IntrinsicSkills {
    /**
     * Must stay above every entry: static fields initialize in textual order.
     */
    private static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");

    /**
     * The name is the id path, tensura:absorb_dissolve, so only lowercase letters, digits,
     * underscores, hyphens, dots and slashes are allowed. The holder is typed to the concrete
     * class, so get() needs no cast.
     */
    public static final RegistryObject<AbsorbDissolveSkill> ABSORB_DISSOLVE = registry.register("absorb_dissolve", AbsorbDissolveSkill::new);
    public static final RegistryObject<BeastTransformationSkill> BEAST_TRANSFORMATION = registry.register("beast_transformation", BeastTransformationSkill::new);
    public static final RegistryObject<BodyArmorSkill> BODY_ARMOR = registry.register("body_armor", BodyArmorSkill::new);
    public static final RegistryObject<CharmSkill> CHARM = registry.register("charm", CharmSkill::new);
    /**
     * darkness_transform here and magic_darkness_transform in ExtraSkills are different ids; only
     * an identical name under the same namespace collides.
     */
    public static final RegistryObject<DarknessTransformSkill> DARKNESS_TRANSFORM = registry.register("darkness_transform", DarknessTransformSkill::new);
    public static final RegistryObject<DivineKiReleaseSkill> DIVINE_KI_RELEASE = registry.register("divine_ki_release", DivineKiReleaseSkill::new);
    public static final RegistryObject<DragonEarSkill> DRAGON_EAR = registry.register("dragon_ear", DragonEarSkill::new);
    public static final RegistryObject<DragonEyeSkill> DRAGON_EYE = registry.register("dragon_eye", DragonEyeSkill::new);
    /**
     * Names keep alphabetical order. Queuing one already on this register throws
     * IllegalArgumentException while the field is initialized, which happens on the first touch of
     * the class and aborts its loading.
     */
    public static final RegistryObject<DrainSkill> DRAIN = registry.register("drain", DrainSkill::new);
    public static final RegistryObject<EarthTransformSkill> EARTH_TRANSFORM = registry.register("earth_transform", EarthTransformSkill::new);
    public static final RegistryObject<FlameBreathSkill> FLAME_BREATH = registry.register("flame_breath", FlameBreathSkill::new);
    public static final RegistryObject<FlameTransformSkill> FLAME_TRANSFORM = registry.register("flame_transform", FlameTransformSkill::new);
    public static final RegistryObject<LightTransformSkill> LIGHT_TRANSFORM = registry.register("light_transform", LightTransformSkill::new);
    /**
     * Each constructor reference is called once by the registry event, so an entry stands for a
     * single shared skill object.
     */
    public static final RegistryObject<OgreBerserkerSkill> OGRE_BERSERKER = registry.register("ogre_berserker", OgreBerserkerSkill::new);
    public static final RegistryObject<ParalysingBreathSkill> PARALYSING_BREATH = registry.register("paralysing_breath", ParalysingBreathSkill::new);
    public static final RegistryObject<PoisonousBreathSkill> POISONOUS_BREATH = registry.register("poisonous_breath", PoisonousBreathSkill::new);
    public static final RegistryObject<PossessionSkill> POSSESSION = registry.register("possession", PossessionSkill::new);
    /**
     * Calling get() on any holder before the registry event has run fails, so code that runs
     * earlier should keep the holder and resolve it later.
     */
    public static final RegistryObject<ScaleArmorSkill> SCALE_ARMOR = registry.register("scale_armor", ScaleArmorSkill::new);
    public static final RegistryObject<SpaceTransformSkill> SPACE_TRANSFORM = registry.register("space_transform", SpaceTransformSkill::new);
    public static final RegistryObject<UltrasonicWavesSkill> ULTRASONIC_WAVES = registry.register("ultrasonic_waves", UltrasonicWavesSkill::new);
    public static final RegistryObject<WaterBreathingSkill> WATER_BREATHING = registry.register("water_breathing", WaterBreathingSkill::new);
    public static final RegistryObject<WaterTransformSkill> WATER_TRANSFORM = registry.register("water_transform", WaterTransformSkill::new);
    /**
     * The full list is queued when the class loads, before init can run, so a new field anywhere
     * below the register field is picked up.
     */
    public static final RegistryObject<WindTransformSkill> WIND_TRANSFORM = registry.register("wind_transform", WindTransformSkill::new);

    /**
     * Only static members; never instantiated.
     */
    private IntrinsicSkills() {
    }

    /**
     * Call once during mod construction with the mod event bus.
     */
    public static void init(IEventBus modEventBus) {
        // If this is skipped, none of the suppliers run and every holder stays empty; queuing on
        // this register after the registry event has fired is rejected.
        registry.register(modEventBus);
    }
}
