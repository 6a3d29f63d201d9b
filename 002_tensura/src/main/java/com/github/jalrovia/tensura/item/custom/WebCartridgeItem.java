package com.github.jalrovia.tensura.item.custom;

import net.minecraft.world.item.Item;

/**
 * Ammunition the web gun looks for in the offhand first, then in the inventory.
 */
public class WebCartridgeItem extends Item {
    public WebCartridgeItem(Properties pProperties) {
        // This has no behaviour of its own; properties come from the caller.
        super(pProperties);
    }
}
