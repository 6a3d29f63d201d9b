// Stand-in for net.minecraftforge.eventbus.api.IEventBus: the host class this program names (not the real one).
package net.minecraftforge.eventbus.api;

public class IEventBus {
}
