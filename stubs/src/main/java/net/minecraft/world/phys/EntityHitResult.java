// Stand-in for net.minecraft.world.phys.EntityHitResult: the host class this program names (not the real one).
package net.minecraft.world.phys;

public class EntityHitResult {
}
