package com.github.jalrovia.tensura.api.entity.subclass;

/**
 * A mob that can be named as a subordinate and that evolves in stages when named or fed.
 */
public interface IRanking {
    /**
     * Whether a skill may name this mob.
     */
    default boolean canBeNamed() {
        return true;
    }

    /**
     * Called when the mob reaches a new stage.
     */
    default void evolve() {
    }

    default int getCurrentEvolutionState() {
        return 0;
    }

    /**
     * The default stores nothing, so a mob that overrides neither this nor the getter always reads
     * stage 0, whatever is set.
     */
    default void setCurrentEvolutionState(int state) {
    }

    /**
     * The last stage; a mob at it evolves no further.
     */
    default int getMaxEvolutionState() {
        return 1;
    }
}
