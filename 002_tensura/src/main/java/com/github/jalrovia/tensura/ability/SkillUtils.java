package com.github.jalrovia.tensura.ability;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

import org.jetbrains.annotations.Nullable;

/**
 * Questions about an entity's skills, and learning them, through its skill storage.
 */
public class SkillUtils {
    /**
     * May be null, as marked, so callers must check it before using it as a key.
     */
    @Nullable
    public static ResourceLocation getSkillId(ManasSkill skill) {
        return skill.getRegistryName();
    }

    /**
     * Presence is all that counts. A skill still being learnt (negative mastery) already makes
     * this true.
     */
    public static boolean hasSkill(Entity entity, ManasSkill skill) {
        return SkillAPI.getSkillsFrom(entity).getSkill(skill).isPresent();
    }

    /**
     * Null when the entity does not hold the skill, for callers that would rather check for null
     * than unwrap an Optional.
     */
    @Nullable
    public static ManasSkillInstance getSkillOrNull(Entity entity, ManasSkill skill) {
        return SkillAPI.getSkillsFrom(entity).getSkill(skill).orElse(null);
    }

    /**
     * An absent skill is simply not mastered, so callers need no presence check first.
     */
    public static boolean isSkillMastered(LivingEntity entity, ManasSkill skill) {
        Optional<ManasSkillInstance> instance = SkillAPI.getSkillsFrom(entity).getSkill(skill);
        return instance.isPresent() && instance.get().isMastered(entity);
    }

    /**
     * An absent skill counts as not toggled.
     */
    public static boolean isSkillToggled(LivingEntity entity, ManasSkill skill) {
        Optional<ManasSkillInstance> instance = SkillAPI.getSkillsFrom(entity).getSkill(skill);
        return instance.isPresent() && instance.get().isToggled();
    }

    /**
     * A removal time of -1 keeps the skill for good.
     */
    public static boolean learnSkill(LivingEntity entity, ManasSkill skill) {
        return learnSkill(entity, skill, -1);
    }

    /**
     * Learns a fresh instance of the skill; with a removal time of 0 or more it is forgotten again
     * after that many ticks. False when the entity already has the skill or the learning was
     * refused.
     */
    public static boolean learnSkill(LivingEntity entity, ManasSkill skill, int removeTime) {
        ManasSkillInstance instance = skill.createDefaultInstance();
        instance.setRemoveTime(removeTime);
        SkillStorage storage = SkillAPI.getSkillsFrom(entity);
        // Changes are synced only when the storage accepted the instance.
        if (!storage.learnSkill(instance)) return false;
        storage.syncChanges();
        return true;
    }

    /**
     * Learning points one training step earns: 1 to 3. Training a mode (rather than the skill
     * itself) earns the same.
     */
    public static int getEarningLearnPoint(ManasSkillInstance instance, LivingEntity entity, boolean mode) {
        return 1 + entity.m_217043_().m_188503_(3);
    }

    /**
     * Extra mastery on top of the given points: as much again while the entity is inspired.
     */
    public static int getBonusMasteryPoint(ManasSkillInstance instance, LivingEntity entity, int points) {
        // E.g. 2 points while inspired add a bonus of 2, so 4 in all. Without inspiration the
        // bonus is 0.
        return entity.m_21023_(TensuraMobEffects.INSPIRATION.get()) ? points : 0;
    }

    /**
     * A failed training step may put a misfire effect on the entity; true when it did.
     */
    public static boolean learningFailPenalty(LivingEntity entity) {
        return RequestSkillActivatePacket.learningFailPenalty(entity);
    }

    /**
     * The EP a dying entity gives up.
     */
    public static double getEPGain(LivingEntity entity) {
        return TensuraEPCapability.getEP(entity);
    }

    /**
     * An attacker that foresees the dodge (future vision) cannot be dodged.
     */
    public static boolean canNegateDodge(LivingEntity target, DamageSource source) {
        // A source whose cause is absent or not a living entity never negates the dodge. The
        // target plays no part.
        return source.m_7639_() instanceof LivingEntity attacker && attacker.m_21023_(TensuraMobEffects.FUTURE_VISION.get());
    }

    /**
     * A projectile whose shooter foresees the dodge (future vision) always hits.
     */
    public static boolean isProjectileAlwaysHit(Projectile projectile) {
        // A projectile with no living shooter never counts as always hitting.
        return projectile.m_37282_() instanceof LivingEntity owner && owner.m_21023_(TensuraMobEffects.FUTURE_VISION.get());
    }

    /**
     * An attacker with Anti-Skill toggled halves the resistances it meets.
     */
    public static boolean reducingResistances(LivingEntity attacker) {
        // Holding Anti-Skill is not enough: only toggled on does it halve resistances.
        return isSkillToggled(attacker, UniqueSkills.ANTI_SKILL.get());
    }

    /**
     * A player in creative or spectator mode takes no part in the game's interactions.
     */
    public static boolean noInteractiveMode(LivingEntity entity) {
        // Entities that are not players are never in such a mode.
        return entity instanceof Player player && (player.m_7500_() || player.m_5833_());
    }

    /**
     * A crouching entity makes no sound to detect.
     */
    public static boolean canBlockSoundDetect(Entity entity) {
        return entity.m_6144_();
    }

    /**
     * Spatial Domination warps at once.
     */
    public static boolean canInstantWarp(LivingEntity entity) {
        // Holding the skill is enough. Neither mastery nor toggling is checked.
        return hasSkill(entity, ExtraSkills.SPATIAL_DOMINATION.get());
    }
}
