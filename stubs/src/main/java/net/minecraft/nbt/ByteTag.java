// Stand-in for net.minecraft.nbt.ByteTag: a byte value tag (type id 1).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    public ByteTag(byte value) { super(value); }

    public static ByteTag valueOf(byte value) { return new ByteTag(value); }

    @Override public byte getId() { return 1; }
    @Override public ByteTag copy() { return this; }
    @Override public ByteTag m_6426_() { return copy(); }
}
