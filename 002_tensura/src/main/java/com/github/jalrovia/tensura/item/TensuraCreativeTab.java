package com.github.jalrovia.tensura.item;

import net.minecraft.world.item.CreativeModeTab;

/**
 * The mod's creative tabs. Items pick one through Item.Properties.m_41491_; the label becomes the
 * "itemGroup.<label>" lang key.
 */
public class TensuraCreativeTab {
    /**
     * Each label must match a lang entry. For example, "tensura.blocks" is shown through
     * "itemGroup.tensura.blocks".
     */
    public static final CreativeModeTab BLOCKS = new CreativeModeTab("tensura.blocks");
    public static final CreativeModeTab GEAR = new CreativeModeTab("tensura.gear");
    public static final CreativeModeTab ARMOUR = new CreativeModeTab("tensura.armour");
    public static final CreativeModeTab CONSUMABLES = new CreativeModeTab("tensura.consumables");
    public static final CreativeModeTab MISCELLANEOUS = new CreativeModeTab("tensura.miscellaneous");
}
