package com.github.jalrovia.tensura.util;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;

/**
 * The mod's own item rarities, added to the host's Rarity; the colour is the one an item's name
 * is shown in.
 */
public class TensuraRarity {
    /**
     * One-of-a-kind gear, such as the pierrot masks and the web gun.
     */
    public static final Rarity UNIQUE = Rarity.create("TENSURA_UNIQUE", ChatFormatting.GOLD);
    /**
     * Smithing schematics.
     */
    public static final Rarity SCHEMATIC = Rarity.create("TENSURA_SCHEMATIC", ChatFormatting.AQUA);
}
