/*
 * Adapts skills written against mode-less, 1-based hooks to the newer calls that pass a 0-based
 * mode. Each mode-taking entry point first stores that mode plus one in the instance's tag, then
 * calls the matching hook without the mode. Subclasses override those hooks and read the stored
 * value through getLegacyMode. The tag is state shared between calls, so each hook sees the mode
 * of the most recent storing call.
 */
package com.renritix.ability.skill.base;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public abstract class LegacySkill extends Skill {
    private static final String LEGACY_MODE_TAG = "LegacyMode";

    protected LegacySkill(SkillType skillType) {
        super(skillType);
    }

    protected int getLegacyMode(ManasSkillInstance instance) {
        // A missing tag reads as 0 and is raised to 1, so a fresh instance reports mode 1.
        return Math.max(1, instance.getOrCreateTag().getInt(LEGACY_MODE_TAG));
    }

    // Legacy modes are stored 1-based
    private void rememberMode(ManasSkillInstance instance, int mode) {
        // Mode 0 is stored as 1, mode 2 as 3.
        instance.getOrCreateTag().putInt(LEGACY_MODE_TAG, mode + 1);
    }

    public boolean meetEPRequirement(Player entity, double curEP) {
        return super.checkAcquiringRequirement(entity, curEP);
    }

    @Override
    public boolean checkAcquiringRequirement(Player entity, double newEP) {
        // Routes acquisition through meetEPRequirement, so overriding that hook changes whether
        // the skill can be gained.
        return meetEPRequirement(entity, newEP);
    }

    public double learningCost() {
        return 1.0D;
    }

    @Override
    public double getLearningPointRequirement(ManasSkillInstance instance, LivingEntity entity, int mode) {
        // With the default cost of 1.0 the requirement is unchanged; a cost of 2.0 turns 100 into
        // 200.
        return super.getLearningPointRequirement(instance, entity, mode) * learningCost();
    }

    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 0.0D;
    }

    public double getMagiculeCost(LivingEntity entity, ManasSkillInstance instance, int mode) {
        // Does not store the mode first, so a magiculeCost override reading getLegacyMode sees the
        // last stored mode.
        return magiculeCost(entity, instance);
    }

    public int modes() {
        return 1;
    }

    public int getModes(ManasSkillInstance instance) {
        return modes();
    }

    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
        return getLegacyMode(instance);
    }

    public int nextMode(LivingEntity entity, ManasSkillInstance instance, int mode, boolean reverse) {
        rememberMode(instance, mode);
        if (instance instanceof TensuraSkillInstance tensuraSkillInstance) {
            // The hook answers 1-based, so one is subtracted. With mode 2 the tag holds 3, and the
            // default hook returns 3, giving back 2, so without an override the mode does not
            // change.
            return nextMode(entity, tensuraSkillInstance, reverse) - 1;
        }

        return mode;
    }

    public Component getModeName(int mode) {
        return Component.empty();
    }

    @Override
    public Component getModeName(ManasSkillInstance instance, int mode) {
        rememberMode(instance, mode);
        Component modeName = getModeName(getLegacyMode(instance));
        // With the default single mode this check fails and the parent's name is used; a null or
        // empty legacy name falls back too.
        if (getModes(instance) > 1 && modeName != null && !modeName.getString().isEmpty()) {
            return modeName;
        }

        return super.getModeName(instance, mode);
    }

    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity, int mode) {
        rememberMode(instance, mode);
        return canIgnoreCoolDown(instance, entity);
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity, int keyNumber, int mode) {
        rememberMode(instance, mode);
        // The key number is dropped; the hook sees only the stored mode.
        onPressed(instance, entity);
    }

    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        return false;
    }

    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks, int mode) {
        rememberMode(instance, mode);
        return onHeld(instance, entity, heldTicks);
    }

    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
    }

    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks, int keyNumber, int mode) {
        rememberMode(instance, mode);
        onRelease(instance, entity, heldTicks);
    }

    public void onScroll(ManasSkillInstance instance, LivingEntity entity, double delta) {
    }

    public void onScroll(ManasSkillInstance instance, LivingEntity entity, double delta, int mode) {
        rememberMode(instance, mode);
        onScroll(instance, entity, delta);
    }

    public double getObtainingEpCost() {
        return 0.0D;
    }
}
