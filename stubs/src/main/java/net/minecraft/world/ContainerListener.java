// Stand-in for net.minecraft.world.ContainerListener: told when a SimpleContainer changes.
package net.minecraft.world;

@FunctionalInterface
public interface ContainerListener {
    void containerChanged(Container container);

    default void m_5757_(Container container) { containerChanged(container); }
}
