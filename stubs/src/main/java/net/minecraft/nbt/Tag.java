// Stand-in for net.minecraft.nbt.Tag: the host class this program names (not the real one).
package net.minecraft.nbt;

public class Tag {
}
