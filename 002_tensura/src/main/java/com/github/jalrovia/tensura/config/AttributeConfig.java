/*
 * Declares the attribute caps, the minimum size and the armor reduction limit in a Forge config
 * spec. The constructor runs while the spec builder is being assembled, and each field is later
 * read for its current value. Each section is opened with push and closed with a matching pop so
 * every setting lands in its own group, such as attributeMax.maxHP.
 */
package com.github.jalrovia.tensura.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class AttributeConfig{
    public final ForgeConfigSpec.DoubleValue maxHP;
    public final ForgeConfigSpec.DoubleValue maxAttack;
    public final ForgeConfigSpec.DoubleValue maxArmor;
    public final ForgeConfigSpec.DoubleValue maxToughness;
    public final ForgeConfigSpec.DoubleValue minimumSize;
    public final ForgeConfigSpec.DoubleValue armorReducedPercentage;

    public AttributeConfig(ForgeConfigSpec.Builder builder)
    {
        builder.push("attributeMax");
        this.maxHP = maxAttribute(builder, 1024, 30000, "maxHP");
        this.maxAttack = maxAttribute(builder,  2048, 10000, "maxAttack");
        this.maxArmor = maxAttribute(builder, 30, 1024, "maxArmor");
        this.maxToughness = maxAttribute(builder, 20, 1024, "maxToughness");
        builder.pop();
        builder.push("minimumSize");
        // Allows sizes from 0 to 10000, with a default of 0.15.
        this.minimumSize = builder.comment("The minimum size a player can get through races and skills")
                .defineInRange("minimumSize", 0.15D,  0D , 10000D);
        builder.pop();
        builder.push("armor");
        // Stored as armor.reducedPercentage, with a default of 80 and a limit of 0 to 100.
        this.armorReducedPercentage = reducedPercentage(builder, 80);
        builder.pop();

    }

    private ForgeConfigSpec.DoubleValue reducedPercentage(ForgeConfigSpec.Builder config, int value){
        return config
                .comment("The max percentage of damage getting reduced by armor points\nvanilla is 80\ndefault = " + value)
                .defineInRange("reducedPercentage", value, 0D, 100D);
    }

    /**
     * vanilla only feeds the comment text, and value is the default. For maxHP this writes
     * "vanilla is 1024" and "default = 30000", with an allowed range of 0 to 1000000000.
     */
    private ForgeConfigSpec.DoubleValue maxAttribute(ForgeConfigSpec.Builder config, int vanilla, int value, String path){
        return config
                .comment("The max value for this attribute\nvanilla is " + vanilla + "\ndefault = " + value)
                .defineInRange(path, value, 0D, 1000000000D);
    }
}
