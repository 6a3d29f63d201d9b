// Stand-in for net.minecraft.world.entity.PlayerRideable: marks an entity players can ride.
package net.minecraft.world.entity;

public interface PlayerRideable {
}
