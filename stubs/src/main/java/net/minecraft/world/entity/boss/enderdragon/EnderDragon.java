// Stand-in for net.minecraft.world.entity.boss.enderdragon.EnderDragon: the host class this program names (not the real one).
package net.minecraft.world.entity.boss.enderdragon;

public class EnderDragon {
}
