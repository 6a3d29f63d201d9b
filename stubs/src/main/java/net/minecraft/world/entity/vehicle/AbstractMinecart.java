// Stand-in for net.minecraft.world.entity.vehicle.AbstractMinecart: the host class this program names (not the real one).
package net.minecraft.world.entity.vehicle;

public class AbstractMinecart {
}
