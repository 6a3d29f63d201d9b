// Stand-in for net.minecraft.world.level.gameevent.GameEvent: the host class this program names (not the real one).
package net.minecraft.world.level.gameevent;

public class GameEvent {
}
