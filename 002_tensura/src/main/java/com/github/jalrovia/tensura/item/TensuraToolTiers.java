/*
 * Registers eight custom tool tiers with Forge's TierSortingRegistry as static fields, so each
 * tier is built and placed in the sort order the first time this class is initialized. Each tier
 * pairs a ForgeTier, whose repair ingredient comes from a lambda over a TensuraMaterialItems
 * ingot, with an ID from tierId and with the tiers it must sort after and before. The resulting
 * chain runs iron, silver, diamond, low magisteel, netherite, high magisteel, mithril, orichalcum,
 * pure magisteel, adamantite, hihiirokane, then UNIQUE_ID.
 */
package com.github.jalrovia.tensura.item;

import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.TierSortingRegistry;

public class TensuraToolTiers {
    //Unique tier just so it appears after Hihiirokane
    private static final ResourceLocation UNIQUE_ID = tierId("unique");

    private static final ResourceLocation SILVER_ID = tierId("silver");

    /**
     * Every ID field sits above every tier field because static fields initialize in textual
     * order; an ID moved below a tier that lists it would still be null when List.of receives it,
     * and List.of throws on null.
     */
    private static final ResourceLocation LOW_MAGISTEEL_ID = tierId("low_magisteel");
    private static final ResourceLocation HIGH_MAGISTEEL_ID = tierId("high_magisteel");
    private static final ResourceLocation MITHRIL_ID = tierId("mithril");
    private static final ResourceLocation ORICHALCUM_ID = tierId("orichalcum");
    private static final ResourceLocation PURE_MAGISTEEL_ID = tierId("pure_magisteel");
    /**
     * The path is spelled adamanite, and anything matching this tier by ID must use that exact
     * path.
     */
    private static final ResourceLocation ADAMANTITE_ID = tierId("adamanite");
    private static final ResourceLocation HIHIIROKANE_ID = tierId("hihiirokane");

    /**
     * Puts every tier under the tensura namespace with a tier/ prefix, so "mithril" becomes
     * tensura:tier/mithril.
     */
    private static ResourceLocation tierId(String tierName) {
        return new ResourceLocation("tensura", "tier/" + tierName);
    }

    /**
     * ForgeTier arguments are, in order, level, durability, speed, attack damage bonus,
     * enchantability, the block tag for the tier, and a repair ingredient supplier; the lambda
     * means the ingot's get() runs only when the ingredient is requested, not during class
     * initialization. The two lists are the tiers to sort after and before, and here vanilla iron
     * and diamond are named with the default minecraft namespace.
     */
    public static final Tier SILVER = TierSortingRegistry.registerTier(
            new ForgeTier(
                    1,
                    150,
                    10F,
                    2F,
                    20,
                    Tags.Blocks.NEEDS_GOLD_TOOL,
                    () -> Ingredient.m_43929_(TensuraMaterialItems.SILVER_INGOT.get())
            ),
            SILVER_ID,
            List.of(new ResourceLocation("iron")),
            List.of(new ResourceLocation("diamond"))
    );

    /**
     * Sorted between vanilla diamond and netherite while using level 3 and the netherite block
     * tag.
     */
    public static final Tier LOW_MAGISTEEL = TierSortingRegistry.registerTier(
            new ForgeTier(
                    3,
                    1800, // durabilty
                    8F, //speed
                    8F, //atk damage
                    25, //enchantibility
                    Tags.Blocks.NEEDS_NETHERITE_TOOL,
                    () -> Ingredient.m_43929_(TensuraMaterialItems.LOW_MAGISTEEL_INGOT.get())
            ),
            LOW_MAGISTEEL_ID,
            List.of(new ResourceLocation("diamond")),
            List.of(new ResourceLocation("netherite"))
    );

    /**
     * First tier to use TensuraTags NEEDS_MAGISTEEL_TOOL; it and each later tier in this class
     * share that tag, so they differ in level, stats and sort position rather than in the tag they
     * name.
     */
    public static final Tier HIGH_MAGISTEEL = TierSortingRegistry.registerTier(
            new ForgeTier(
                    4,
                    2500, //durability
                    12F, //speed
                    16F, //atk damage
                    30, //enchantibility
                    TensuraTags.Blocks.NEEDS_MAGISTEEL_TOOL,
                    () -> Ingredient.m_43929_(TensuraMaterialItems.HIGH_MAGISTEEL_INGOT.get())
            ),
            HIGH_MAGISTEEL_ID,
            List.of(new ResourceLocation("netherite")),
            List.of(MITHRIL_ID)
    );

    /**
     * From here on, each tier names its modded neighbours by ID, which forms a linked chain;
     * inserting a tier means editing the before list of the tier below it and the after list of
     * the tier above it.
     */
    public static final Tier MITHRIL = TierSortingRegistry.registerTier(
            new ForgeTier(
                    5,
                    2700, //durability
                    14F, //speed
                    22F, //atk damage
                    35, //enchantibility
                    TensuraTags.Blocks.NEEDS_MAGISTEEL_TOOL,
                    () -> Ingredient.m_43929_(TensuraMaterialItems.MITHRIL_INGOT.get())
            ),
            MITHRIL_ID,
            List.of(HIGH_MAGISTEEL_ID),
            List.of(ORICHALCUM_ID)
    );

    public static final Tier ORICHALCUM = TierSortingRegistry.registerTier(
            new ForgeTier(
                    6,
                    2800, //durability
                    16F, //speed
                    26F, //atk damage
                    40, //enchantibility
                    TensuraTags.Blocks.NEEDS_MAGISTEEL_TOOL,
                    () -> Ingredient.m_43929_(TensuraMaterialItems.ORICHALCUM_INGOT.get())
            ),
            ORICHALCUM_ID,
            List.of(MITHRIL_ID),
            List.of(PURE_MAGISTEEL_ID)
    );

    public static final Tier PURE_MAGISTEEL = TierSortingRegistry.registerTier(
            new ForgeTier(
                    7,
                    3000, //durability
                    20F, //speed
                    30F, //atk damage
                    40, //enchantibility
                    TensuraTags.Blocks.NEEDS_MAGISTEEL_TOOL,
                    () -> Ingredient.m_43929_(TensuraMaterialItems.PURE_MAGISTEEL_INGOT.get())
            ),
            PURE_MAGISTEEL_ID,
            List.of(ORICHALCUM_ID),
            List.of(ADAMANTITE_ID)
    );

    public static final Tier ADAMANTITE = TierSortingRegistry.registerTier(
            new ForgeTier(
                    8,
                    3200, //durability
                    24F, //speed
                    46F, //atk damage
                    45, //enchantibility
                    TensuraTags.Blocks.NEEDS_MAGISTEEL_TOOL,
                    () -> Ingredient.m_43929_(TensuraMaterialItems.ADAMANTITE_INGOT.get())
            ),
            ADAMANTITE_ID,
            List.of(PURE_MAGISTEEL_ID),
            List.of(HIHIIROKANE_ID)
    );

    /**
     * Sorts before UNIQUE_ID, which no tier field in this class registers under its own name.
     */
    public static final Tier HIHIIROKANE = TierSortingRegistry.registerTier(
            new ForgeTier(
                    9,
                    3600, //durability
                    27F, //speed
                    76F, //atk damage
                    50, //enchantibility
                    TensuraTags.Blocks.NEEDS_MAGISTEEL_TOOL,
                    () -> Ingredient.m_43929_(TensuraMaterialItems.HIHIIROKANE_INGOT.get())
            ),
            HIHIIROKANE_ID,
            List.of(ADAMANTITE_ID),
            List.of(UNIQUE_ID)
    );
}
