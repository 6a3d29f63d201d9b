// Stand-in for net.minecraftforge.event.entity.player.PlayerContainerEvent: the host class this program names (not the real one).
package net.minecraftforge.event.entity.player;

public class PlayerContainerEvent {
}
