// Stand-in for net.minecraft.core.BlockPos: an immutable block position with the offset/neighbour arithmetic the sources use.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import net.minecraft.world.phys.AABB;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Position p) {
        this(p.m_7096_(), p.m_7098_(), p.m_7094_());
    }

    public BlockPos(Vec3i v) {
        this(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos(x, y, z);
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos offset(int dx, int dy, int dz) { return m_7918_(dx, dy, dz); }

    public BlockPos m_121996_(Vec3i v) { return m_7918_(-v.m_123341_(), -v.m_123342_(), -v.m_123343_()); }

    public BlockPos m_5484_(Direction d, int n) {
        return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
    }

    public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); }

    public BlockPos relative(Direction d) { return m_121945_(d); }

    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }

    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }

    public BlockPos above() { return m_7494_(); }

    public BlockPos above(int n) { return m_6630_(n); }

    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }

    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }

    public BlockPos below() { return m_7495_(); }

    public BlockPos below(int n) { return m_6625_(n); }

    public BlockPos m_122012_() { return m_7918_(0, 0, -1); }

    public BlockPos m_122019_() { return m_7918_(0, 0, 1); }

    public BlockPos m_122024_() { return m_7918_(-1, 0, 0); }

    public BlockPos m_122029_() { return m_7918_(1, 0, 0); }

    public BlockPos m_175288_(int y) { return new BlockPos(m_123341_(), y, m_123343_()); }

    public BlockPos m_7949_() { return this; }

    public BlockPos immutable() { return m_7949_(); }

    public BlockPos.MutableBlockPos m_122032_() { return new MutableBlockPos(m_123341_(), m_123342_(), m_123343_()); }

    /**
     * Builds every position up front as a fresh immutable BlockPos, with x varying fastest, then
     * z, then y; Minecraft's betweenClosed yields lazily, reuses one mutable cursor for every
     * element, and steps x fastest, then y, then z.
     */
    public static Iterable<BlockPos> m_121976_(int x0, int y0, int z0, int x1, int y1, int z1) {
        List<BlockPos> out = new ArrayList<>();
        for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++)
            for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++)
                for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++)
                    out.add(new BlockPos(x, y, z));
        return out;
    }

    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        return m_121976_(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_());
    }

    /** Every block position the box touches. */
    public static Stream<BlockPos> m_121921_(AABB box) {
        return StreamSupport.stream(m_121976_((int) Math.floor(box.minX), (int) Math.floor(box.minY), (int) Math.floor(box.minZ),
                (int) Math.floor(box.maxX), (int) Math.floor(box.maxY), (int) Math.floor(box.maxZ)).spliterator(), false);
    }

    // Stand-in for net.minecraft.core.BlockPos.MutableBlockPos: a position whose coordinates can be moved in place.
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos(double x, double y, double z) {
            super(x, y, z);
        }

        @Override
        public BlockPos m_7918_(int dx, int dy, int dz) {
            return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
        }

        public BlockPos.MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public BlockPos.MutableBlockPos m_122169_(double x, double y, double z) {
            return m_122178_((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        public BlockPos.MutableBlockPos m_122190_(Vec3i v) { return m_122178_(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

        public BlockPos.MutableBlockPos m_122159_(Vec3i v, Direction d) {
            return m_122178_(v.m_123341_() + d.m_122429_(), v.m_123342_() + d.m_122430_(), v.m_123343_() + d.m_122431_());
        }

        public BlockPos.MutableBlockPos m_122184_(int dx, int dy, int dz) {
            return m_122178_(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
        }

        @Override
        public BlockPos m_7949_() { return new BlockPos(m_123341_(), m_123342_(), m_123343_()); }
    }
}
