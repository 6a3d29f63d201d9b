// Stand-in for net.minecraft.nbt.IntArrayTag: an int array tag (type id 11); UUIDs are kept as four ints in one.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] value;

    public IntArrayTag(int[] value) { this.value = value.clone(); }

    /**
     * This returns a copy here, while the game returns the stored array itself.
     */
    public int[] getAsIntArray() { return value.clone(); }

    @Override public byte getId() { return TAG_INT_ARRAY; }
    @Override public IntArrayTag copy() { return new IntArrayTag(value); }
    @Override public IntArrayTag m_6426_() { return copy(); }
    @Override public String getAsString() { return Arrays.toString(value); }
    @Override public String toString() { return getAsString(); }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.value, value); }
    @Override public int hashCode() { return Arrays.hashCode(value); }
}
