// Stand-in for net.minecraft.stats.Stats: the vanilla stat types the sources use.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    /** Times an item was used. */
    public static final StatType<Item> ITEM_USED = new StatType<>("minecraft:used");
    public static final StatType<Item> f_12982_ = ITEM_USED;
    /** Stats with no item or entity behind them, keyed by their id (the mod registers its own). */
    public static final StatType<net.minecraft.resources.ResourceLocation> CUSTOM = new StatType<>("minecraft:custom");
}
