// Stand-in for net.minecraft.world.entity.vehicle.Boat: the host class this program names (not the real one).
package net.minecraft.world.entity.vehicle;

public class Boat {
}
