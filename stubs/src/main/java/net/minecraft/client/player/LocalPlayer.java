// Stand-in for net.minecraft.client.player.LocalPlayer: the host class this program names (not the real one).
package net.minecraft.client.player;

public class LocalPlayer {
}
