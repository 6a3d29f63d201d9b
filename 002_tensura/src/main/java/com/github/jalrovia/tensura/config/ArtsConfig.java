package com.github.jalrovia.tensura.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The section keeps its place in the file; nothing reads a value from it yet.
 */
public class ArtsConfig {
    /**
     * This adds no keys, so the section pushed around it stays empty.
     */
    public ArtsConfig(ForgeConfigSpec.Builder builder) {
    }
}
