package com.github.jalrovia.tensura.item.custom;

import net.minecraft.world.item.Item;

/**
 * Elemental core. Slotting puts cores of this kind into gear, and an elemental spirit turns a held
 * core into its own element.
 */
public class ElementCoreItem extends Item {
    public ElementCoreItem(Properties pProperties) {
        // This has no behaviour of its own; properties come from the caller.
        super(pProperties);
    }
}
