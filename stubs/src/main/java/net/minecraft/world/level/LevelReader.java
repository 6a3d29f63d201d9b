// Stand-in for net.minecraft.world.level.LevelReader: block/fluid questions about a level (emptiness, sky, biome, chunks).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    default boolean isEmptyBlock(BlockPos pos) { return m_46859_(pos); }

    Holder<Biome> m_204166_(BlockPos pos);

    default Holder<Biome> getBiome(BlockPos pos) { return m_204166_(pos); }

    /**
     * Fixed at 63 here, where Minecraft takes the sea level from the chunk generator.
     */
    default int m_5736_() { return 63; }

    default int getSeaLevel() { return m_5736_(); }

    DimensionType m_6042_();

    default DimensionType dimensionType() { return m_6042_(); }

    /** No non-air block above the position up to the build height. */
    default boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y < m_151558_(); y++) {
            if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) return false;
        }
        return true;
    }

    default boolean canSeeSky(BlockPos pos) { return m_45527_(pos); }

    default boolean m_46749_(BlockPos pos) { return true; }

    default boolean isAreaLoaded(BlockPos center, int range) { return true; }

    ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean load);

    /** No entity is in the way of this entity (entities do not collide here). */
    default boolean m_45784_(Entity entity) { return true; }

    /** No colliding block inside the box. */
    default boolean m_45756_(Entity entity, AABB box) {
        for (BlockPos p : BlockPos.m_121976_((int) Math.floor(box.minX), (int) Math.floor(box.minY), (int) Math.floor(box.minZ),
                (int) Math.ceil(box.maxX) - 1, (int) Math.ceil(box.maxY) - 1, (int) Math.ceil(box.maxZ) - 1)) {
            var state = m_8055_(p);
            // Any block with collision counts as a full cube here, where Minecraft tests its real
            // collision shape against the box.
            if (!state.m_60795_() && state.m_60734_().hasCollision()) return false;
        }
        return true;
    }

    default boolean m_45786_(Entity entity) { return m_45756_(entity, entity.m_20191_()); }

    /** Any fluid inside the box. */
    default boolean m_46855_(AABB box) {
        for (BlockPos p : BlockPos.m_121976_((int) Math.floor(box.minX), (int) Math.floor(box.minY), (int) Math.floor(box.minZ),
                (int) Math.ceil(box.maxX) - 1, (int) Math.ceil(box.maxY) - 1, (int) Math.ceil(box.maxZ) - 1)) {
            if (!m_6425_(p).m_76178_()) return true;
        }
        return false;
    }
}
