// Stand-in for net.minecraft.world.entity.monster.Guardian: the host class this program names (not the real one).
package net.minecraft.world.entity.monster;

public class Guardian {
}
