package io.github.jalrovia.manascore.race.api;

public abstract class ManasRace {
    public ManasRace(Difficulty difficulty) {
    }

    public enum Difficulty {
        EASY, INTERMEDIATE, HARD
    }
}
