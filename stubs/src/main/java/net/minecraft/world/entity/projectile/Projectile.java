// Stand-in for net.minecraft.world.entity.projectile.Projectile: the host class this program names (not the real one).
package net.minecraft.world.entity.projectile;

public class Projectile {
}
