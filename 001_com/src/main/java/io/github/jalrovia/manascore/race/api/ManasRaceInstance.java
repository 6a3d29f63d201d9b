package io.github.jalrovia.manascore.race.api;

public class ManasRaceInstance {
}
