// Stand-in for net.minecraft.world.item.Rarity: how rare an item reads as, with the colour its name shows in.
// A class rather than an enum so that create(...) can add the mod's own rarities (Forge extends the enum at run time).
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

/**
 * Unlike the enum, this has no values(), valueOf() or ordinal().
 */
public final class Rarity {
    public static final Rarity COMMON = new Rarity("COMMON", ChatFormatting.WHITE);
    public static final Rarity UNCOMMON = new Rarity("UNCOMMON", ChatFormatting.YELLOW);
    public static final Rarity RARE = new Rarity("RARE", ChatFormatting.AQUA);
    public static final Rarity EPIC = new Rarity("EPIC", ChatFormatting.LIGHT_PURPLE);

    private final String name;
    public final ChatFormatting color;

    private Rarity(String name, ChatFormatting color) {
        this.name = name;
        this.color = color;
    }

    /** Forge: a new rarity with its name and colour. */
    public static Rarity create(String name, ChatFormatting color) {
        return new Rarity(name, color);
    }

    @Override
    public String toString() { return name; }
}
