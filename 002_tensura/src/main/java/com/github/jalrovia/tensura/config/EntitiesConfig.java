/*
 * Declares entity settings in a Forge config spec: the tamed wandering radius, goblin clothing
 * colors, the chances of explorer maps from trades, and despawn timers for thrown and magic
 * projectiles. Each group is opened with push and closed with a matching pop, so paths read like
 * structureMaps.labyrinthMapChance. The field values are read later by the code that uses them.
 */
package com.github.jalrovia.tensura.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class EntitiesConfig {
    public final ForgeConfigSpec.ConfigValue<List<? extends Integer>> goblinClothingColors;
    public final ForgeConfigSpec.DoubleValue labyrinthMapChance;
    public final ForgeConfigSpec.DoubleValue hellGateMapChance;
    public final ForgeConfigSpec.DoubleValue tamedWanderRadius;
    public final ForgeConfigSpec.DoubleValue magicDespawnRange;
    public final ForgeConfigSpec.IntValue spearDespawn;
    public final ForgeConfigSpec.IntValue magicDespawn;
    public final ForgeConfigSpec.IntValue thrownItem;

    public EntitiesConfig(ForgeConfigSpec.Builder builder){
        builder.push("tamedWanderRadius");
        // The default is 50 blocks, bounded from 1 to 256.
        this.tamedWanderRadius = builder.comment("The maximum distance the tamed entities can go from its wandering pos")
                .defineInRange("wanderRadius", 50.0D,  1 , 256);
        builder.pop();
        builder.push("goblinClothingColors");
        // Colors are stored as int literals written in hex, and the list validator accepts any
        // element.
        this.goblinClothingColors = builder
                .comment("Random colors for goblins' Clothing")
                .defineList("colors", Arrays.asList(0xD2B48C, 0x302416, 0x836953, 0x20211A, 0x53530A, 0x960000), (s) -> true);
        builder.pop();
        builder.push("structureMaps");
        // Both chances are fractions from 0 to 1, so the default 0.2 means one in five rolls.
        this.labyrinthMapChance = builder
                .comment("The chance for Labyrinth Explorer Map to show up when the trades roll into it")
                .defineInRange("labyrinthMapChance", 0.2D,  0, 1);
        this.hellGateMapChance = builder
                .comment("The chance for Hell Gate Explorer Map to show up when the trades roll into it")
                .defineInRange("hellGateMapChance", 0.2D,  0, 1);
        builder.pop();
        builder.push("projectiles");
        // These values are tick counts; at 20 ticks per second the default 600 is 30 seconds and
        // 400 is 20 seconds.
        this.spearDespawn = builder
                .comment("The number of ticks that a spear or kunai needs to be on ground to despawn")
                .defineInRange("spearDespawnTick", 600, 0 , 1000000);
        this.thrownItem = builder
                .comment("The number of ticks that a thrown item by Thrower needs to be on ground to despawn")
                .defineInRange("thrownItemDespawnTick", 400, 0 , 1000000);
        this.magicDespawn = builder
                .comment("The number of ticks that a magic projectile needs to despawn")
                .defineInRange("magicProjectileDespawn", 400, 0 , 1000000);
        this.magicDespawnRange = builder
                .comment("How many blocks that a magic projectile needs to be from the shooter to despawn\nSet to a value higher than 0 to enable this")
                .defineInRange("magicProjectileDespawnRange", -1D, 0 , 1000000);
        builder.pop();
    }
}
