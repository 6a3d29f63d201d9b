/*
 * Gathers the mod's damage sources: message id strings, shared constant sources for hits with no
 * known attacker, and factories that build a fresh entity or indirect-entity source on each call.
 * Where a constant and a factory share an id, they set the same flags, so a hit reads the same
 * with or without an attacker. The id strings are also what DamageSourceHelper matches on to sort
 * damage into elements, so the two classes must agree on them.
 */
package com.github.jalrovia.tensura.util.damage;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * The mod's damage sources. The constants are used when no attacker is known; each factory names
 * the attacker (and, for the indirect ones, the projectile or field that touched the target).
 * Message ids read "death.attack." + id in the language file.
 */
public class TensuraDamageSources {
    /**
     * Package-private so DamageSourceHelper can compare message ids against them. Changing one of
     * these strings changes which sources count there as fire, natural, spatial, holy or dark.
     */
    static final String FIRE_ATTACK = "tensura.fire_attack";
    static final String WATER_ATTACK = "tensura.water_attack";
    static final String WIND_ATTACK = "tensura.wind_attack";
    static final String EARTH_ATTACK = "tensura.earth_attack";
    static final String SPACE_ATTACK = "tensura.space_attack";
    static final String DARK_ATTACK = "tensura.dark_attack";
    static final String LIGHT_ATTACK = "tensura.light_attack";
    static final String HOLY = "tensura.holy_damage";
    static final String BLACK_FLAME_ID = "tensura.black_flame";
    static final String BLACK_LIGHTNING_ID = "tensura.black_lightning";
    static final String BURN_ID = "tensura.burn";
    static final String FLAME_BREATH_ID = "tensura.flame_breath";
    static final String HEAT_WAVE_ID = "tensura.heat_wave";
    static final String SEVERANCE_ID = "tensura.severance_blade";
    static final String DEATH_TORNADO_ID = "tensura.death_tornado";

    /**
     * Each constant is a single object shared by every hit that uses it, so per-hit data such as a
     * skill or cost cannot be attached to it. The factories below make a new source each call for
     * that.
     */
    public static final DamageSource OUT_OF_ENERGY = new TensuraDamageSource("tensura.out_of_energy").m_19380_().bypassInvul();
    public static final DamageSource HOLY_DAMAGE = new TensuraDamageSource(HOLY).m_19380_().m_19389_();
    public static final DamageSource BLOOD_DRAIN = new TensuraDamageSource("tensura.blood_drain").m_19380_();
    /**
     * Carries the fire flag and the black flame id. DamageSourceHelper therefore counts it as fire
     * damage and as a natural effect through the flag, and as dark damage through the id.
     */
    public static final DamageSource BLACK_FLAME = new TensuraDamageSource(BLACK_FLAME_ID).m_19383_().m_19389_();
    /**
     * blackLightning falls back to this constant when it is given no attacker; deathTornado does
     * the same with DEATH_TORNADO.
     */
    public static final DamageSource BLACK_LIGHTNING = new TensuraDamageSource(BLACK_LIGHTNING_ID).m_19389_();
    public static final DamageSource DEATH_TORNADO = new TensuraDamageSource(DEATH_TORNADO_ID).m_19389_();
    public static final DamageSource DEVOURED = new TensuraDamageSource("tensura.devoured").m_19380_();
    public static final DamageSource INFECTION = new TensuraDamageSource("tensura.infection").m_19380_();
    public static final DamageSource INSANITY = new TensuraDamageSource("tensura.insanity").m_19380_().m_238403_();
    public static final DamageSource MAGICULE_POISON = new TensuraDamageSource("tensura.magicule_poison").m_19380_().m_19389_();
    public static final DamageSource PETRIFICATION = new TensuraDamageSource("tensura.petrification").m_19380_();

    /**
     * An element dealt by the attacker itself; magic marks it as magic damage.
     */
    public static DamageSource elementalAttack(String id, LivingEntity attacker, boolean magic) {
        TensuraDamageSource source = new TensuraEntityDamageSource(id, attacker);
        // The ternary yields a plain DamageSource either way; the magic flag is only added when
        // asked.
        return magic ? source.m_19389_() : source;
    }

    public static DamageSource elementalAttack(String id, LivingEntity attacker, double mpCost, ManasSkillInstance skill, boolean magic) {
        // Cost and skill are set first because the magic-flag call hands back the plain
        // DamageSource type, which has no such setters.
        TensuraDamageSource source = new TensuraEntityDamageSource(id, attacker).setMpCost(mpCost).setSkill(skill);
        return magic ? source.m_19389_() : source;
    }

    /**
     * An element carried by a projectile or field, credited to its owner.
     */
    public static DamageSource indirectElementalAttack(String id, Entity direct, @Nullable Entity owner, boolean magic) {
        TensuraDamageSource source = new TensuraIndirectEntityDamageSource(id, direct, owner);
        return magic ? source.m_19389_() : source;
    }

    public static DamageSource indirectElementalAttack(String id, Entity direct, @Nullable Entity owner, double mpCost, ManasSkillInstance skill, boolean magic) {
        TensuraDamageSource source = new TensuraIndirectEntityDamageSource(id, direct, owner).setMpCost(mpCost).setSkill(skill);
        return magic ? source.m_19389_() : source;
    }

    /**
     * Death by having one's energy drained to nothing.
     */
    public static DamageSource drainEP(@Nullable LivingEntity attacker) {
        // With no attacker, the shared OUT_OF_ENERGY constant is returned; otherwise a fresh
        // source with the same id and the same armour-ignoring and bypassInvul flags that names
        // the attacker. DamageSourceHelper.directSpiritualHurt relies on this when its attacker is
        // null.
        return attacker == null ? OUT_OF_ENERGY : new TensuraEntityDamageSource("tensura.out_of_energy", attacker).m_19380_().bypassInvul();
    }

    public static DamageSource genericMagic(LivingEntity attacker) {
        return new TensuraEntityDamageSource("tensura.generic_magic", attacker).m_19380_().m_19389_();
    }

    public static DamageSource holyDamage(LivingEntity attacker) {
        return new TensuraEntityDamageSource(HOLY, attacker).m_19380_().m_19389_();
    }

    public static DamageSource holyDamage(Entity direct, @Nullable Entity owner) {
        return new TensuraIndirectEntityDamageSource(HOLY, direct, owner).m_19380_().m_19389_();
    }

    public static DamageSource bloodDrain(Entity attacker) {
        return new TensuraEntityDamageSource("tensura.blood_drain", attacker).m_19380_();
    }

    public static DamageSource blackFlame(LivingEntity attacker) {
        return new TensuraEntityDamageSource(BLACK_FLAME_ID, attacker).m_19383_().m_19389_();
    }

    public static DamageSource blackLightning(@Nullable Entity attacker) {
        return attacker == null ? BLACK_LIGHTNING : new TensuraEntityDamageSource(BLACK_LIGHTNING_ID, attacker).m_19389_();
    }

    public static DamageSource deathTornado(@Nullable Entity attacker) {
        return attacker == null ? DEATH_TORNADO : new TensuraEntityDamageSource(DEATH_TORNADO_ID, attacker).m_19389_();
    }

    public static DamageSource burn(Entity attacker) {
        return new TensuraEntityDamageSource(BURN_ID, attacker).m_19383_();
    }

    /**
     * Both the fire flag and the heat wave id place this in DamageSourceHelper's natural set, so
     * either alone would be enough.
     */
    public static DamageSource heatWave(LivingEntity attacker) {
        return new TensuraEntityDamageSource(HEAT_WAVE_ID, attacker).m_19383_().m_19389_();
    }

    public static DamageSource devour(LivingEntity attacker) {
        return new TensuraEntityDamageSource("tensura.devoured", attacker).m_19380_();
    }

    public static DamageSource infection(LivingEntity attacker) {
        return new TensuraEntityDamageSource("tensura.infection", attacker).m_19380_();
    }

    public static DamageSource petrification(LivingEntity attacker) {
        return new TensuraEntityDamageSource("tensura.petrification", attacker).m_19380_();
    }

    public static DamageSource sonicBlast(LivingEntity attacker) {
        return new TensuraEntityDamageSource("tensura.sonic_blast", attacker).m_19380_();
    }

    public static DamageSource mindRequiem(LivingEntity attacker) {
        return new TensuraEntityDamageSource("tensura.mind_requiem", attacker).m_19380_().m_19389_();
    }

    public static DamageSource deathBless(LivingEntity attacker) {
        return new TensuraEntityDamageSource("tensura.death_bless", attacker).m_19380_().m_19389_();
    }

    /**
     * The attacker turned against itself.
     */
    public static DamageSource selfKill(LivingEntity attacker) {
        return new TensuraEntityDamageSource("tensura.self_kill", attacker).m_19380_();
    }

    /**
     * Fire- and magic-flagged, so DamageSourceHelper.isPhysicalAttack rejects it even though a
     * direct entity is attached.
     */
    public static DamageSource flameBreath(Entity direct, @Nullable Entity owner) {
        return new TensuraIndirectEntityDamageSource(FLAME_BREATH_ID, direct, owner).m_19383_().m_19389_();
    }

    public static DamageSource poisonousBreath(Entity direct, @Nullable Entity owner) {
        return new TensuraIndirectEntityDamageSource("tensura.poisonous_breath", direct, owner).m_19389_();
    }

    /**
     * Has no flags, yet DamageSourceHelper.isSpatialDamage matches it by its id.
     */
    public static DamageSource severanceBlade(Entity direct, @Nullable Entity owner) {
        return new TensuraIndirectEntityDamageSource(SEVERANCE_ID, direct, owner);
    }

    /**
     * Spear and kunai carry no flags, unlike the magic and fire sources above.
     */
    public static DamageSource spear(Entity direct, Entity owner) {
        return new TensuraIndirectEntityDamageSource("tensura.spear", direct, owner);
    }

    public static DamageSource kunai(Entity direct, Entity owner) {
        return new TensuraIndirectEntityDamageSource("tensura.kunai", direct, owner);
    }

    /**
     * A slash of aura, whose cost is aura rather than magicule.
     */
    public static DamageSource auraSlash(Entity direct, @Nullable Entity owner, ManasSkillInstance skill, double apCost) {
        // Sets a skill and an aura cost but no magicule cost, so mpCost keeps its default.
        return new TensuraIndirectEntityDamageSource("tensura.aura_slash", direct, owner).setSkill(skill).setApCost(apCost);
    }
}
