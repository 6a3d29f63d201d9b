package com.renritix.item;

import net.minecraft.world.item.Item;

/**
 * Heaven cleansing elixir; eaten as food with the properties CultivationItems gives it.
 */
public class HeavenCleansingElixirItem extends Item {
    /**
     * No behaviour of its own; the food comes from its properties.
     */
    public HeavenCleansingElixirItem(Properties properties) {
        super(properties);
    }
}
