// Stand-in for net.minecraft.world.entity.HumanoidArm: the host class this program names (not the real one).
package net.minecraft.world.entity;

public class HumanoidArm<T> {
}
