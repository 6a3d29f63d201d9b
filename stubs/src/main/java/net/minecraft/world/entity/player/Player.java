// Stand-in for net.minecraft.world.entity.player.Player: the host class this program names (not the real one).
package net.minecraft.world.entity.player;

public class Player {
}
