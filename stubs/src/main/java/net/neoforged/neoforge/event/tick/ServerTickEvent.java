// Stand-in for net.neoforged.neoforge.event.tick.ServerTickEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.event.tick;

public class ServerTickEvent {
}
