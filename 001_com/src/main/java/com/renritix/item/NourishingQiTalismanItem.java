package com.renritix.item;

import net.minecraft.world.item.Item;

/**
 * 养气符 - Nourishing qi talisman; registered in CultivationItems (stacks of 16).
 */
public class NourishingQiTalismanItem extends Item {
    public NourishingQiTalismanItem(Properties properties) {
        super(properties);
    }
}
