// Stand-in for net.minecraftforge.registries.IForgeRegistry: the host class this program names (not the real one).
package net.minecraftforge.registries;

public class IForgeRegistry<T> {
}
