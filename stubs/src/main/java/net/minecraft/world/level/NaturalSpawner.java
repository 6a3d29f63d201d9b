// Stand-in for net.minecraft.world.level.NaturalSpawner: the "can this kind of mob stand here" test (nothing spawns
// naturally here): on ground needs a solid block below and room; in water/lava needs that fluid.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class NaturalSpawner {
    public static boolean m_47051_(SpawnPlacements.Type type, LevelReader level, BlockPos pos, EntityType<?> entityType) {
        if (type == SpawnPlacements.Type.NO_RESTRICTIONS) return true;
        if (type == SpawnPlacements.Type.IN_WATER) return level.m_6425_(pos).m_76152_() == Fluids.f_76193_;
        if (type == SpawnPlacements.Type.IN_LAVA) return level.m_6425_(pos).m_76152_() == Fluids.f_76195_;
        // Minecraft also asks the block below whether this mob may spawn.
        BlockState below = level.m_8055_(pos.m_7495_());
        if (below.m_60795_() || !below.m_60734_().hasCollision()) return false;
        BlockState here = level.m_8055_(pos);
        BlockState above = level.m_8055_(pos.m_7494_());
        return (here.m_60795_() || !here.m_60734_().hasCollision()) && (above.m_60795_() || !above.m_60734_().hasCollision());
    }
}
