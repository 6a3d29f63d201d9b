// Stand-in for net.minecraftforge.eventbus.api.BusBuilder: makes a new Forge event bus.
package net.minecraftforge.eventbus.api;

public class BusBuilder {
    public static BusBuilder builder() {
        return new BusBuilder();
    }

    public IEventBus build() {
        return new net.minecraftforge.eventbus.EventBus();
    }
}
