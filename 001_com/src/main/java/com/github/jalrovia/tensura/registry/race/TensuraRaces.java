/*
 * Exposes the human race as a registry supplier constant, assigned once in the static initializer;
 * the private constructor keeps the class from being instantiated.
 */
package com.github.jalrovia.tensura.registry.race;

import dev.architectury.registry.registries.RegistrySupplier;

import io.github.jalrovia.manascore.race.api.ManasRace;

public final class TensuraRaces {
    public static final RegistrySupplier<? extends ManasRace> HUMAN;

    static {
        HUMAN = com.github.jalrovia.tensura.registry.race.TensuraRaces.HUMAN;
    }

    private TensuraRaces() {
    }
}
