// Stand-in for net.minecraft.network.chat.Style: an immutable text style (colour and bold/italic flags); the with* methods return changed copies.
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;

public class Style {
    public static final Style EMPTY = new Style(null, false, false);
    public static final Style f_131099_ = EMPTY;

    private final Integer color;
    private final boolean bold;
    private final boolean italic;

    private Style(Integer color, boolean bold, boolean italic) { this.color = color; this.bold = bold; this.italic = italic; }

    /** RGB colour, or null when none is set. */
    public Integer getColor() { return color; }
    public boolean isBold() { return bold; }
    public boolean isItalic() { return italic; }
    public boolean isEmpty() { return this.equals(EMPTY); }

    public Style withColor(int rgb) { return new Style(rgb, bold, italic); }
    public Style withColor(ChatFormatting format) { return format.getColor() == null ? this : withColor(format.getColor().intValue()); }
    /**
     * Null gives false here; vanilla keeps null as unset, inherited from a parent style.
     */
    public Style withBold(Boolean value) { return new Style(color, value != null && value, italic); }
    public Style withItalic(Boolean value) { return new Style(color, bold, value != null && value); }

    /** A colour sets the colour, BOLD/ITALIC set the flag, RESET clears everything. */
    public Style applyFormat(ChatFormatting format) {
        if (format == ChatFormatting.RESET) return EMPTY;
        if (format == ChatFormatting.BOLD) return withBold(true);
        if (format == ChatFormatting.ITALIC) return withItalic(true);
        return withColor(format);
    }

    public Style applyFormats(ChatFormatting... formats) {
        Style s = this;
        for (ChatFormatting f : formats) s = s.applyFormat(f);
        return s;
    }

    public Style m_131140_(ChatFormatting format) { return applyFormat(format); }

    @Override public boolean equals(Object o) { return o instanceof Style s && Objects.equals(s.color, color) && s.bold == bold && s.italic == italic; }
    @Override public int hashCode() { return Objects.hash(color, bold, italic); }
    @Override public String toString() { return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + "}"; }
}
