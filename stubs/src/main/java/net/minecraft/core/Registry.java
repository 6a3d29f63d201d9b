// Stand-in for net.minecraft.core.Registry: the host class this program names (not the real one).
package net.minecraft.core;

public class Registry<T> {
}
