/*
 * Defines one value, turnActiveCoreEP, under the charybdisCore section: a double from 0 to
 * 1000000000 with a default of 100000.
 */
package com.github.jalrovia.tensura.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BlocksConfig {
    public final ForgeConfigSpec.DoubleValue turnActiveCoreEP;

    public BlocksConfig(ForgeConfigSpec.Builder builder) {
        builder.push("charybdisCore");
        this.turnActiveCoreEP = builder
                .comment("The most EP a Charybdis Core can absorb from deaths around it")
                .defineInRange("turnActiveCoreEP", 100000.0D, 0, 1000000000);
        builder.pop();
    }
}
