// Stand-in for net.minecraftforge.common.util.INBTSerializable: the host class this program names (not the real one).
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
}
