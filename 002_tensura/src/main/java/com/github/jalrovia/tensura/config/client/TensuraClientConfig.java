/*
 * Builds the single client INSTANCE and SPEC from one builder and nests DisplayConfig under a
 * display section, so the full key of hudVariant is display.hud.hudVariant.
 */
package com.github.jalrovia.tensura.config.client;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The client-only config, built in one pass like TensuraConfig.
 */
public class TensuraClientConfig {
    public static final TensuraClientConfig INSTANCE;
    public static final ForgeConfigSpec SPEC;

    public final DisplayConfig displayConfig;

    static {
        Pair<TensuraClientConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(TensuraClientConfig::new);
        INSTANCE = specPair.getLeft();
        SPEC = specPair.getRight();
    }

    private TensuraClientConfig(ForgeConfigSpec.Builder builder) {
        builder.push("display");
        this.displayConfig = new DisplayConfig(builder);
        // Closing display after DisplayConfig returns leaves the builder at the top level.
        builder.pop();
    }
}
