// Stand-in for net.minecraft.world.entity.SpawnGroupData: data shared by a group spawned together (a marker).
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
