// Stand-in for net.neoforged.bus.api.IEventBus: a NeoForge event bus (see net.neoforged.bus.EventBus).
package net.neoforged.bus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds @SubscribeEvent instance methods of an object, or static ones of a Class. */
    void register(Object target);

    void unregister(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Delivers the event and hands it back. */
    <T extends Event> T post(T event);
}
