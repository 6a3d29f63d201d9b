// Stand-in for net.minecraft.nbt.StringTag: a string value tag (type id 8).
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    /**
     * Null becomes an empty string here; Minecraft's string tag rejects null.
     */
    public StringTag(String value) { this.value = value == null ? "" : value; }

    public static StringTag valueOf(String value) { return new StringTag(value); }

    @Override public byte getId() { return TAG_STRING; }
    @Override public StringTag copy() { return this; }
    @Override public StringTag m_6426_() { return copy(); }
    @Override public String getAsString() { return value; }
    @Override public String toString() { return '"' + value + '"'; }
    @Override public boolean equals(Object o) { return o instanceof StringTag t && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
