package io.github.jalrovia.manascore.skill.api;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.event.EventResult;

import net.minecraft.world.entity.LivingEntity;

/**
 * Skill events listeners can answer. They are fired by {@link ManasSkillInstance} when a skill
 * is pressed or toggled; a listener answering {@link EventResult#interruptFalse()} stops it.
 */
public interface SkillEvents {
    /**
     * Fired on a skill press. Listeners get the key number and mode the press came with.
     */
    Event<ActivateSkillEvent> ACTIVATE_SKILL = EventFactory.createEventResult();
    /**
     * Fired on a toggle; no key or mode is passed.
     */
    Event<ToggleSkillEvent> TOGGLE_SKILL = EventFactory.createEventResult();

    @FunctionalInterface
    interface ActivateSkillEvent {
        /**
         * The mode is counted from 0; keyNumber is -1 when the press came from no numbered key.
         */
        EventResult activateSkill(ManasSkillInstance skillInstance, LivingEntity owner, int keyNumber, int mode);
    }

    @FunctionalInterface
    interface ToggleSkillEvent {
        EventResult toggleSkill(ManasSkillInstance skillInstance, LivingEntity owner);
    }
}
