// Stand-in for net.neoforged.bus.api.IEventBus: the host class this program names (not the real one).
package net.neoforged.bus.api;

public class IEventBus {
}
