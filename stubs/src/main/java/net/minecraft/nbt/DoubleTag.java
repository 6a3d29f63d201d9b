// Stand-in for net.minecraft.nbt.DoubleTag: a double value tag (type id 6).
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    public DoubleTag(double value) { super(value); }

    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }

    @Override public byte getId() { return 6; }
    @Override public DoubleTag copy() { return this; }
    @Override public DoubleTag m_6426_() { return copy(); }
}
