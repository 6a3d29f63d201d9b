package com.renritix.item;

import net.minecraft.world.item.Item;

/**
 * 万魂幡 - Ten thousand soul banner item; registered in CultivationItems, not stackable.
 */
public class TenThousandSoulBannerItem extends Item {
    /**
     * No behaviour of its own; stack size comes from its properties.
     */
    public TenThousandSoulBannerItem(Properties properties) {
        super(properties);
    }
}
