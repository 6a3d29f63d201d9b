// Stand-in for net.minecraft.world.level.gameevent.GameEventListener: the host class this program names (not the real one).
package net.minecraft.world.level.gameevent;

public interface GameEventListener {
}
