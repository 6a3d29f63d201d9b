// Stand-in for net.minecraft.nbt.FloatTag: a float value tag (type id 5).
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    public FloatTag(float value) { super(value); }

    public static FloatTag valueOf(float value) { return new FloatTag(value); }

    @Override public byte getId() { return 5; }
    @Override public FloatTag copy() { return this; }
    @Override public FloatTag m_6426_() { return copy(); }
}
