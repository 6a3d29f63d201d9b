package com.renritix.item;

import net.minecraft.world.item.Item;

/**
 * Stellar core pill; eaten as food with the properties CultivationItems gives it. PlayerEvents keeps
 * its item cooldown across death and relog.
 */
public class StellarCorePillItem extends Item {
    public StellarCorePillItem(Properties properties) {
        super(properties);
    }
}
