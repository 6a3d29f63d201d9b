// Stand-in for net.minecraft.world.level.block.state.properties.Property: a named block-state property with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Has no equals or hashCode, so properties compare by identity, unlike Minecraft's, which compare
 * name and value class.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String m_61708_() { return name; }

    public String getName() { return m_61708_(); }

    public Class<T> m_61709_() { return valueClass; }

    public abstract Collection<T> m_6908_();

    public Collection<T> getPossibleValues() { return m_6908_(); }

    @Override
    public String toString() { return name; }
}
