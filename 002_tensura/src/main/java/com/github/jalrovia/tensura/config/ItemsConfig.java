/*
 * Defines the elementalCore section's EP cost and the holyMilk section's list of effects; each
 * push is matched by a pop, so the next section starts back at the outer level.
 */
package com.github.jalrovia.tensura.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ItemsConfig {
    public final ForgeConfigSpec.IntValue elementalCoreCost;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> holyMilkEffects;

    public ItemsConfig(ForgeConfigSpec.Builder builder) {
        builder.push("elementalCore");
        this.elementalCoreCost = builder
                .comment("The EP an elemental spirit spends to turn an elemental core into a magic core")
                .defineInRange("elementalCoreCost", 1000, 0, 1000000000);
        builder.pop();
        builder.push("holyMilk");
        // Read by HolyMilkItem.loadConfig; ids the effect registry does not know are skipped there.
        this.holyMilkEffects = builder
                .comment("The effects Holy Milk removes")
                .defineList("harmfulEffects", Arrays.asList("minecraft:poison", "minecraft:wither", "minecraft:weakness", "minecraft:slowness",
                        "minecraft:mining_fatigue", "minecraft:nausea", "minecraft:blindness", "minecraft:hunger"), (s) -> true);
        builder.pop();
    }
}
