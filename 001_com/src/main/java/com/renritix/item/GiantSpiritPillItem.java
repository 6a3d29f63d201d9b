package com.renritix.item;

import net.minecraft.world.item.Item;

/**
 * Giant spirit pill; eaten as food, and consumed by the Golden Core evolution requirement.
 */
public class GiantSpiritPillItem extends Item {
    /**
     * No behaviour of its own; the food comes from its properties.
     */
    public GiantSpiritPillItem(Properties properties) {
        super(properties);
    }
}
