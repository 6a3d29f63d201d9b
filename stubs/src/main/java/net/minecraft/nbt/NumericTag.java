// Stand-in for net.minecraft.nbt.NumericTag: a number tag (byte, short, int, long, float or double) holding one value.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected final Number value;

    protected NumericTag(Number value) { this.value = value; }

    public Number getAsNumber() { return value; }
    public byte getAsByte() { return value.byteValue(); }
    public short getAsShort() { return value.shortValue(); }
    public int getAsInt() { return value.intValue(); }
    public long getAsLong() { return value.longValue(); }
    public float getAsFloat() { return value.floatValue(); }
    public double getAsDouble() { return value.doubleValue(); }

    /**
     * Bare number text, such as 1, without Minecraft's b, s, L, f or d suffix.
     */
    @Override public String getAsString() { return String.valueOf(value); }
    @Override public String toString() { return getAsString(); }
    @Override public boolean equals(Object o) { return o instanceof NumericTag t && t.getId() == getId() && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
