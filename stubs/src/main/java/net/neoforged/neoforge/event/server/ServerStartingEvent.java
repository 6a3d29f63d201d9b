// Stand-in for net.neoforged.neoforge.event.server.ServerStartingEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.event.server;

public class ServerStartingEvent {
}
