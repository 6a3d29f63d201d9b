// Stand-in for net.minecraft.nbt.Tag: the base of the map/list backed NBT tags, with the tag type ids.
package net.minecraft.nbt;

public interface Tag {
    int TAG_END = 0;
    int TAG_BYTE = 1;
    int TAG_SHORT = 2;
    int TAG_INT = 3;
    int TAG_LONG = 4;
    int TAG_FLOAT = 5;
    int TAG_DOUBLE = 6;
    int TAG_BYTE_ARRAY = 7;
    int TAG_STRING = 8;
    int TAG_LIST = 9;
    int TAG_COMPOUND = 10;
    int TAG_INT_ARRAY = 11;
    int TAG_LONG_ARRAY = 12;
    int TAG_ANY_NUMERIC = 99;

    byte getId();

    /** Deep copy. */
    Tag copy();

    String getAsString();

    default byte m_7060_() { return getId(); }

    default Tag m_6426_() { return copy(); }

    default String m_7916_() { return getAsString(); }
}
