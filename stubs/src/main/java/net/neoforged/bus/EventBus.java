// Stand-in for net.neoforged.bus.EventBus: the NeoForge bus, the shared Dispatcher over net.neoforged.bus.api.Event.
package net.neoforged.bus;

import java.util.function.Consumer;
import net.minecraftforge.eventbus.Dispatcher;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final Dispatcher dispatcher = new Dispatcher(e -> e instanceof ICancellableEvent c && c.isCanceled(), e -> null);

    @Override
    public void register(Object target) {
        dispatcher.register(target, SubscribeEvent.class, a -> a.priority().ordinal(), SubscribeEvent::receiveCanceled);
    }

    @Override
    public void unregister(Object target) {
        dispatcher.removeOwner(target);
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        dispatcher.add(EventPriority.NORMAL.ordinal(), null, null, false, consumer, consumer);
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        dispatcher.add(EventPriority.NORMAL.ordinal(), eventType, null, false, consumer, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        dispatcher.add(priority.ordinal(), null, null, false, consumer, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer) {
        dispatcher.add(priority.ordinal(), null, null, receiveCanceled, consumer, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        dispatcher.add(priority.ordinal(), eventType, null, receiveCanceled, consumer, consumer);
    }

    @Override
    public <T extends Event> T post(T event) {
        dispatcher.post(event);
        return event;
    }
}
