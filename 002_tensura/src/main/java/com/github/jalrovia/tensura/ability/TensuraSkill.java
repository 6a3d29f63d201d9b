package com.github.jalrovia.tensura.ability;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.jetbrains.annotations.Nullable;

/**
 * A skill of this mod: it costs magicule or aura to use, has numbered modes (counted from 1), is
 * learnt (mastery from -100 up to 0) and then mastered, and a player acquires it once its EP
 * reaches the obtaining cost.
 */
public class TensuraSkill extends ManasSkill {
    /**
     * Every skill of this mod gets a TensuraSkillInstance, and the 0-based nextMode relies on that
     * when it casts.
     */
    @Override
    public ManasSkillInstance createDefaultInstance() {
        return new TensuraSkillInstance(this);
    }

    /**
     * 0 by default, so a skill costs no magicule unless a subclass charges it.
     */
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 0.0D;
    }

    /**
     * 0 by default, so a skill costs no aura unless a subclass charges it.
     */
    public double auraCost(LivingEntity entity, ManasSkillInstance instance) {
        return 0.0D;
    }

    /**
     * EP a player must reach to acquire this skill.
     */
    public double getObtainingEpCost() {
        return 0.0D;
    }

    /**
     * 0 by default unless a subclass sets a learning cost.
     */
    public double learningCost() {
        return 0.0D;
    }

    /**
     * Whether a player whose EP has become newEP acquires this skill; by default once it reaches the
     * obtaining cost.
     */
    public boolean meetEPRequirement(Player entity, double newEP) {
        return this.checkAcquiringRequirement(entity, newEP);
    }

    @Override
    public boolean checkAcquiringRequirement(Player entity, double newEP) {
        // The boundary counts: with a cost of 5000, EP of exactly 5000 qualifies. The default cost
        // of 0 lets any EP of 0 or more qualify.
        return newEP >= this.getObtainingEpCost();
    }

    /**
     * A single mode by default, so nextMode then always gives 1.
     */
    public int modes() {
        return 1;
    }

    /**
     * The mode after the instance's current one, wrapping from the last mode to the first (and back
     * when reversed).
     */
    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
        int mode = instance.getMode();
        // With 3 modes, reversed 1 goes to 3 and 3 to 2, and forward 3 goes to 1. An out-of-range
        // mode such as 0 goes to an end instead of failing.
        if (reverse) return mode <= 1 ? this.modes() : mode - 1;
        return mode >= this.modes() ? 1 : mode + 1;
    }

    /**
     * The same with modes counted from 0, the form the mode key asks (skills written against it,
     * the addon's, answer here).
     */
    public int nextMode(LivingEntity entity, ManasSkillInstance instance, int mode, boolean reverse) {
        // The result comes from the instance's own mode. E.g. with 3 modes and mode 3, the 1-based
        // 1 becomes 0. The instance must be a TensuraSkillInstance, or the cast throws.
        return this.nextMode(entity, (TensuraSkillInstance) instance, reverse) - 1;
    }

    /**
     * An empty name by default. Skills with several modes supply their own.
     */
    public Component getModeName(int mode) {
        return Component.m_237119_();
    }

    /**
     * The skill fails to come out while its user is under Anti-Skill; the target plays no part.
     */
    public boolean failedToActivate(LivingEntity entity, @Nullable LivingEntity target) {
        return entity.m_21023_(TensuraMobEffects.ANTI_SKILL.get());
    }

    /**
     * A player who has no race yet is within the race limit: only the skills (or modes) that allow
     * it can be used.
     */
    @Override
    public boolean canInteractSkill(ManasSkillInstance instance, LivingEntity entity) {
        // Non-players, and players that have a race, are never limited here.
        if (entity instanceof Player && TensuraPlayerCapability.getRace(entity) == null) return this.canActivateInRaceLimit(instance);
        return true;
    }

    protected boolean canActivateInRaceLimit(ManasSkillInstance instance) {
        // Within the race limit no skill can be used unless a subclass allows it.
        return false;
    }

    /**
     * The instance tag key holding the learning progress of a mode that has to be learnt first;
     * "None" for a mode that needs none.
     */
    public String modeLearningId(int mode) {
        return "None";
    }

    public boolean canBeSlotted(ManasSkillInstance instance) {
        return true;
    }

    /**
     * A skill still being learnt (negative mastery) can be trained.
     */
    public boolean canLearnSkill(ManasSkillInstance instance, LivingEntity entity) {
        // Mastery of 0 or more means learnt, so training stops there.
        return instance.getMastery() < 0;
    }

    /**
     * One training step: the learning points earned are added to the negative mastery, which stops
     * at 0, the skill then being learnt.
     */
    public void addLearnPoint(ManasSkillInstance instance, LivingEntity entity) {
        if (instance.getMastery() >= 0) return;
        // E.g. mastery -2 plus 3 earned points gives 0, not 1: learning never spills over into
        // mastery.
        instance.setMastery(Math.min(instance.getMastery() + SkillUtils.getEarningLearnPoint(instance, entity, false), 0));
    }

    public void addMasteryPoint(ManasSkillInstance instance, LivingEntity entity) {
        this.addMasteryPoint(instance, entity, 1);
    }

    /**
     * Adds mastery to a learnt skill, up to its maximum; reaching the maximum runs onSkillMastered
     * once.
     */
    public void addMasteryPoint(ManasSkillInstance instance, LivingEntity entity, int points) {
        // A skill still being learnt gains no mastery here. A mastered one is left alone, so
        // onSkillMastered cannot run twice.
        if (instance.getMastery() < 0 || instance.isMastered(entity)) return;
        // Capped at the maximum: 98 plus 5 with a maximum of 100 gives 100.
        instance.setMastery(Math.min(instance.getMastery() + points, instance.getMaxMastery()));
        if (instance.isMastered(entity)) instance.onSkillMastered(entity);
    }

    /**
     * A player has it in one of the three slots of its active preset; other entities use their
     * skills without slots.
     */
    public boolean isInSlot(LivingEntity entity) {
        if (!(entity instanceof Player player)) return true;
        // A player without the skill capability counts as not slotted.
        ITensuraSkillCapability capability = TensuraSkillCapability.getFrom(player).resolve().orElse(null);
        return capability != null && capability.isSkillInSlots(this);
    }

    /**
     * The damage source carrying this skill and its magicule cost.
     */
    public DamageSource sourceWithMP(DamageSource source, LivingEntity entity, ManasSkillInstance instance) {
        return DamageSourceHelper.addSkillAndCost(source, this.magiculeCost(entity, instance), instance);
    }

    /**
     * Does nothing by default.
     */
    public void onNumberKeyPress(ManasSkillInstance instance, Player player, int keyNumber) {
    }

    /**
     * One of the holder's subordinates died.
     */
    public void onSubordinateDeath(ManasSkillInstance instance, LivingEntity owner, LivingDeathEvent event) {
    }
}
