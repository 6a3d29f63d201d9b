// Stand-in for net.minecraft.world.level.material.Fluids: the host class this program names (not the real one).
package net.minecraft.world.level.material;

public class Fluids {
}
