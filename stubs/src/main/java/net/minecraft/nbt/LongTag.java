// Stand-in for net.minecraft.nbt.LongTag: a long value tag (type id 4).
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    public LongTag(long value) { super(value); }

    public static LongTag valueOf(long value) { return new LongTag(value); }

    @Override public byte getId() { return 4; }
    @Override public LongTag copy() { return this; }
    @Override public LongTag m_6426_() { return copy(); }
}
