/*
 * Queues twelve skills into the shared skill registry under the tensura namespace, each as a name
 * paired with a constructor reference. The first touch of the class, such as the call to init,
 * runs every static initializer in order. So all entries are queued on the deferred register
 * before init hands it to the mod event bus, and the holders resolve to built skill objects only
 * after the registry event.
 */
package com.github.jalrovia.tensura.registry.skill;

import com.github.jalrovia.tensura.ability.skill.common.CoercionSkill;
import com.github.jalrovia.tensura.ability.skill.common.CorrosionSkill;
import com.github.jalrovia.tensura.ability.skill.common.FarsightSkill;
import com.github.jalrovia.tensura.ability.skill.common.GravityFlightSkill;
import com.github.jalrovia.tensura.ability.skill.common.HydraulicPropulsionSkill;
import com.github.jalrovia.tensura.ability.skill.common.ParalysisSkill;
import com.github.jalrovia.tensura.ability.skill.common.PoisonSkill;
import com.github.jalrovia.tensura.ability.skill.common.RangedBarrierSkill;
import com.github.jalrovia.tensura.ability.skill.common.SelfRegenerationSkill;
import com.github.jalrovia.tensura.ability.skill.common.StrengthSkill;
import com.github.jalrovia.tensura.ability.skill.common.TelepathySkill;
import com.github.jalrovia.tensura.ability.skill.common.ThoughtCommunicationSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the common skills registered under the "tensura" namespace, in the one skill registry both mods
 * share. Each entry is built when the registry event fires, so get() works only after that.
 */
@SuppressWarnings("unused")
public final class CommonSkills {
    /**
     * Must stay above every entry: static fields initialize in textual order.
     */
    private static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");

    /**
     * The string becomes the path of the id, here tensura:coercion, so it may hold only lowercase
     * letters, digits, underscores, hyphens, dots and slashes, as Minecraft rejects other
     * characters in a resource location. The holder is typed to the concrete class, so get()
     * returns a CoercionSkill with no cast.
     */
    public static final RegistryObject<CoercionSkill> COERCION = registry.register("coercion", CoercionSkill::new);
    public static final RegistryObject<CorrosionSkill> CORROSION = registry.register("corrosion", CorrosionSkill::new);
    public static final RegistryObject<FarsightSkill> FARSIGHT = registry.register("farsight", FarsightSkill::new);
    public static final RegistryObject<GravityFlightSkill> GRAVITY_FLIGHT = registry.register("gravity_flight", GravityFlightSkill::new);
    public static final RegistryObject<HydraulicPropulsionSkill> HYDRAULIC_PROPULSION = registry.register("hydraulic_propulsion", HydraulicPropulsionSkill::new);
    public static final RegistryObject<ParalysisSkill> PARALYSIS = registry.register("paralysis", ParalysisSkill::new);
    public static final RegistryObject<PoisonSkill> POISON = registry.register("poison", PoisonSkill::new);
    public static final RegistryObject<RangedBarrierSkill> RANGED_BARRIER = registry.register("ranged_barrier", RangedBarrierSkill::new);
    public static final RegistryObject<SelfRegenerationSkill> SELF_REGENERATION = registry.register("self_regeneration", SelfRegenerationSkill::new);
    /**
     * Queuing a name already on this register throws IllegalArgumentException. A name reused in
     * ExtraSkills or IntrinsicSkills under the same namespace gives the same id, so check those
     * lists before adding one.
     */
    public static final RegistryObject<StrengthSkill> STRENGTH = registry.register("strength", StrengthSkill::new);
    public static final RegistryObject<TelepathySkill> TELEPATHY = registry.register("telepathy", TelepathySkill::new);
    public static final RegistryObject<ThoughtCommunicationSkill> THOUGHT_COMMUNICATION = registry.register("thought_communication", ThoughtCommunicationSkill::new);

    /**
     * Only static members; the class is never instantiated.
     */
    private CommonSkills() {
    }

    /**
     * Call once during mod construction with the mod event bus.
     */
    public static void init(IEventBus modEventBus) {
        // Without this call the queued suppliers never run and every holder above stays empty.
        registry.register(modEventBus);
    }
}
