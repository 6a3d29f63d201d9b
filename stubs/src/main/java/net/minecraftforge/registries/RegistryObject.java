// Stand-in for net.minecraftforge.registries.RegistryObject: the host class this program names (not the real one).
package net.minecraftforge.registries;

public class RegistryObject<T> {
}
