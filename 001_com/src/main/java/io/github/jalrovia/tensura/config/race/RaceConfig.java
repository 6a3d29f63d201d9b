package io.github.jalrovia.tensura.config.race;

/**
 * Per-race stat settings.
 */
public class RaceConfig {
    /**
     * The settings a race starts from when nothing is configured for it.
     */
    public static class Default extends RaceConfig {
    }
}
