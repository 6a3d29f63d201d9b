// Stand-in for net.minecraftforge.eventbus.api.GenericEvent: a Forge event carrying a type (AttachCapabilitiesEvent<Entity> fires with Entity.class).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent() {
        this(null);
    }

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    /** Listeners declared with a type argument hear only events whose generic type equals it. */
    public Type getGenericType() {
        return type;
    }
}
