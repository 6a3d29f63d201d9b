// Stand-in for net.minecraft.world.level.material.MapColor: the host class this program names (not the real one).
package net.minecraft.world.level.material;

public class MapColor {
}
