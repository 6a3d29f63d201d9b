// Stand-in for net.neoforged.bus.api.EventPriority: the host class this program names (not the real one).
package net.neoforged.bus.api;

public class EventPriority {
}
