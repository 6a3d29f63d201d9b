// Stand-in for net.minecraft.world.inventory.ContainerData: a few ints a menu keeps in step (e.g. furnace progress).
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();

    default int m_6413_(int index) { return get(index); }

    default void m_8050_(int index, int value) { set(index, value); }

    default int m_6499_() { return getCount(); }
}
