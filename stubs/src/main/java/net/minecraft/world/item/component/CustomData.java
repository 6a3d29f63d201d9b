// Stand-in for net.minecraft.world.item.component.CustomData: an immutable holder of a stack's free-form NBT (NeoForge era).
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public final class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());

    private final CompoundTag tag;

    private CustomData(CompoundTag tag) {
        this.tag = tag;
    }

    /** Keeps a copy of the tag. */
    public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }

    /** A copy the caller may change. */
    public CompoundTag copyTag() { return tag.copy(); }

    public boolean isEmpty() { return tag.isEmpty(); }

    public boolean contains(String key) { return tag.contains(key); }

    @Override
    public boolean equals(Object o) { return o instanceof CustomData c && c.tag.equals(tag); }

    @Override
    public int hashCode() { return tag.hashCode(); }

    @Override
    public String toString() { return tag.toString(); }
}
