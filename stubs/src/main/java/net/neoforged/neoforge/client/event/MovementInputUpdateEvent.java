// Stand-in for net.neoforged.neoforge.client.event.MovementInputUpdateEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.client.event;

public class MovementInputUpdateEvent {
}
