// Stand-in for net.minecraft.world.phys.HitResult: the host class this program names (not the real one).
package net.minecraft.world.phys;

public class HitResult {
}
