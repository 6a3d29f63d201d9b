// Stand-in for net.neoforged.neoforge.event.entity.player.PlayerEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.event.entity.player;

public class PlayerEvent {
}
