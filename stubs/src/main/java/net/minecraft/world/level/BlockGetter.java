// Stand-in for net.minecraft.world.level.BlockGetter: read access to block states, block entities and fluids by position,
// the build height, and ray clipping (a stepped walk along the ray over block states; no shapes).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    default BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }

    BlockEntity m_7702_(BlockPos pos);

    default BlockEntity getBlockEntity(BlockPos pos) { return m_7702_(pos); }

    FluidState m_6425_(BlockPos pos);

    default FluidState getFluidState(BlockPos pos) { return m_6425_(pos); }

    /**
     * Fixed at -64 and 320 in this stub; in Minecraft each level takes its build bounds from its
     * own height settings.
     */
    default int m_141937_() { return -64; }

    default int getMinBuildHeight() { return m_141937_(); }

    default int m_151558_() { return 320; }

    default int getMaxBuildHeight() { return m_151558_(); }

    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        Vec3 delta = to.subtract(from);
        double length = delta.length();
        Direction face = Direction.UP;
        if (length > 0) {
            double ax = Math.abs(delta.x), ay = Math.abs(delta.y), az = Math.abs(delta.z);
            // The face comes from the ray's main axis, not from the face actually crossed as in
            // Minecraft.
            if (ax >= ay && ax >= az) face = delta.x > 0 ? Direction.WEST : Direction.EAST;
            else if (ay >= az) face = delta.y > 0 ? Direction.DOWN : Direction.UP;
            else face = delta.z > 0 ? Direction.NORTH : Direction.SOUTH;
            // Samples every 0.05 blocks and returns the sample point; Minecraft walks the crossed
            // blocks and hits their exact shapes.
            int steps = (int) Math.ceil(length / 0.05);
            BlockPos last = null;
            for (int i = 0; i <= steps; i++) {
                Vec3 p = from.add(delta.scale((double) i / steps));
                BlockPos pos = new BlockPos(p.x, p.y, p.z);
                if (pos.equals(last)) continue;
                last = pos;
                BlockState state = m_8055_(pos);
                if (context.stopsAt(state) || context.stopsAt(state.m_60819_())) {
                    return new BlockHitResult(p, face, pos, i == 0);
                }
            }
        }
        return BlockHitResult.miss(to, face, new BlockPos(to.x, to.y, to.z));
    }

    default BlockHitResult clip(ClipContext context) { return m_45547_(context); }
}
