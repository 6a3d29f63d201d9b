// Stand-in for net.neoforged.bus.api.BusBuilder: makes a new NeoForge event bus.
package net.neoforged.bus.api;

public class BusBuilder {
    public static BusBuilder builder() {
        return new BusBuilder();
    }

    public IEventBus build() {
        return new net.neoforged.bus.EventBus();
    }
}
