// Stand-in for net.minecraft.world.item.DyeColor: the sixteen dye colours, by id.
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

/**
 * Constants here hold only a name; Minecraft's DyeColor also holds each colour's RGB values and
 * map colour.
 */
public enum DyeColor implements StringRepresentable {
    WHITE("white"),
    ORANGE("orange"),
    MAGENTA("magenta"),
    LIGHT_BLUE("light_blue"),
    YELLOW("yellow"),
    LIME("lime"),
    PINK("pink"),
    GRAY("gray"),
    LIGHT_GRAY("light_gray"),
    CYAN("cyan"),
    PURPLE("purple"),
    BLUE("blue"),
    BROWN("brown"),
    GREEN("green"),
    RED("red"),
    BLACK("black");

    private final String name;

    DyeColor(String name) {
        this.name = name;
    }

    public int getId() { return m_41060_(); }
    public int m_41060_() { return ordinal(); }

    public String getName() { return m_41065_(); }
    public String m_41065_() { return name; }

    /** Out-of-range ids give WHITE. */
    public static DyeColor byId(int id) { return m_41053_(id); }
    public static DyeColor m_41053_(int id) {
        DyeColor[] all = values();
        return id < 0 || id >= all.length ? WHITE : all[id];
    }

    @Override
    public String m_7912_() { return name; }

    @Override
    public String toString() { return name; }
}
