/*
 * Registers the mod's ten skills in the shared skill registry, all under the "renritix" namespace.
 * The registry key comes from SkillAPI, and each skill gets one DeferredHolder that builds it from
 * its no-argument constructor. The holders are static field initializers, so they run in order
 * when the class first loads. That means every registration is already queued on skillRegistry
 * before register(IEventBus) hands the register to the bus. A holder resolves to a real skill
 * instance only after the registry event for that key has fired, so reading one earlier gives
 * nothing usable.
 */
package com.renritix.registry.skill;

import com.renritix.ability.skill.extra.CultivatingTheMysticDaoSkill;
import com.renritix.ability.skill.extra.HundredGhostsSurgeSkill;
import com.renritix.ability.skill.intrinsic.AlchemistFireSkill;
import com.renritix.ability.skill.intrinsic.EarlyCultivationSkill;
import com.renritix.ability.skill.intrinsic.SizeTransformationSkill;
import com.renritix.ability.skill.unique.AlchemyProdigySkill;
import com.renritix.ability.skill.unique.GreatSageSkill;
import com.renritix.ability.skill.unique.MischiefSkill;
import com.renritix.ability.skill.unique.QiFlightSkill;
import com.renritix.ability.skill.unique.TalismanMasterSkill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 修仙模组技能注册表
 * <p>
 * 采用扁平化注册，所有技能直接注册到技能注册表中。
 * 技能 ID 格式：renritix:[skill_name]
 * </p>
 */
public class CultivationSkills {

    /**
     * 技能注册表 DeferredRegister
     */
    public static final DeferredRegister<ManasSkill> skillRegistry =
            DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "renritix");

    /**
     * 注册所有技能到事件总线
     *
     * @param modEventBus 模组事件总线
     */
    public static void register(IEventBus modEventBus) {
        // Calling this method first forces the class to initialize, so all ten holders below are
        // already queued by this point. Attaching the register to the mod bus is what makes those
        // entries get created when the registry event fires. Call it once, during mod
        // construction. Entries added after that event will not be registered.
        skillRegistry.register(modEventBus);
    }

    /**
     * ID: renritix:early_cultivation
     */
    public static final DeferredHolder<ManasSkill, EarlyCultivationSkill> EARLY_CULTIVATION =
            skillRegistry.register("early_cultivation", EarlyCultivationSkill::new);

    /**
     * ID: renritix:size_transformation
     */
    public static final DeferredHolder<ManasSkill, SizeTransformationSkill> SIZE_TRANSFORMATION =
            skillRegistry.register("size_transformation", SizeTransformationSkill::new);

    /**
     * ID: renritix:alchemist_fire
     */
    public static final DeferredHolder<ManasSkill, AlchemistFireSkill> ALCHEMIST_FIRE =
            skillRegistry.register("alchemist_fire", AlchemistFireSkill::new);

    /**
     * ID: renritix:cultivating_the_mystic_dao
     */
    public static final DeferredHolder<ManasSkill, CultivatingTheMysticDaoSkill> CULTIVATING_THE_MYSTIC_DAO =
            skillRegistry.register("cultivating_the_mystic_dao", CultivatingTheMysticDaoSkill::new);

    /**
     * ID: renritix:hundred_ghosts_surge
     */
    public static final DeferredHolder<ManasSkill, HundredGhostsSurgeSkill> HUNDRED_GHOSTS_SURGE =
            skillRegistry.register("hundred_ghosts_surge", HundredGhostsSurgeSkill::new);

    /**
     * ID: renritix:talisman_master
     */
    public static final DeferredHolder<ManasSkill, TalismanMasterSkill> TALISMAN_MASTER =
            skillRegistry.register("talisman_master", TalismanMasterSkill::new);

    /**
     * ID: renritix:qi_flight
     */
    public static final DeferredHolder<ManasSkill, QiFlightSkill> QI_FLIGHT =
            skillRegistry.register("qi_flight", QiFlightSkill::new);

    /**
     * ID: renritix:alchemy_prodigy
     */
    public static final DeferredHolder<ManasSkill, AlchemyProdigySkill> ALCHEMY_PRODIGY =
            skillRegistry.register("alchemy_prodigy", AlchemyProdigySkill::new);

    /**
     * ID: renritix:mischief
     */
    public static final DeferredHolder<ManasSkill, MischiefSkill> MISCHIEF =
            skillRegistry.register("mischief", MischiefSkill::new);

    /**
     * ID: renritix:great_sage
     */
    public static final DeferredHolder<ManasSkill, GreatSageSkill> GREAT_SAGE =
            skillRegistry.register("great_sage", GreatSageSkill::new);

}
