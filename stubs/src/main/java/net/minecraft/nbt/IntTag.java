// Stand-in for net.minecraft.nbt.IntTag: a int value tag (type id 3).
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    public IntTag(int value) { super(value); }

    public static IntTag valueOf(int value) { return new IntTag(value); }

    @Override public byte getId() { return 3; }
    @Override public IntTag copy() { return this; }
    @Override public IntTag m_6426_() { return copy(); }
}
