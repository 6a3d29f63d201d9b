// Stand-in for net.minecraftforge.fluids.FluidType: the host class this program names (not the real one).
package net.minecraftforge.fluids;

public class FluidType {
}
