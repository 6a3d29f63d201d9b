// Stand-in for net.minecraft.world.ContainerHelper: the host class this program names (not the real one).
package net.minecraft.world;

public class ContainerHelper {
}
