/*
 * Defines the client display options in five sections: screens, hud, skills, analysis and
 * entities. The order of definition differs from the order of the fields, which only affects where
 * keys land in the file. resetEverything is static and works on the shared instance from
 * TensuraClientConfig, not on the object it is called through.
 */
package com.github.jalrovia.tensura.config.client;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The display options the settings screen edits; the screen writes each change straight back
 * through set.
 */
public class DisplayConfig {
    public final ForgeConfigSpec.BooleanValue titleScreen;
    public final ForgeConfigSpec.IntValue hudVariant;
    public final ForgeConfigSpec.BooleanValue arachnophobia;
    public final ForgeConfigSpec.BooleanValue leftSideStats;
    public final ForgeConfigSpec.BooleanValue leftSideSkills;
    public final ForgeConfigSpec.BooleanValue leftSideAnalysis;
    public final ForgeConfigSpec.DoubleValue size;
    public final ForgeConfigSpec.IntValue appraisalOpacity;
    public final ForgeConfigSpec.IntValue hudX;
    public final ForgeConfigSpec.IntValue hudY;
    public final ForgeConfigSpec.IntValue skillsX;
    public final ForgeConfigSpec.IntValue skillsY;

    public DisplayConfig(ForgeConfigSpec.Builder builder) {
        builder.push("screens");
        this.titleScreen = builder.comment("Whether the Tensura title screen replaces the vanilla one")
                .define("titleScreen", true);
        builder.pop();
        // The hud section holds the layout, side, scale and offsets of the stat HUD.
        builder.push("hud");
        // 0 vanilla, 1 Tensura, 2 and 3 the two combined layouts.
        this.hudVariant = builder.comment("The HUD layout: 0 vanilla, 1 Tensura, 2 combined A, 3 combined B")
                .defineInRange("hudVariant", 1, 0, 3);
        this.leftSideStats = builder.comment("Whether the stat HUD sits on the left side")
                .define("leftSideStats", true);
        // A double from 0.1 to 10, so the HUD scale can never be set to 0; the default is 1.
        this.size = builder.comment("The scale of the stat HUD")
                .defineInRange("size", 1.0D, 0.1D, 10.0D);
        // The four offsets share the range -10000 to 10000 and default to 0.
        this.hudX = builder.comment("The horizontal offset of the stat HUD")
                .defineInRange("hudX", 0, -10000, 10000);
        this.hudY = builder.comment("The vertical offset of the stat HUD")
                .defineInRange("hudY", 0, -10000, 10000);
        builder.pop();
        builder.push("skills");
        // Defaults to false, unlike leftSideStats, whose default is true.
        this.leftSideSkills = builder.comment("Whether the skill display is flipped to the other side")
                .define("leftSideSkills", false);
        this.skillsX = builder.comment("The horizontal offset of the skill display")
                .defineInRange("skillsX", 0, -10000, 10000);
        this.skillsY = builder.comment("The vertical offset of the skill display")
                .defineInRange("skillsY", 0, -10000, 10000);
        builder.pop();
        builder.push("analysis");
        this.leftSideAnalysis = builder.comment("Whether the analysis display sits on the left side")
                .define("leftSideAnalysis", false);
        // An int kept within 0 to 255, with a default of 128, about half of the top of that range.
        this.appraisalOpacity = builder.comment("The opacity of the appraisal background, 0 to 255")
                .defineInRange("appraisalOpacity", 128, 0, 255);
        builder.pop();
        builder.push("entities");
        this.arachnophobia = builder.comment("Whether spiders are drawn without their spider look")
                .define("arachnophobia", false);
        builder.pop();
    }

    /**
     * Puts every option of the client config's display section back to its default.
     */
    public static void resetEverything() {
        // Reading INSTANCE runs TensuraClientConfig's static block if it has not run yet, so this
        // call builds the spec if nothing else has.
        DisplayConfig cfg = TensuraClientConfig.INSTANCE.displayConfig;
        // Each of the twelve fields declared above is set to its own getDefault, in declaration
        // order; a new option needs its own line here to be reset too.
        cfg.titleScreen.set(cfg.titleScreen.getDefault());
        cfg.hudVariant.set(cfg.hudVariant.getDefault());
        cfg.arachnophobia.set(cfg.arachnophobia.getDefault());
        cfg.leftSideStats.set(cfg.leftSideStats.getDefault());
        cfg.leftSideSkills.set(cfg.leftSideSkills.getDefault());
        cfg.leftSideAnalysis.set(cfg.leftSideAnalysis.getDefault());
        cfg.size.set(cfg.size.getDefault());
        cfg.appraisalOpacity.set(cfg.appraisalOpacity.getDefault());
        cfg.hudX.set(cfg.hudX.getDefault());
        cfg.hudY.set(cfg.hudY.getDefault());
        cfg.skillsX.set(cfg.skillsX.getDefault());
        cfg.skillsY.set(cfg.skillsY.getDefault());
    }
}
