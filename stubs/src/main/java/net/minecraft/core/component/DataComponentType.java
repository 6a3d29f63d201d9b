// Stand-in for net.minecraft.core.component.DataComponentType: the host class this program names (not the real one).
package net.minecraft.core.component;

public class DataComponentType<T> {
}
