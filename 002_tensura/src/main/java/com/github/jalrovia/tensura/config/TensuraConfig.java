/*
 * Builds one Forge config spec split into named sections, and exposes the object for each section
 * as a public final field of a single shared instance. The static initializer hands a fresh
 * builder to the private constructor. The constructor creates each section object between a
 * matching push and pop, so that section's values sit under its own path. The finished spec and
 * the instance come back together as one pair.
 */
package com.github.jalrovia.tensura.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class TensuraConfig {
    /**
     * Instance whose section fields were built against the same builder that produced SPEC.
     */
    public static final TensuraConfig INSTANCE;
    public static final ForgeConfigSpec SPEC;

    public final AttributeConfig attributeConfig;
    public final AwakeningConfig awakeningConfig;
    public final BlocksConfig blocksConfig;
    public final EntitiesConfig entitiesConfig;
    public final MobEffectConfig mobEffectConfig;
    public final RacesConfig racesConfig;
    public final ItemsConfig itemsConfig;
    public final SkillsConfig skillsConfig;
    public final ArtsConfig artsConfig;
    public final EnchantmentsConfig enchantmentsConfig;
    public final MagiculeConfig magiculeConfig;
    public final NamingConfig namingConfig;
    public final MiscConfig miscConfig;

    static {
        // configure runs the constructor once with this builder, then builds the spec from
        // everything it defined.
        Pair<TensuraConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(TensuraConfig::new);
        INSTANCE = specPair.getLeft();
        SPEC = specPair.getRight();
    }

    /**
     * Private so the only instance is the one made by the static initializer.
     */
    private TensuraConfig(ForgeConfigSpec.Builder builder) {
        // Each section object defines its entries on the builder while this path is pushed, e.g.
        // under "attributes".
        builder.push("attributes");
        this.attributeConfig = new AttributeConfig(builder);
        // Every push needs its pop here, otherwise the next section would nest under the previous
        // one's path.
        builder.pop();

        builder.push("awakening");
        this.awakeningConfig = new AwakeningConfig(builder);
        builder.pop();

        // Section path names need not match field names: this one is "block" while the field is
        // blocksConfig.
        builder.push("block");
        this.blocksConfig = new BlocksConfig(builder);
        builder.pop();

        builder.push("effects");
        this.mobEffectConfig = new MobEffectConfig(builder);
        builder.pop();

        builder.push("entities");
        this.entitiesConfig = new EntitiesConfig(builder);
        builder.pop();

        builder.push("races");
        this.racesConfig = new RacesConfig(builder);
        builder.pop();

        builder.push("items");
        this.itemsConfig = new ItemsConfig(builder);
        builder.pop();

        builder.push("skills");
        this.skillsConfig = new SkillsConfig(builder);
        builder.pop();

        builder.push("arts");
        this.artsConfig = new ArtsConfig(builder);
        builder.pop();

        builder.push("enchantments");
        this.enchantmentsConfig = new EnchantmentsConfig(builder);
        builder.pop();

        builder.push("magicule");
        this.magiculeConfig = new MagiculeConfig(builder);
        builder.pop();

        builder.push("naming");
        this.namingConfig = new NamingConfig(builder);
        builder.pop();

        builder.push("misc");
        this.miscConfig = new MiscConfig(builder);
        builder.pop();
    }
}
