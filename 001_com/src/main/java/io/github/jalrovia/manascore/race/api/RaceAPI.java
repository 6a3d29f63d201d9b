package io.github.jalrovia.manascore.race.api;

public final class RaceAPI {
}
