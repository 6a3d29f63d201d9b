// Stand-in for net.minecraft.stats.StatType: a kind of statistic, giving one Stat per value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> map = new HashMap<>();

    public StatType(String name) {
        this.name = name;
    }

    public synchronized Stat<T> get(T value) { return m_12902_(value); }
    public synchronized Stat<T> m_12902_(T value) { return map.computeIfAbsent(value, v -> new Stat<>(this, v)); }

    public boolean contains(T value) { return m_12897_(value); }
    public boolean m_12897_(T value) { return map.containsKey(value); }

    @Override
    public String toString() { return name; }
}
