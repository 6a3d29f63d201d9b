// Stand-in for net.neoforged.bus.api.Event: base of NeoForge events (cancel state lives here, used through ICancellableEvent).
package net.neoforged.bus.api;

public abstract class Event {
    boolean canceled;

    protected Event() {
    }
}
