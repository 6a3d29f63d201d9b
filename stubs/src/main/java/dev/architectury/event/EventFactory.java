// Stand-in for dev.architectury.event.EventFactory: makes Events whose invoker calls listeners in order; for EventResult listeners it stops at the first that interrupts.
package dev.architectury.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventFactory {
    private EventFactory() {
    }

    /** Listeners returning EventResult: the first one that interrupts decides; else pass(). */
    @SafeVarargs
    public static <T> Event<T> createEventResult(T... typeGetter) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) typeGetter.getClass().getComponentType();
        return new SimpleEvent<>(type, true);
    }

    /** Listeners returning nothing: all are called in order. */
    @SafeVarargs
    public static <T> Event<T> createLoop(T... typeGetter) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) typeGetter.getClass().getComponentType();
        return new SimpleEvent<>(type, false);
    }

    private static final class SimpleEvent<T> implements Event<T> {
        private final List<T> listeners = new CopyOnWriteArrayList<>();
        private final T invoker;

        SimpleEvent(Class<T> type, boolean results) {
            this.invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                for (T listener : listeners) {
                    Object r = call(method, listener, args);
                    if (results && r instanceof EventResult er && er.interruptsFurtherEvaluation()) {
                        return er;
                    }
                }
                return results ? EventResult.pass() : null;
            }));
        }

        private static Object call(Method method, Object target, Object[] args) throws Throwable {
            try {
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }

        @Override
        public T invoker() {
            return invoker;
        }

        @Override
        public void register(T listener) {
            listeners.add(listener);
        }

        @Override
        public void unregister(T listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean isRegistered(T listener) {
            return listeners.contains(listener);
        }

        @Override
        public void clearListeners() {
            listeners.clear();
        }
    }
}
