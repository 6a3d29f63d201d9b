// Stand-in for net.minecraft.world.entity.Pose: the host class this program names (not the real one).
package net.minecraft.world.entity;

public class Pose {
}
