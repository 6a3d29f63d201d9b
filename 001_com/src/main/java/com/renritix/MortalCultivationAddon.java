package com.renritix;

import com.github.jalrovia.tensura.config.TensuraConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the addon's own starting races into Tensura's race config for the running game, so they
 * can be chosen on this start already. ConfigModifier writes the same races into the config file
 * later in setup, for the starts after this one.
 */
public class MortalCultivationAddon {
    /**
     * The same races ConfigModifier adds to the file.
     */
    private static final List<String> RACES_TO_ADD = List.of(
            "renritix:monkey_race",
            "renritix:wastelander_race"
    );

    /**
     * Adds each race to the starting and the random race lists unless it is already there.
     */
    public static void addToConfig() {
        // The value is set to a new list built from the current one, so the list that get()
        // returns is never changed in place.
        TensuraConfig.INSTANCE.racesConfig.startingRaces.set(withAddonRaces(TensuraConfig.INSTANCE.racesConfig.startingRaces.get()));
        TensuraConfig.INSTANCE.racesConfig.randomRaces.set(withAddonRaces(TensuraConfig.INSTANCE.racesConfig.randomRaces.get()));
    }

    /**
     * Keeps the existing order and only appends missing races. A second call therefore adds
     * nothing, and duplicates already in the input stay.
     */
    private static List<String> withAddonRaces(List<? extends String> races) {
        List<String> result = new ArrayList<>(races);
        for (String race : RACES_TO_ADD) {
            if (!result.contains(race)) {
                result.add(race);
            }
        }
        return result;
    }
}
