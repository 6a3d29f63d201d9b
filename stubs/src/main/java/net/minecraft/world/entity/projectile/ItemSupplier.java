// Stand-in for net.minecraft.world.entity.projectile.ItemSupplier: the host class this program names (not the real one).
package net.minecraft.world.entity.projectile;

public interface ItemSupplier {
}
