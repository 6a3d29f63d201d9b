package io.github.jalrovia.manascore.race.api;

public interface RaceEvents {
}
