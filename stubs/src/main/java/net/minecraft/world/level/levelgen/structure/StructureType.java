// Stand-in for net.minecraft.world.level.levelgen.structure.StructureType: a registered kind of structure.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

public interface StructureType<S extends Structure> {
    Codec<S> m_203957_();
}
