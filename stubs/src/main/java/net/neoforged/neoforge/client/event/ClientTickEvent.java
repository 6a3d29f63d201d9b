// Stand-in for net.neoforged.neoforge.client.event.ClientTickEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.client.event;

public class ClientTickEvent {
}
