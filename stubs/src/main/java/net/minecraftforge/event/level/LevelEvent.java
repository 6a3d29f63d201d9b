// Stand-in for net.minecraftforge.event.level.LevelEvent: the host class this program names (not the real one).
package net.minecraftforge.event.level;

public class LevelEvent {
}
