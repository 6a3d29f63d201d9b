// Stand-in for net.minecraft.nbt.ShortTag: a short value tag (type id 2).
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    public ShortTag(short value) { super(value); }

    public static ShortTag valueOf(short value) { return new ShortTag(value); }

    @Override public byte getId() { return 2; }
    @Override public ShortTag copy() { return this; }
    @Override public ShortTag m_6426_() { return copy(); }
}
