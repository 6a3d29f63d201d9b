// Stand-in for net.minecraftforge.common.util.LazyOptional: the host class this program names (not the real one).
package net.minecraftforge.common.util;

public class LazyOptional<T> {
}
