// Stand-in for net.minecraft.world.level.ClipContext: a ray from one point to another, and what it stops at.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final ClipContext.Block block;
    private final ClipContext.Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    public Vec3 m_45702_() { return from; }

    public Vec3 m_45693_() { return to; }

    public Entity entity() { return entity; }

    /** Whether a ray in this context stops at this block state. */
    public boolean stopsAt(BlockState state) { return block.stopsAt(state); }

    /** Whether a ray in this context stops at this fluid. */
    public boolean stopsAt(FluidState state) { return fluid.stopsAt(state); }

    /** Which block shapes stop the ray (no shapes here: colliding blocks, or any non-air block for the outline modes). */
    public enum Block {
        COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING;

        /**
         * The game tests each mode's shape where the ray meets it; here any non-air block stops
         * all but COLLIDER.
         */
        boolean stopsAt(BlockState state) {
            if (state.m_60795_()) return false;
            return this == COLLIDER ? state.m_60734_().hasCollision() : true;
        }
    }

    /** Which fluids stop the ray. */
    public enum Fluid {
        NONE, SOURCE_ONLY, ANY, WATER;

        boolean stopsAt(FluidState state) {
            if (state.m_76178_()) return false;
            return switch (this) {
                case NONE -> false;
                case SOURCE_ONLY -> state.m_76170_();
                case ANY -> true;
                case WATER -> state.m_76152_() == net.minecraft.world.level.material.Fluids.f_76193_;
            };
        }
    }
}
