// Stand-in for net.minecraft.world.phys.shapes.Shapes: makers of box-list shapes and a box-overlap join test.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {}

    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape m_83040_() { return empty(); }
    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape m_83144_() { return block(); }

    public static VoxelShape create(AABB box) { return new VoxelShape(List.of(box)); }
    public static VoxelShape m_83064_(AABB box) { return create(box); }

    /** A box in block units (0..1). */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return create(new AABB(x1, y1, z1, x2, y2, z2));
    }

    /** Whether op(inA, inB) holds somewhere; AND is checked by box overlap, others by emptiness. */
    public static boolean joinIsNotEmpty(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op == BooleanOp.f_82689_) {
            for (AABB x : a.toAabbs()) for (AABB y : b.toAabbs()) if (x.intersects(y)) return true;
            return false;
        }
        // Other ops see only whether each shape is empty here, unlike Minecraft, which combines
        // the shapes' actual volumes.
        return op.apply(!a.isEmpty(), !b.isEmpty());
    }
    public static boolean m_83157_(VoxelShape a, VoxelShape b, BooleanOp op) { return joinIsNotEmpty(a, b, op); }
}
