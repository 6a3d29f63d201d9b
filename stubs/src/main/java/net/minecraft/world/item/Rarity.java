// Stand-in for net.minecraft.world.item.Rarity: how rare an item reads as, with the colour its name shows in.
// A class rather than an enum so that create(...) can add the mod's own rarities (Forge extends the enum at run time).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public final class Rarity {
    private static final List<Rarity> VALUES = new ArrayList<>();

    public static final Rarity COMMON = new Rarity("COMMON", ChatFormatting.WHITE);
    public static final Rarity UNCOMMON = new Rarity("UNCOMMON", ChatFormatting.YELLOW);
    public static final Rarity RARE = new Rarity("RARE", ChatFormatting.AQUA);
    public static final Rarity EPIC = new Rarity("EPIC", ChatFormatting.LIGHT_PURPLE);

    private final String name;
    private final int ordinal;
    public final ChatFormatting color;

    private Rarity(String name, ChatFormatting color) {
        this.name = name;
        this.color = color;
        synchronized (VALUES) {
            this.ordinal = VALUES.size();
            VALUES.add(this);
        }
    }

    /** Forge: a new rarity with its name and colour. */
    public static Rarity create(String name, ChatFormatting color) {
        return new Rarity(name, color);
    }

    public static Rarity[] values() {
        synchronized (VALUES) {
            return VALUES.toArray(new Rarity[0]);
        }
    }

    public String name() { return name; }

    public int ordinal() { return ordinal; }

    public ChatFormatting color() { return color; }

    @Override
    public String toString() { return name; }
}
