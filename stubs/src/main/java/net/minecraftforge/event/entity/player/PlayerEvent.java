// Stand-in for net.minecraftforge.event.entity.player.PlayerEvent: the host class this program names (not the real one).
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
}
