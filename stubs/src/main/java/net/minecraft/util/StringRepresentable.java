// Stand-in for net.minecraft.util.StringRepresentable: the host class this program names (not the real one).
package net.minecraft.util;

public interface StringRepresentable {
}
