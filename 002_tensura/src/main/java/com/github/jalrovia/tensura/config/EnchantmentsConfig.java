/*
 * Declares the enchantment options of a Forge config spec: how far Researcher-like skills may go
 * past an enchantment's maximum level, which enchantments those skills must avoid, the EP
 * thresholds for equipment tiers, the slotting cap, and four engraving pools by rarity. Each group
 * is wrapped in a push/pop pair. The four pools reuse the key "enchantments" and stay distinct
 * only because each sits under its own section, for example rareEngrave.enchantments. All lists
 * hold registry id strings, and every list validator accepts any element.
 */
package com.github.jalrovia.tensura.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class EnchantmentsConfig {
    public final ForgeConfigSpec.IntValue unique;
    public final ForgeConfigSpec.IntValue legendary;
    public final ForgeConfigSpec.IntValue god;

    public final ForgeConfigSpec.IntValue maxSlotting;

    public final ForgeConfigSpec.IntValue maxResearcherBonus;

    public final ForgeConfigSpec.ConfigValue<List<? extends String>> commonEnchantments;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> uncommonEnchantments;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> rareEnchantments;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> veryRareEnchantments;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> researcherBlacklist;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> researcherExceedingMaxBlacklist;

    public EnchantmentsConfig(ForgeConfigSpec.Builder builder){
        builder.push("researcherEnchant");
        // The range allows negative bonuses down to -255 as well as positive ones up to 255; the
        // default is 2.
        this.maxResearcherBonus = builder
                .comment("How many levels that Researcher and similar skills can go above the maximum level of an enchantment.")
                .defineInRange("maxResearcherBonus", 2, -255, 255);
        this.researcherBlacklist = builder
                .comment("Lists of enchantments that Researcher and similar skills cannot learn or enchant.")
                .defineList("blacklist", Arrays.asList("tensura:dead_end_rainbow", "tensura:holy_coat", "tensura:magic_interference", "tensura:tsukumogami"), (s) -> true);
        // Every enchantment in the four default engraving pools below also appears in this default
        // list.
        this.researcherExceedingMaxBlacklist = builder
                .comment("Lists of enchantments that Researcher and similar skills cannot learn or enchant above the enchantment's maximum level.")
                .defineList("maxLevelExceedingBlacklist", Arrays.asList("tensura:crushing", "tensura:sturdy", "tensura:swift", "tensura:magic_weapon", "tensura:holy_weapon",
                        "tensura:slotting", "tensura:breathing_support", "tensura:elemental_boost", "tensura:elemental_resistance", "tensura:energy_steal",
                        "tensura:barrier_piercing", "tensura:severance", "tensura:soul_eater"), (s) -> true);
        builder.pop();
        builder.push("enchantmentEP");
        // The defaults rise from 50000 to 250000 to 1000000 EP, but each threshold is
        // range-checked on its own from 0 to 1000000000, so nothing here keeps them in order.
        this.unique= builder
                .comment("The amount of EP needed to become a Unique Equipment")
                .defineInRange("uniqueEP", 50000,  0 , 1000000000);
        this.legendary= builder
                .comment("The amount of EP needed to become a Legend Equipment")
                .defineInRange("legendaryEP", 250000,  0, 1000000000);
        this.god= builder
                .comment("The amount of EP needed to become a God Equipment")
                .defineInRange("godEP", 1000000,  0, 1000000000);
        builder.pop();
        builder.push("maxSlotting");
        // The default cap is 3, bounded from 0 to 100.
        this.maxSlotting= builder
                .comment("The max level of Slotting a weapon can get for data pack")
                .defineInRange("maxSlotting", 3,  0, 100);
        builder.pop();
        builder.push("commonEngrave");
        this.commonEnchantments= builder
                .comment("Common engraving enchantments")
                .defineList("enchantments", Arrays.asList("tensura:crushing", "tensura:sturdy", "tensura:swift"), (s) -> true);
        builder.pop();
        builder.push("uncommonEngrave");
        // Entries may appear in more than one pool; slotting is in the uncommon, rare and very
        // rare defaults.
        this.uncommonEnchantments= builder
                .comment("Uncommon engraving enchantments")
                .defineList("enchantments", Arrays.asList("tensura:magic_weapon", "tensura:holy_weapon", "tensura:slotting", "tensura:breathing_support", "tensura:elemental_boost", "tensura:elemental_resistance"), (s) -> true);
        builder.pop();
        builder.push("rareEngrave");
        this.rareEnchantments = builder
                .comment("Rare engraving enchantments")
                .defineList("enchantments", Arrays.asList("tensura:energy_steal", "tensura:slotting", "tensura:barrier_piercing"), (s) -> true);
        builder.pop();
        builder.push("veryRareEngrave");
        this.veryRareEnchantments = builder
                .comment("Very rare engraving enchantments")
                .defineList("enchantments", Arrays.asList("tensura:severance", "tensura:soul_eater", "tensura:slotting", "tensura:elemental_boost", "tensura:elemental_resistance"), (s) -> true);
        builder.pop();
    }
}
