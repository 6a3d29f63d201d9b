// Stand-in for net.minecraft.world.Containers: the host class this program names (not the real one).
package net.minecraft.world;

public class Containers {
}
