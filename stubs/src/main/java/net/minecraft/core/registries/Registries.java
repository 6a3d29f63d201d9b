// Stand-in for net.minecraft.core.registries.Registries: the host class this program names (not the real one).
package net.minecraft.core.registries;

public class Registries {
}
