package com.renritix.item;

import net.minecraft.world.item.Item;

/**
 * Spirit cleansing pill; eaten as food with the properties CultivationItems gives it.
 */
public class SpiritCleansingPillItem extends Item {
    /**
     * No behaviour of its own; the food comes from its properties.
     */
    public SpiritCleansingPillItem(Properties properties) {
        super(properties);
    }
}
