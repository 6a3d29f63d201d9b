package com.github.jalrovia.manascore.api.skills;

import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.manascore.capability.skill.event.TickEventListenerHandler;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;

/**
 * A skill an entity is holding down, with the number of ticks it has been held.
 */
public class TickingSkill {
    private final ManasSkill skill;
    /**
     * Starts at 0 and only grows: one per held tick, and one per tick the key stays down after the
     * hold ended.
     */
    private int duration;

    public TickingSkill(ManasSkill skill) {
        this.skill = skill;
    }

    public ManasSkill getSkill() {
        return this.skill;
    }

    public int getDuration() {
        return this.duration;
    }

    /**
     * One tick of holding; false once the hold is over (the skill is gone, cannot be used, or its
     * onHeld said so).
     */
    public boolean tick(SkillStorage storage, LivingEntity entity) {
        Optional<ManasSkillInstance> optional = storage.getSkill(this.skill);
        // A skill forgotten mid-hold ends the hold here on the next tick, before any other check.
        if (optional.isEmpty()) return false;
        ManasSkillInstance instance = optional.get();
        if (!instance.canInteractSkill(entity)) return false;
        // Post-increment: onHeld sees 0 on the first tick, 1 on the second, and so on; the count
        // rises even on the tick onHeld ends the hold.
        return instance.onHeld(entity, this.duration++);
    }

    /**
     * One tick of the key still down after the hold ended by itself: counted for the release.
     */
    public void keyStillDown() {
        this.duration++;
    }

    public static boolean isTickingSkill(LivingEntity entity, ManasSkill skill) {
        // Compares skills by identity. Only tickingSkills is searched, so a hold that ended and
        // waits for release counts as not ticking.
        return TickEventListenerHandler.tickingSkills.get(entity.m_20148_()).stream().anyMatch(ticking -> ticking.getSkill() == skill);
    }
}
