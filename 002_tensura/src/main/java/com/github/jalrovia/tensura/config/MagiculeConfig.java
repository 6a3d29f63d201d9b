/*
 * Defines the chunk magicule values and two tick intervals, in the chunk and intervals sections.
 * The base and regeneration values range from 0 to 1000000000, so either may be set to 0.
 */
package com.github.jalrovia.tensura.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class MagiculeConfig {
    public final ForgeConfigSpec.DoubleValue baseMagicule;
    public final ForgeConfigSpec.DoubleValue baseMagiculeRegeneration;
    public final ForgeConfigSpec.LongValue magiculeSeed;
    public final ForgeConfigSpec.IntValue magiculeSyncInterval;
    public final ForgeConfigSpec.IntValue modifierUpdateInterval;

    public MagiculeConfig(ForgeConfigSpec.Builder builder) {
        builder.push("chunk");
        this.baseMagicule = builder
                .comment("The magicule a chunk holds before level and biome modifiers")
                .defineInRange("baseMagicule", 1000.0D, 0, 1000000000);
        this.baseMagiculeRegeneration = builder
                .comment("The magicule a chunk regains before level and biome modifiers")
                .defineInRange("baseMagiculeRegeneration", 1.0D, 0, 1000000000);
        // A chunk whose stored seed differs from this one is set up again, so changing it resets
        // every chunk. -1 is what an unset chunk stores.
        this.magiculeSeed = builder
                .comment("Change to recompute the magicule of every chunk")
                .defineInRange("magiculeSeed", 0L, Long.MIN_VALUE, Long.MAX_VALUE);
        builder.pop();
        builder.push("intervals");
        // Both intervals have a floor of 1 tick, so neither can be set to 0; the defaults are 20
        // and 200 ticks.
        this.magiculeSyncInterval = builder
                .comment("The ticks between two syncs of a changed chunk to the players tracking it")
                .defineInRange("magiculeSyncInterval", 20, 1, 1000000);
        this.modifierUpdateInterval = builder
                .comment("The ticks a position keeps its looked-up magicule modifiers")
                .defineInRange("modifierUpdateInterval", 200, 1, 1000000);
        builder.pop();
    }
}
