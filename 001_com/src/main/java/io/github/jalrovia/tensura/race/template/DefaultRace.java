package io.github.jalrovia.tensura.race.template;

import io.github.jalrovia.manascore.race.api.ManasRace;

public abstract class DefaultRace extends ManasRace {
    public DefaultRace(Difficulty difficulty) {
        super(difficulty);
    }
}
