// Stand-in for net.minecraft.core.component.DataComponentType: the key of one kind of data on an item stack (NeoForge era).
package net.minecraft.core.component;

public class DataComponentType<T> {
    private final String name;

    public DataComponentType(String name) {
        this.name = name;
    }

    public String name() { return name; }

    @Override
    public String toString() { return name; }
}
