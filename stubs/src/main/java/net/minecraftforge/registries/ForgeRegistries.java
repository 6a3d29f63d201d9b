// Stand-in for net.minecraftforge.registries.ForgeRegistries: the host class this program names (not the real one).
package net.minecraftforge.registries;

public class ForgeRegistries {
}
