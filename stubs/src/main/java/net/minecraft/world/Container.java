// Stand-in for net.minecraft.world.Container: the host class this program names (not the real one).
package net.minecraft.world;

public interface Container {
}
