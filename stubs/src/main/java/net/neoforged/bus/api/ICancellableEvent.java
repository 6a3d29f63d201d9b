// Stand-in for net.neoforged.bus.api.ICancellableEvent: a NeoForge event that listeners may cancel.
package net.neoforged.bus.api;

public interface ICancellableEvent {
    default void setCanceled(boolean canceled) {
        ((Event) this).canceled = canceled;
    }

    default boolean isCanceled() {
        return ((Event) this).canceled;
    }
}
