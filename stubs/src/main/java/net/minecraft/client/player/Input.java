// Stand-in for net.minecraft.client.player.Input: the host class this program names (not the real one).
package net.minecraft.client.player;

public class Input {
}
