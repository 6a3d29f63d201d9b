// Stand-in for net.minecraft.world.phys.shapes.Shapes: the host class this program names (not the real one).
package net.minecraft.world.phys.shapes;

public class Shapes {
}
