// Stand-in for net.minecraft.stats.Stat: one statistic: a stat type applied to a value (e.g. "used" for an item).
package net.minecraft.stats;

import java.util.Objects;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    protected Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    public StatType<T> getType() { return m_12859_(); }
    public StatType<T> m_12859_() { return type; }

    public T getValue() { return m_12867_(); }
    public T m_12867_() { return value; }

    @Override
    public boolean equals(Object o) { return o instanceof Stat<?> s && s.type == type && Objects.equals(s.value, value); }

    @Override
    public int hashCode() { return 31 * System.identityHashCode(type) + Objects.hashCode(value); }

    @Override
    public String toString() { return type + ":" + value; }
}
