/*
 * Holds per-mob spawn percentages, the giant fish awareness range and the orc variant chances,
 * plus two static helpers that roll against such values. The static block builds the single
 * INSTANCE. rate gives every mob the same 0 to 100 range and key pattern. rollSpawn and rollChance
 * take plain numbers, so callers pass in the value they read from a field.
 */
package com.github.jalrovia.tensura.config;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Spawn chances of the mod's mobs, kept in their own file so packs can tune them apart from the
 * main config. Built in one pass like TensuraConfig, so INSTANCE and SPEC share their keys.
 */
public class SpawnRateConfig {
    /**
     * Both are assigned once in the static block, before any field of INSTANCE can be read.
     */
    public static final SpawnRateConfig INSTANCE;
    public static final ForgeConfigSpec SPEC;

    public final ForgeConfigSpec.IntValue armyWaspSpawnRate;
    public final ForgeConfigSpec.IntValue bladeTigerSpawnRate;
    public final ForgeConfigSpec.IntValue bulldeerSpawnRate;
    public final ForgeConfigSpec.IntValue dragonPeacockSpawnRate;
    public final ForgeConfigSpec.IntValue evilCentipedeSpawnRate;
    public final ForgeConfigSpec.IntValue giantAntSpawnRate;
    public final ForgeConfigSpec.IntValue giantBatSpawnRate;
    public final ForgeConfigSpec.IntValue giantCodSpawnRate;
    public final ForgeConfigSpec.IntValue giantSalmonSpawnRate;
    public final ForgeConfigSpec.IntValue hornedBearSpawnRate;
    public final ForgeConfigSpec.IntValue hoverLizardSpawnRate;
    public final ForgeConfigSpec.IntValue landfishSpawnRate;
    public final ForgeConfigSpec.IntValue megalodonSpawnRate;
    public final ForgeConfigSpec.IntValue orcSpawnRate;
    public final ForgeConfigSpec.IntValue sissieSpawnRate;
    public final ForgeConfigSpec.IntValue spearToroSpawnRate;
    public final ForgeConfigSpec.IntValue giantFishAwarenessRange;
    public final ForgeConfigSpec.DoubleValue orcLordChance;
    public final ForgeConfigSpec.DoubleValue orcRoyalChance;
    public final ForgeConfigSpec.DoubleValue orcRoyalLordChance;

    static {
        // configure runs the private constructor on a fresh builder and returns the filled
        // instance, paired with the spec built from that same builder.
        Pair<SpawnRateConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(SpawnRateConfig::new);
        INSTANCE = specPair.getLeft();
        SPEC = specPair.getRight();
    }

    /**
     * Private, so the static block is the only place an instance is made.
     */
    private SpawnRateConfig(ForgeConfigSpec.Builder builder) {
        builder.push("spawnRates");
        // Each call defines the key mob plus SpawnRate, so armyWasp becomes armyWaspSpawnRate with
        // a default of 30; the defaults here range from 20 for megalodon to 60 for bulldeer.
        this.armyWaspSpawnRate = rate(builder, "armyWasp", 30);
        this.bladeTigerSpawnRate = rate(builder, "bladeTiger", 40);
        this.bulldeerSpawnRate = rate(builder, "bulldeer", 60);
        this.dragonPeacockSpawnRate = rate(builder, "dragonPeacock", 30);
        this.evilCentipedeSpawnRate = rate(builder, "evilCentipede", 30);
        this.giantAntSpawnRate = rate(builder, "giantAnt", 40);
        this.giantBatSpawnRate = rate(builder, "giantBat", 40);
        this.giantCodSpawnRate = rate(builder, "giantCod", 50);
        this.giantSalmonSpawnRate = rate(builder, "giantSalmon", 50);
        this.hornedBearSpawnRate = rate(builder, "hornedBear", 40);
        this.hoverLizardSpawnRate = rate(builder, "hoverLizard", 50);
        this.landfishSpawnRate = rate(builder, "landfish", 40);
        this.megalodonSpawnRate = rate(builder, "megalodon", 20);
        this.orcSpawnRate = rate(builder, "orc", 50);
        this.sissieSpawnRate = rate(builder, "sissie", 30);
        this.spearToroSpawnRate = rate(builder, "spearToro", 40);
        builder.pop();
        builder.push("giantFish");
        // An int from 0 to 256 blocks, with a default of 16.
        this.giantFishAwarenessRange = builder
                .comment("How many blocks around a hurt cod or salmon its giant kin come to help")
                .defineInRange("giantFishAwarenessRange", 16, 0, 256);
        builder.pop();
        builder.push("orcVariants");
        // Doubles limited to 0 to 1, with defaults of 0.01, 0.05 and 0.1; rollChance is the
        // matching roll for them.
        this.orcLordChance = builder
                .comment("The chance for a spawning orc to be replaced by an Orc Lord")
                .defineInRange("orcLordChance", 0.01D, 0, 1);
        this.orcRoyalChance = builder
                .comment("The chance for a spawning orc to be royal")
                .defineInRange("orcRoyalChance", 0.05D, 0, 1);
        this.orcRoyalLordChance = builder
                .comment("The chance for a royal orc to be a royal lord")
                .defineInRange("orcRoyalLordChance", 0.1D, 0, 1);
        builder.pop();
    }

    /**
     * A percentage from 0 to 100 under the mob's own key.
     */
    private static ForgeConfigSpec.IntValue rate(ForgeConfigSpec.Builder builder, String mob, int value) {
        // The comment text ends in a newline and the default, so each mob's entry in the file
        // shows its own default.
        return builder
                .comment("The percentage of natural spawn attempts of this mob that go ahead\ndefault = " + value)
                .defineInRange(mob + "SpawnRate", value, 0, 100);
    }

    /**
     * Only natural spawns roll; spawn eggs, spawners and commands always pass. A rate of 40
     * lets about 40 of 100 natural attempts through.
     */
    public static boolean rollSpawn(int rate, RandomSource random, MobSpawnType reason) {
        // Any reason other than NATURAL returns true before the random source is touched, so those
        // spawns draw no number.
        if (reason != MobSpawnType.NATURAL) return true;
        // Strict less-than: a draw equal to rate fails.
        return random.m_188503_(100) < rate;
    }

    /**
     * A chance from 0 to 1, so 0.05 passes about once in twenty rolls.
     */
    public static boolean rollChance(double chance, RandomSource random) {
        // Also strict: a draw equal to chance fails.
        return random.m_188500_() < chance;
    }
}
