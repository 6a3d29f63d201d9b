package com.renritix.item;

import net.minecraft.world.item.Item;

/**
 * 引雷符 - Thunder talisman; registered in CultivationItems (stacks of 8).
 */
public class ThunderTalismanItem extends Item {
    public ThunderTalismanItem(Properties properties) {
        super(properties);
    }
}
