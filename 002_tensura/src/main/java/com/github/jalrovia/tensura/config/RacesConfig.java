/*
 * Defines the race lists of the reincarnation section and the thresholds of the evolution section.
 * Every EP threshold and count has a floor of 1, so none can be set to 0. The EP bounds are
 * doubles up to 1000000000 and the counts are ints up to 1000000.
 */
package com.github.jalrovia.tensura.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class RacesConfig {
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> startingRaces;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> randomRaces;
    public final ForgeConfigSpec.DoubleValue epToHighOrc;
    public final ForgeConfigSpec.DoubleValue epToDisaster;
    public final ForgeConfigSpec.DoubleValue epToEnlightened;
    public final ForgeConfigSpec.DoubleValue epToSaint;
    public final ForgeConfigSpec.DoubleValue epToDivine;
    public final ForgeConfigSpec.IntValue bossForSaint;
    public final ForgeConfigSpec.IntValue essenceForMystic;
    public final ForgeConfigSpec.IntValue essenceForWicked;

    public RacesConfig(ForgeConfigSpec.Builder builder) {
        builder.push("reincarnation");
        // Nine default race ids; the validator accepts any string, so an unknown id is not
        // rejected at this point.
        this.startingRaces = builder
                .comment("The races offered on the race selection screen")
                .defineList("startingRaces", Arrays.asList("tensura:human", "tensura:elf", "tensura:dwarf", "tensura:beastfolk", "tensura:goblin",
                        "tensura:orc", "tensura:ogre", "tensura:lizardman", "tensura:merfolk"), (s) -> true);
        // One entry is picked at random and added to the starting races; a blank entry adds none.
        this.randomRaces = builder
                .comment("One of these races is added to the selection at random; an empty entry adds nothing")
                .defineList("randomRaces", Arrays.asList("", "tensura:slime", "tensura:ghoul", "tensura:wight", "tensura:lesser_daemon"), (s) -> true);
        builder.pop();
        builder.push("evolution");
        // Default EP thresholds in field order: 4000 for a high orc, 100000 for half of the way to
        // orc disaster, 200000 enlightened, 1000000 saint and 2000000 divine.
        this.epToHighOrc = builder
                .comment("The base EP an orc needs to become a high orc")
                .defineInRange("epToHighOrc", 4000.0D, 1, 1000000000);
        this.epToDisaster = builder
                .comment("The base EP an orc lord needs for half of its way to orc disaster")
                .defineInRange("epToDisaster", 100000.0D, 1, 1000000000);
        this.epToEnlightened = builder
                .comment("The base EP needed to become an enlightened race")
                .defineInRange("epToEnlightened", 200000.0D, 1, 1000000000);
        this.epToSaint = builder
                .comment("The base EP needed to become a saint race")
                .defineInRange("epToSaint", 1000000.0D, 1, 1000000000);
        this.epToDivine = builder
                .comment("The base EP needed to become a divine race")
                .defineInRange("epToDivine", 2000000.0D, 1, 1000000000);
        // Whole-number counts: 6 bosses for a saint race and 10 essences for each of the two oni
        // paths, all between 1 and 1000000.
        this.bossForSaint = builder
                .comment("The bosses to defeat to become a saint race")
                .defineInRange("bossForSaint", 6, 1, 1000000);
        this.essenceForMystic = builder
                .comment("The elemental essences to eat to become a mystic oni")
                .defineInRange("essenceForMystic", 10, 1, 1000000);
        this.essenceForWicked = builder
                .comment("The demon essences to eat to become a wicked oni")
                .defineInRange("essenceForWicked", 10, 1, 1000000);
        // Closes evolution so that whatever is defined after this constructor starts back at the
        // outer level.
        builder.pop();
    }
}
