// Stand-in for the listener list behind both event buses (net.minecraftforge.eventbus.EventBus, net.neoforged.bus.EventBus): listeners ordered by priority, dispatch by event type.
package net.minecraftforge.eventbus;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * One bus's listeners. A listener added as a bare Consumer (a lambda or method reference) has no
 * known event type: it is tried once per event class, and a ClassCastException thrown by the
 * lambda's own parameter cast marks that class as not its type.
 */
public final class Dispatcher {
    /** priority: 0 = highest .. 4 = lowest; type null = learn by trying; filter = generic type argument or null. */
    public record Listener(int priority, Class<?> type, Type filter, boolean receiveCanceled, Consumer<Object> action,
                           Object owner, Map<Class<?>, Boolean> fits) {}

    private final List<Listener> listeners = new ArrayList<>();
    private volatile Listener[] sorted = new Listener[0];
    private final Predicate<Object> canceled;
    private final Function<Object, Type> genericType;

    /** canceled: whether an event is cancelled now; genericType: an event's generic type or null. */
    public Dispatcher(Predicate<Object> canceled, Function<Object, Type> genericType) {
        this.canceled = canceled;
        this.genericType = genericType;
    }

    @SuppressWarnings("unchecked")
    public synchronized void add(int priority, Class<?> type, Type filter, boolean receiveCanceled, Consumer<?> action, Object owner) {
        listeners.add(new Listener(priority, type, filter, receiveCanceled, (Consumer<Object>) action, owner, new ConcurrentHashMap<>()));
        List<Listener> copy = new ArrayList<>(listeners);
        copy.sort(Comparator.comparingInt(Listener::priority)); // stable: registration order within a priority
        sorted = copy.toArray(new Listener[0]);
    }

    public synchronized void removeOwner(Object owner) {
        listeners.removeIf(l -> l.owner() == owner);
        List<Listener> copy = new ArrayList<>(listeners);
        copy.sort(Comparator.comparingInt(Listener::priority));
        sorted = copy.toArray(new Listener[0]);
    }

    /** Delivers the event to every matching listener in priority order; returns whether it ends cancelled. */
    public boolean post(Object event) {
        Type generic = genericType.apply(event);
        for (Listener l : sorted) {
            if (l.type() != null && !l.type().isInstance(event)) continue;
            // A filtered listener also hears events with no generic type here; on Forge's bus a
            // generic listener hears only generic events whose type matches.
            if (l.filter() != null && generic != null && !l.filter().equals(generic)) continue;
            if (!l.receiveCanceled() && canceled.test(event)) continue;
            if (l.type() != null) { l.action().accept(event); continue; }
            Boolean fit = l.fits().get(event.getClass());
            if (Boolean.FALSE.equals(fit)) continue;
            try {
                l.action().accept(event);
                if (fit == null) l.fits().put(event.getClass(), true);
            } catch (ClassCastException e) {
                StackTraceElement[] st = e.getStackTrace();
                boolean ownCast = fit == null && (st.length == 0 || st[0].getClassName().equals(Dispatcher.class.getName())
                        || st[0].getClassName().contains("$$Lambda"));
                if (!ownCast) throw e;
                l.fits().put(event.getClass(), false);
            }
        }
        return canceled.test(event);
    }

    /**
     * Adds the methods of target's class (instance methods) or of target itself when it is a Class
     * (static methods) that carry the annotation; priorityOf/receiveCanceledOf read the annotation.
     */
    public <A extends Annotation> int register(Object target, Class<A> annotation, Function<A, Integer> priorityOf,
                                               Function<A, Boolean> receiveCanceledOf) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        Set<String> seen = new HashSet<>();
        int count = 0;
        for (Class<?> c = cls; c != null && c != Object.class; c = statics ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                A a = m.getAnnotation(annotation);
                // Methods that do not take exactly one parameter are skipped silently here;
                // Forge's bus throws IllegalArgumentException for them instead.
                if (a == null || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1) continue;
                if (!seen.add(m.getName() + java.util.Arrays.toString(m.getParameterTypes()))) continue;
                m.setAccessible(true);
                Object receiver = statics ? null : target;
                Type param = m.getGenericParameterTypes()[0];
                Type filter = null;
                if (param instanceof ParameterizedType p && p.getActualTypeArguments().length == 1) {
                    Type arg = p.getActualTypeArguments()[0];
                    filter = arg instanceof ParameterizedType pa ? pa.getRawType() : arg instanceof Class<?> ? arg : null;
                }
                Consumer<Object> call = e -> {
                    try {
                        m.invoke(receiver, e);
                    } catch (java.lang.reflect.InvocationTargetException ex) {
                        Throwable t = ex.getCause();
                        if (t instanceof RuntimeException r) throw r;
                        if (t instanceof Error err) throw err;
                        throw new RuntimeException(t);
                    } catch (IllegalAccessException ex) {
                        throw new RuntimeException(ex);
                    }
                };
                add(priorityOf.apply(a), m.getParameterTypes()[0], filter, receiveCanceledOf.apply(a), call, target);
                count++;
            }
        }
        return count;
    }
}
