package io.github.jalrovia.tensura.config.race;

public class RaceConfig {
    public static class Default extends RaceConfig {
    }
}
