/*
 * Queues thirty-four skills into the same shared skill registry and tensura namespace as the
 * common and intrinsic lists, through a deferred register of its own. Loading the class runs the
 * field initializers top to bottom, which queues each name with its constructor reference. Init
 * then attaches the register to the mod event bus. When the registry event fires, each constructor
 * runs once and its holder starts returning the built object.
 */
package com.github.jalrovia.tensura.registry.skill;

import com.github.jalrovia.tensura.ability.skill.extra.AllSeeingEyeSkill;
import com.github.jalrovia.tensura.ability.skill.extra.BlackFlameSkill;
import com.github.jalrovia.tensura.ability.skill.extra.BodyDoubleSkill;
import com.github.jalrovia.tensura.ability.skill.extra.ChantAnnulmentSkill;
import com.github.jalrovia.tensura.ability.skill.extra.DangerSenseSkill;
import com.github.jalrovia.tensura.ability.skill.extra.EarthManipulationSkill;
import com.github.jalrovia.tensura.ability.skill.extra.FlameManipulationSkill;
import com.github.jalrovia.tensura.ability.skill.extra.GravityManipulationSkill;
import com.github.jalrovia.tensura.ability.skill.extra.HeatWaveSkill;
import com.github.jalrovia.tensura.ability.skill.extra.HeavenlyEyeSkill;
import com.github.jalrovia.tensura.ability.skill.extra.MagicAuraSkill;
import com.github.jalrovia.tensura.ability.skill.extra.MagicDarknessTransformSkill;
import com.github.jalrovia.tensura.ability.skill.extra.MagicEarthTransformSkill;
import com.github.jalrovia.tensura.ability.skill.extra.MagicFlameTransformSkill;
import com.github.jalrovia.tensura.ability.skill.extra.MagicJammingSkill;
import com.github.jalrovia.tensura.ability.skill.extra.MagicLightTransformSkill;
import com.github.jalrovia.tensura.ability.skill.extra.MagicSenseSkill;
import com.github.jalrovia.tensura.ability.skill.extra.MagicSpaceTransformSkill;
import com.github.jalrovia.tensura.ability.skill.extra.MagicWaterTransformSkill;
import com.github.jalrovia.tensura.ability.skill.extra.MultilayerBarrierSkill;
import com.github.jalrovia.tensura.ability.skill.extra.SageSkill;
import com.github.jalrovia.tensura.ability.skill.extra.SenseHeatSourceSkill;
import com.github.jalrovia.tensura.ability.skill.extra.SenseSoundwaveSkill;
import com.github.jalrovia.tensura.ability.skill.extra.ShadowMotionSkill;
import com.github.jalrovia.tensura.ability.skill.extra.SpatialDominationSkill;
import com.github.jalrovia.tensura.ability.skill.extra.SpatialManipulationSkill;
import com.github.jalrovia.tensura.ability.skill.extra.SpatialMotionSkill;
import com.github.jalrovia.tensura.ability.skill.extra.SteelStrengthSkill;
import com.github.jalrovia.tensura.ability.skill.extra.StickySteelThreadSkill;
import com.github.jalrovia.tensura.ability.skill.extra.ThoughtAccelerationSkill;
import com.github.jalrovia.tensura.ability.skill.extra.UltraspeedRegenerationSkill;
import com.github.jalrovia.tensura.ability.skill.extra.UniversalPerceptionSkill;
import com.github.jalrovia.tensura.ability.skill.extra.WaterManipulationSkill;
import com.github.jalrovia.tensura.ability.skill.extra.WindManipulationSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the extra skills registered under the "tensura" namespace, in the one skill registry both mods
 * share. Each entry is built when the registry event fires, so get() works only after that.
 */
@SuppressWarnings("unused")
public final class ExtraSkills {
    /**
     * Must stay above every entry: static fields initialize in textual order.
     */
    private static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");

    /**
     * The holder type is the concrete skill class while the register holds ManasSkill, which
     * compiles only because each class here is a subtype of ManasSkill; get() then returns the
     * subclass without a cast. The name is the path of the id, tensura:all_seeing_eye, so it must
     * be a valid resource path: lowercase letters, digits, underscores, hyphens, dots and slashes.
     */
    public static final RegistryObject<AllSeeingEyeSkill> ALL_SEEING_EYE = registry.register("all_seeing_eye", AllSeeingEyeSkill::new);
    public static final RegistryObject<BlackFlameSkill> BLACK_FLAME = registry.register("black_flame", BlackFlameSkill::new);
    public static final RegistryObject<BodyDoubleSkill> BODY_DOUBLE = registry.register("body_double", BodyDoubleSkill::new);
    public static final RegistryObject<ChantAnnulmentSkill> CHANT_ANNULMENT = registry.register("chant_annulment", ChantAnnulmentSkill::new);
    public static final RegistryObject<DangerSenseSkill> DANGER_SENSE = registry.register("danger_sense", DangerSenseSkill::new);
    /**
     * Entries run in alphabetical order of name. Placing a new one in order keeps duplicates easy
     * to spot, since queuing a name already on this register throws IllegalArgumentException.
     */
    public static final RegistryObject<EarthManipulationSkill> EARTH_MANIPULATION = registry.register("earth_manipulation", EarthManipulationSkill::new);
    public static final RegistryObject<FlameManipulationSkill> FLAME_MANIPULATION = registry.register("flame_manipulation", FlameManipulationSkill::new);
    /**
     * gravity_manipulation and the common gravity_flight are distinct ids in the shared namespace;
     * only an exact repeat of a name collides across the three lists.
     */
    public static final RegistryObject<GravityManipulationSkill> GRAVITY_MANIPULATION = registry.register("gravity_manipulation", GravityManipulationSkill::new);
    public static final RegistryObject<HeatWaveSkill> HEAT_WAVE = registry.register("heat_wave", HeatWaveSkill::new);
    public static final RegistryObject<HeavenlyEyeSkill> HEAVENLY_EYE = registry.register("heavenly_eye", HeavenlyEyeSkill::new);
    public static final RegistryObject<MagicAuraSkill> MAGIC_AURA = registry.register("magic_aura", MagicAuraSkill::new);
    /**
     * These magic_ names are separate ids from the intrinsic darkness_transform, earth_transform,
     * flame_transform, light_transform, space_transform and water_transform, which share the
     * namespace but not the path.
     */
    public static final RegistryObject<MagicDarknessTransformSkill> MAGIC_DARKNESS_TRANSFORM = registry.register("magic_darkness_transform", MagicDarknessTransformSkill::new);
    public static final RegistryObject<MagicEarthTransformSkill> MAGIC_EARTH_TRANSFORM = registry.register("magic_earth_transform", MagicEarthTransformSkill::new);
    public static final RegistryObject<MagicFlameTransformSkill> MAGIC_FLAME_TRANSFORM = registry.register("magic_flame_transform", MagicFlameTransformSkill::new);
    public static final RegistryObject<MagicJammingSkill> MAGIC_JAMMING = registry.register("magic_jamming", MagicJammingSkill::new);
    public static final RegistryObject<MagicLightTransformSkill> MAGIC_LIGHT_TRANSFORM = registry.register("magic_light_transform", MagicLightTransformSkill::new);
    public static final RegistryObject<MagicSenseSkill> MAGIC_SENSE = registry.register("magic_sense", MagicSenseSkill::new);
    public static final RegistryObject<MagicSpaceTransformSkill> MAGIC_SPACE_TRANSFORM = registry.register("magic_space_transform", MagicSpaceTransformSkill::new);
    public static final RegistryObject<MagicWaterTransformSkill> MAGIC_WATER_TRANSFORM = registry.register("magic_water_transform", MagicWaterTransformSkill::new);
    public static final RegistryObject<MultilayerBarrierSkill> MULTILAYER_BARRIER = registry.register("multilayer_barrier", MultilayerBarrierSkill::new);
    /**
     * Each constructor reference is a supplier called once when the registry event fires, so every
     * entry yields a single skill object that all uses of the holder share.
     */
    public static final RegistryObject<SageSkill> SAGE = registry.register("sage", SageSkill::new);
    public static final RegistryObject<SenseHeatSourceSkill> SENSE_HEAT_SOURCE = registry.register("sense_heat_source", SenseHeatSourceSkill::new);
    public static final RegistryObject<SenseSoundwaveSkill> SENSE_SOUNDWAVE = registry.register("sense_soundwave", SenseSoundwaveSkill::new);
    public static final RegistryObject<ShadowMotionSkill> SHADOW_MOTION = registry.register("shadow_motion", ShadowMotionSkill::new);
    /**
     * A holder can be stored and passed around before the registry event, but calling get() on it
     * earlier fails.
     */
    public static final RegistryObject<SpatialDominationSkill> SPATIAL_DOMINATION = registry.register("spatial_domination", SpatialDominationSkill::new);
    public static final RegistryObject<SpatialManipulationSkill> SPATIAL_MANIPULATION = registry.register("spatial_manipulation", SpatialManipulationSkill::new);
    public static final RegistryObject<SpatialMotionSkill> SPATIAL_MOTION = registry.register("spatial_motion", SpatialMotionSkill::new);
    /**
     * steel_strength does not clash with the common strength: the full path must match for two
     * entries to collide.
     */
    public static final RegistryObject<SteelStrengthSkill> STEEL_STRENGTH = registry.register("steel_strength", SteelStrengthSkill::new);
    public static final RegistryObject<StickySteelThreadSkill> STICKY_STEEL_THREAD = registry.register("sticky_steel_thread", StickySteelThreadSkill::new);
    public static final RegistryObject<ThoughtAccelerationSkill> THOUGHT_ACCELERATION = registry.register("thought_acceleration", ThoughtAccelerationSkill::new);
    public static final RegistryObject<UltraspeedRegenerationSkill> ULTRASPEED_REGENERATION = registry.register("ultraspeed_regeneration", UltraspeedRegenerationSkill::new);
    public static final RegistryObject<UniversalPerceptionSkill> UNIVERSAL_PERCEPTION = registry.register("universal_perception", UniversalPerceptionSkill::new);
    public static final RegistryObject<WaterManipulationSkill> WATER_MANIPULATION = registry.register("water_manipulation", WaterManipulationSkill::new);
    /**
     * An entry added anywhere below the register field is still queued before init can run,
     * because all static field initializers run when the class loads.
     */
    public static final RegistryObject<WindManipulationSkill> WIND_MANIPULATION = registry.register("wind_manipulation", WindManipulationSkill::new);

    /**
     * The class holds only static members and is never instantiated.
     */
    private ExtraSkills() {
    }

    /**
     * Call once during mod construction with the mod event bus.
     */
    public static void init(IEventBus modEventBus) {
        // Entries cannot be queued on the register after the registry event has fired. If init is
        // never called, none of the suppliers run and every holder's get() fails.
        registry.register(modEventBus);
    }
}
