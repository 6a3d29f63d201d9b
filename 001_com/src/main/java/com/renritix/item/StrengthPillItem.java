package com.renritix.item;

import net.minecraft.world.item.Item;

/**
 * Strength pill; eaten as food with the properties CultivationItems gives it.
 */
public class StrengthPillItem extends Item {
    /**
     * No behaviour of its own; the food comes from its properties.
     */
    public StrengthPillItem(Properties properties) {
        super(properties);
    }
}
