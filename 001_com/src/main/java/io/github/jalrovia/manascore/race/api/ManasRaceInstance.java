package io.github.jalrovia.manascore.race.api;

/**
 * An entity's race as the race API hands it out. The race itself is kept by the player
 * capability; an instance only names it.
 */
public class ManasRaceInstance {
    /**
     * Never replaced; naming a different race takes a new instance.
     */
    private final ManasRace race;

    public ManasRaceInstance(ManasRace race) {
        this.race = race;
    }

    public ManasRace getRace() {
        return this.race;
    }
}
