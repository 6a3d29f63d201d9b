// Stand-in for net.minecraft.world.level.block.state.StateDefinition: the properties of an owner (a block) and its
// canonical states, one instance per combination of values (made on first use).
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final Factory<O, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new ConcurrentHashMap<>();

    /** Makes one state object for an owner and a full map of property values. */
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values, StateDefinition<O, S> definition);
    }

    protected StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        this.factory = factory;
    }

    public O m_61091_() { return owner; }

    public Collection<Property<?>> m_61092_() { return properties; }

    public Collection<Property<?>> getProperties() { return m_61092_(); }

    /** Every state of the owner, one per combination of values. */
    public com.google.common.collect.ImmutableList<S> m_61056_() {
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.m_6908_()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        com.google.common.collect.ImmutableList.Builder<S> out = com.google.common.collect.ImmutableList.builder();
        for (Map<Property<?>, Comparable<?>> c : combos) out.add(state(c));
        return out.build();
    }

    public com.google.common.collect.ImmutableList<S> getPossibleStates() { return m_61056_(); }

    /** The state with every property at its first possible value. */
    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.m_6908_().iterator().next());
        return state(values);
    }

    public S any() { return m_61090_(); }

    /** The canonical state for this map of values. */
    public S state(Map<Property<?>, Comparable<?>> values) {
        Map<Property<?>, Comparable<?>> key = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        return states.computeIfAbsent(key, k -> factory.create(owner, k, this));
    }

    // Stand-in for net.minecraft.world.level.block.state.StateDefinition.Builder: collects the properties, then builds.
    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * Repeats are skipped silently here. Minecraft's builder throws on a property name added
         * twice or one with fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                if (!properties.contains(p)) properties.add(p);
            }
            return this;
        }

        public Builder<O, S> add(Property<?>... props) { return m_61104_(props); }

        public StateDefinition<O, S> m_61101_(Factory<O, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
