/*
 * Queues twenty-nine resistance and nullification skills on a deferred register tied to the skill
 * registry key that SkillAPI reports, and exposes one RegistryObject handle per skill. Loading the
 * class only records each id together with a constructor reference. Nothing is built until init
 * has attached the register to the mod event bus and that bus fires the registry event. After
 * that, other code reaches a skill through its handle's get(). The class keeps no instance state:
 * everything lives in static final fields, each set once during class initialization.
 */
package com.github.jalrovia.tensura.registry.skill;

import com.github.jalrovia.tensura.ability.skill.resist.AbnormalConditionResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.ColdResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.CorrosionNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.DarknessAttackResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.EarthAttackNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.EarthAttackResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.FlameAttackNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.FlameAttackResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.HeatNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.HeatResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.HolyAttackResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.LightAttackResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.MagicResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.PainResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.ParalysisResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.PhysicalAttackNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.PhysicalAttackResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.PoisonNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.PoisonResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.SpatialAttackNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.SpatialAttackResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.SpiritualAttackNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.SpiritualAttackResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.ThermalFluctuationNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.ThermalFluctuationResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.WaterAttackNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.WaterAttackResistanceSkill;
import com.github.jalrovia.tensura.ability.skill.resist.WindAttackNullificationSkill;
import com.github.jalrovia.tensura.ability.skill.resist.WindAttackResistanceSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the resistance skills registered under the "tensura" namespace, in the one skill registry both mods
 * share. Each entry is built when the registry event fires, so get() works only after that.
 */
@SuppressWarnings("unused")
public final class ResistanceSkills {
    /**
     * Must stay above every entry: static fields initialize in textual order.
     */
    private static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");

    /**
     * The string is the path of the registry name, so this entry becomes
     * tensura:abnormal_condition_resistance. Renaming the field changes only Java references,
     * while changing the string changes the key the skill is stored and looked up under.
     */
    public static final RegistryObject<AbnormalConditionResistanceSkill> ABNORMAL_CONDITION_RESISTANCE = registry.register("abnormal_condition_resistance", AbnormalConditionResistanceSkill::new);
    /**
     * The constructor reference is only a supplier. The register calls it during the registry
     * event, so skill constructors run then and not when this class loads.
     */
    public static final RegistryObject<ColdResistanceSkill> COLD_RESISTANCE = registry.register("cold_resistance", ColdResistanceSkill::new);
    /**
     * Corrosion gets only a nullification entry here. Unlike earth or flame, no matching
     * resistance entry is queued in this class.
     */
    public static final RegistryObject<CorrosionNullificationSkill> CORROSION_NULLIFICATION = registry.register("corrosion_nullification", CorrosionNullificationSkill::new);
    public static final RegistryObject<DarknessAttackResistanceSkill> DARKNESS_ATTACK_RESISTANCE = registry.register("darkness_attack_resistance", DarknessAttackResistanceSkill::new);
    /**
     * A nullification skill and the resistance skill of the same element are two separate
     * registrations, each with its own id and class. Registering one does not add or imply the
     * other.
     */
    public static final RegistryObject<EarthAttackNullificationSkill> EARTH_ATTACK_NULLIFICATION = registry.register("earth_attack_nullification", EarthAttackNullificationSkill::new);
    public static final RegistryObject<EarthAttackResistanceSkill> EARTH_ATTACK_RESISTANCE = registry.register("earth_attack_resistance", EarthAttackResistanceSkill::new);
    public static final RegistryObject<FlameAttackNullificationSkill> FLAME_ATTACK_NULLIFICATION = registry.register("flame_attack_nullification", FlameAttackNullificationSkill::new);
    public static final RegistryObject<FlameAttackResistanceSkill> FLAME_ATTACK_RESISTANCE = registry.register("flame_attack_resistance", FlameAttackResistanceSkill::new);
    public static final RegistryObject<HeatNullificationSkill> HEAT_NULLIFICATION = registry.register("heat_nullification", HeatNullificationSkill::new);
    public static final RegistryObject<HeatResistanceSkill> HEAT_RESISTANCE = registry.register("heat_resistance", HeatResistanceSkill::new);
    /**
     * Holy and light have resistance entries only; no nullification counterpart is queued for
     * either here.
     */
    public static final RegistryObject<HolyAttackResistanceSkill> HOLY_ATTACK_RESISTANCE = registry.register("holy_attack_resistance", HolyAttackResistanceSkill::new);
    public static final RegistryObject<LightAttackResistanceSkill> LIGHT_ATTACK_RESISTANCE = registry.register("light_attack_resistance", LightAttackResistanceSkill::new);
    /**
     * Entries are kept in alphabetical order by id. The order has no effect on the handles, but
     * the register rejects a second entry with an id already used, and that failure surfaces when
     * this class loads.
     */
    public static final RegistryObject<MagicResistanceSkill> MAGIC_RESISTANCE = registry.register("magic_resistance", MagicResistanceSkill::new);
    public static final RegistryObject<PainResistanceSkill> PAIN_RESISTANCE = registry.register("pain_resistance", PainResistanceSkill::new);
    public static final RegistryObject<ParalysisResistanceSkill> PARALYSIS_RESISTANCE = registry.register("paralysis_resistance", ParalysisResistanceSkill::new);
    /**
     * Each handle's generic type is the concrete skill class, so callers of get() receive that
     * class without casting, while the register itself holds every entry as a ManasSkill.
     */
    public static final RegistryObject<PhysicalAttackNullificationSkill> PHYSICAL_ATTACK_NULLIFICATION = registry.register("physical_attack_nullification", PhysicalAttackNullificationSkill::new);
    public static final RegistryObject<PhysicalAttackResistanceSkill> PHYSICAL_ATTACK_RESISTANCE = registry.register("physical_attack_resistance", PhysicalAttackResistanceSkill::new);
    public static final RegistryObject<PoisonNullificationSkill> POISON_NULLIFICATION = registry.register("poison_nullification", PoisonNullificationSkill::new);
    public static final RegistryObject<PoisonResistanceSkill> POISON_RESISTANCE = registry.register("poison_resistance", PoisonResistanceSkill::new);
    public static final RegistryObject<SpatialAttackNullificationSkill> SPATIAL_ATTACK_NULLIFICATION = registry.register("spatial_attack_nullification", SpatialAttackNullificationSkill::new);
    public static final RegistryObject<SpatialAttackResistanceSkill> SPATIAL_ATTACK_RESISTANCE = registry.register("spatial_attack_resistance", SpatialAttackResistanceSkill::new);
    public static final RegistryObject<SpiritualAttackNullificationSkill> SPIRITUAL_ATTACK_NULLIFICATION = registry.register("spiritual_attack_nullification", SpiritualAttackNullificationSkill::new);
    public static final RegistryObject<SpiritualAttackResistanceSkill> SPIRITUAL_ATTACK_RESISTANCE = registry.register("spiritual_attack_resistance", SpiritualAttackResistanceSkill::new);
    public static final RegistryObject<ThermalFluctuationNullificationSkill> THERMAL_FLUCTUATION_NULLIFICATION = registry.register("thermal_fluctuation_nullification", ThermalFluctuationNullificationSkill::new);
    public static final RegistryObject<ThermalFluctuationResistanceSkill> THERMAL_FLUCTUATION_RESISTANCE = registry.register("thermal_fluctuation_resistance", ThermalFluctuationResistanceSkill::new);
    public static final RegistryObject<WaterAttackNullificationSkill> WATER_ATTACK_NULLIFICATION = registry.register("water_attack_nullification", WaterAttackNullificationSkill::new);
    public static final RegistryObject<WaterAttackResistanceSkill> WATER_ATTACK_RESISTANCE = registry.register("water_attack_resistance", WaterAttackResistanceSkill::new);
    public static final RegistryObject<WindAttackNullificationSkill> WIND_ATTACK_NULLIFICATION = registry.register("wind_attack_nullification", WindAttackNullificationSkill::new);
    /**
     * A new skill is added as another field like these, anywhere below the register field. The
     * same init call picks it up with no other wiring.
     */
    public static final RegistryObject<WindAttackResistanceSkill> WIND_ATTACK_RESISTANCE = registry.register("wind_attack_resistance", WindAttackResistanceSkill::new);

    /**
     * Private so the class cannot be instantiated; it is used only through its static fields and
     * init.
     */
    private ResistanceSkills() {
    }

    /**
     * Call once during mod construction with the mod event bus.
     */
    public static void init(IEventBus modEventBus) {
        // Hands the queued entries to the bus, and the register builds and adds them when the
        // skill registry's event fires. If init is never called, every handle in this class stays
        // empty and get() has nothing to return.
        registry.register(modEventBus);
    }
}
