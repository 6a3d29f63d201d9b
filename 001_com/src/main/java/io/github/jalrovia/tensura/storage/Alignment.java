package io.github.jalrovia.tensura.storage;

/**
 * Which side a race stands on; majin races are MAJIN, every other race CENTER.
 */
public enum Alignment {
    /**
     * What DefaultRace returns unless a race overrides it.
     */
    CENTER,
    MAJIN
}
