// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow: the host class this program names (not the real one).
package net.minecraft.world.entity.projectile;

public class AbstractArrow {
}
