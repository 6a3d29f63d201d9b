// Stand-in for net.minecraft.world.entity.SpawnGroupData: the host class this program names (not the real one).
package net.minecraft.world.entity;

public class SpawnGroupData {
}
