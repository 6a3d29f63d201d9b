// Stand-in for net.minecraft.world.phys.AABB: the host class this program names (not the real one).
package net.minecraft.world.phys;

public class AABB {
}
