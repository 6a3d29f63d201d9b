/*
 * Defines a tachi as a two-handed long sword whose fixed stats all go to TwoHandedLongSword's
 * constructor.
 */
package com.github.jalrovia.tensura.item.templates.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class SimpleTachiItem extends TwoHandedLongSword {
    public SimpleTachiItem(Tier pTier, Properties properties) {
        super(pTier, 5, (float) -2.6, 1, 20, 0, 4 ,(float )-2.8, 100, 100, properties);
    }
}
