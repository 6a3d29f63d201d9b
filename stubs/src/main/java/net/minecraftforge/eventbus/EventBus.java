// Stand-in for net.minecraftforge.eventbus.EventBus: the Forge bus, a Dispatcher over net.minecraftforge.eventbus.api.Event.
package net.minecraftforge.eventbus;

import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final Dispatcher dispatcher = new Dispatcher(e -> ((Event) e).isCanceled(),
            e -> e instanceof GenericEvent<?> g ? g.getGenericType() : null);

    @Override
    public void register(Object target) {
        // Methods without exactly one parameter are skipped here, while Forge throws
        // IllegalArgumentException for them.
        dispatcher.register(target, SubscribeEvent.class, a -> a.priority().ordinal(), SubscribeEvent::receiveCanceled);
    }

    @Override
    public void unregister(Object target) {
        dispatcher.removeOwner(target);
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Unlike Forge, which reads the event type from the lambda on adding, this passes none, so
        // Dispatcher learns it by trying.
        dispatcher.add(EventPriority.NORMAL.ordinal(), null, null, false, consumer, consumer);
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
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> filter, Consumer<T> consumer) {
        dispatcher.add(EventPriority.NORMAL.ordinal(), null, filter, false, consumer, consumer);
    }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> filter, EventPriority priority, Consumer<T> consumer) {
        dispatcher.add(priority.ordinal(), null, filter, false, consumer, consumer);
    }

    @Override
    public boolean post(Event event) {
        return dispatcher.post(event);
    }
}
