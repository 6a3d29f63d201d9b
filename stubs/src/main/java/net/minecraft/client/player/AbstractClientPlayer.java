// Stand-in for net.minecraft.client.player.AbstractClientPlayer: the host class this program names (not the real one).
package net.minecraft.client.player;

public class AbstractClientPlayer {
}
