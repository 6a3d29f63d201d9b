package com.renritix.item;

import net.minecraft.world.item.Item;

/**
 * Break and rebuild manual; registered in CultivationItems and bought by librarians for emeralds
 * (VillagerTradeEventHandler).
 */
public class BreakAndRebuildManualItem extends Item {
    /**
     * Adds no behaviour; everything comes from the properties passed in.
     */
    public BreakAndRebuildManualItem(Properties properties) {
        super(properties);
    }
}
