// Stand-in for net.minecraft.world.item.Rarity: how rare an item reads as.
package net.minecraft.world.item;

public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC
}
