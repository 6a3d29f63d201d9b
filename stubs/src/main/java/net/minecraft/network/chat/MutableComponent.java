// Stand-in for net.minecraft.network.chat.MutableComponent: a component with a literal text or translation key (plus arguments), a style and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    protected MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args == null ? new Object[0] : args;
    }

    public static MutableComponent ofLiteral(String text) { return new MutableComponent(text == null ? "" : text, null, null); }

    public static MutableComponent ofTranslatable(String key, Object... args) { return new MutableComponent(null, key, args); }

    /** The translation key, or null for a literal. */
    public String getKey() { return key; }

    public Object[] getArgs() { return args.clone(); }

    /** This component's own text, without siblings. */
    public String getContentString() {
        if (key == null) return text;
        if (args.length == 0) return key;
        // Vanilla fills in the language's translation with the arguments; here key "a.b" with
        // arguments "x" and 1 reads "a.b[x, 1]".
        StringBuilder b = new StringBuilder(key).append('[');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) b.append(", ");
            b.append(args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
        }
        return b.append(']').toString();
    }

    @Override public String getString() {
        StringBuilder b = new StringBuilder(getContentString());
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }

    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }

    @Override public MutableComponent plainCopy() { return new MutableComponent(text, key, args.clone()); }

    @Override public MutableComponent copy() {
        MutableComponent c = plainCopy();
        c.style = style;
        for (Component s : siblings) c.siblings.add(s.copy());
        return c;
    }

    public MutableComponent setStyle(Style style) { this.style = style == null ? Style.EMPTY : style; return this; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent append(String text) { return append(Component.literal(text)); }
    public MutableComponent withStyle(Style style) { return setStyle(style); }
    public MutableComponent withStyle(UnaryOperator<Style> change) { return setStyle(change.apply(style)); }
    public MutableComponent withStyle(ChatFormatting format) { return setStyle(style.applyFormat(format)); }
    public MutableComponent withStyle(ChatFormatting... formats) { return setStyle(style.applyFormats(formats)); }

    public MutableComponent m_6270_(Style style) { return setStyle(style); }
    public MutableComponent m_7220_(Component sibling) { return append(sibling); }
    public MutableComponent m_130946_(String text) { return append(text); }
    public MutableComponent m_130948_(Style style) { return withStyle(style); }
    public MutableComponent m_130938_(UnaryOperator<Style> change) { return withStyle(change); }
    public MutableComponent m_130940_(ChatFormatting format) { return withStyle(format); }
    public MutableComponent m_130944_(ChatFormatting... formats) { return withStyle(formats); }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && java.util.Objects.equals(m.text, text) && java.util.Objects.equals(m.key, key)
                && Arrays.equals(m.args, args) && m.style.equals(style) && m.siblings.equals(siblings);
    }

    @Override public int hashCode() { return getString().hashCode(); }
    @Override public String toString() { return getString(); }
}
