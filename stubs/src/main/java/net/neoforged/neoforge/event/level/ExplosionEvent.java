// Stand-in for net.neoforged.neoforge.event.level.ExplosionEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.event.level;

public class ExplosionEvent {
}
