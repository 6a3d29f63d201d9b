// Stand-in for net.minecraft.world.entity.monster.WitherSkeleton: the host class this program names (not the real one).
package net.minecraft.world.entity.monster;

public class WitherSkeleton {
}
