// Stand-in for net.minecraft.world.entity.MobType: the host class this program names (not the real one).
package net.minecraft.world.entity;

public class MobType {
}
