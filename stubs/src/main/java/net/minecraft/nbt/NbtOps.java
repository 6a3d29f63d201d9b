// Stand-in for net.minecraft.nbt.NbtOps: the host class this program names (not the real one).
package net.minecraft.nbt;

public class NbtOps {
}
