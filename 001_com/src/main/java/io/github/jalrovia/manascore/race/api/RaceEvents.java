package io.github.jalrovia.manascore.race.api;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.event.EventResult;

import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Race events listeners can answer; a listener answering {@link EventResult#interruptFalse()}
 * stops what is happening.
 */
public interface RaceEvents {
    /**
     * Fired before an entity's race is set (the player capability fires it).
     */
    Event<SetRaceEvent> SET_RACE = EventFactory.createEventResult();
    /**
     * Fired when an entity uses its race ability.
     */
    Event<ActivateAbilityEvent> ACTIVATE_ABILITY = EventFactory.createEventResult();

    @FunctionalInterface
    interface SetRaceEvent {
        /**
         * oldRace is null when the entity had no race before. newRace is the race about to be set,
         * and the flags are passed on as the caller gave them.
         */
        EventResult set(@Nullable ManasRaceInstance oldRace, LivingEntity entity, ManasRaceInstance newRace, boolean evolution, boolean teleport, boolean showMessage);
    }

    @FunctionalInterface
    interface ActivateAbilityEvent {
        EventResult activateAbility(ManasRaceInstance raceInstance, LivingEntity owner);
    }
}
