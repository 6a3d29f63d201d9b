// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: a saved block layout
// (block states by offset; empty unless filled), placed by copying the states into a level.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();

    /** Puts a state at an offset of the layout. */
    public void put(BlockPos offset, BlockState state) { blocks.put(offset.m_7949_(), state); }

    public boolean m_230328_(ServerLevelAccessor level, BlockPos origin, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        // Unlike the real one, settings and pivot are ignored; nothing is rotated.
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos o = e.getKey();
            level.m_7731_(origin.m_7918_(o.m_123341_(), o.m_123342_(), o.m_123343_()), e.getValue(), flags);
        }
        return true;
    }
}
