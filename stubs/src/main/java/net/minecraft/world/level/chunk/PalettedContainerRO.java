// Stand-in for net.minecraft.world.level.chunk.PalettedContainerRO: a read-only store of values per cell of a section.
package net.minecraft.world.level.chunk;

import java.util.function.Consumer;

public interface PalettedContainerRO<T> {
    void m_196879_(Consumer<T> consumer);
}
