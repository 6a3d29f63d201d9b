// Stand-in for net.minecraft.world.level.material.MaterialColor: the host class this program names (not the real one).
package net.minecraft.world.level.material;

public class MaterialColor {
}
