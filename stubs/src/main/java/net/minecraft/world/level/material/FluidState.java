// Stand-in for net.minecraft.world.level.material.FluidState: the host class this program names (not the real one).
package net.minecraft.world.level.material;

public class FluidState {
}
