// Stand-in for dev.architectury.event.Event: a list of listeners of type T and an invoker that calls them.
package dev.architectury.event;

public interface Event<T> {
    /** A T that calls every registered listener (see EventFactory for how results combine). */
    T invoker();

    void register(T listener);

    void unregister(T listener);

    boolean isRegistered(T listener);

    void clearListeners();
}
