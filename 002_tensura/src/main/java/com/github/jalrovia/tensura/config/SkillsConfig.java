/*
 * Defines Creator's list of twelve creatable skill ids and Thrower's flag for placing a thrown
 * bucket's liquid, each in its own section.
 */
package com.github.jalrovia.tensura.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class SkillsConfig {
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> skillCreatorSkills;
    public final ForgeConfigSpec.BooleanValue throwerLiquid;

    public SkillsConfig(ForgeConfigSpec.Builder builder) {
        builder.push("creator");
        // The validator accepts any string, so ids are not checked against the skill registry
        // here.
        this.skillCreatorSkills = builder
                .comment("The skills Creator can create")
                .defineList("skillCreatorSkills", Arrays.asList("tensura:chef", "tensura:cook", "tensura:fighter", "tensura:guardian", "tensura:healer",
                        "tensura:mathematician", "tensura:musician", "tensura:observer", "tensura:sniper", "tensura:survivor", "tensura:thrower", "tensura:traveler"), (s) -> true);
        builder.pop();
        builder.push("thrower");
        // A plain boolean with a default of true.
        this.throwerLiquid = builder
                .comment("Whether a bucket thrown by Thrower places its liquid where it lands")
                .define("throwerLiquid", true);
        builder.pop();
    }
}
