/*
 * Sends a semi-aquatic mob that is out of water toward the closest water block. m_8036_ asks the
 * ISemiAquatic mob whether it should enter water, then scans with generateTarget and keeps the
 * result; m_8056_ paths there. The goal keeps running until the mob is in water or its path ends.
 * A mob that is not ISemiAquatic never starts it.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.api.entity.subclass.ISemiAquatic;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Walks a semi-aquatic mob on land to the nearest water it can find within its search range, once
 * it says it should enter water.
 */
public class FindWaterGoal extends Goal {
    private final PathfinderMob creature;
    @Nullable
    private BlockPos targetPos;

    public FindWaterGoal(PathfinderMob creature) {
        this.creature = creature;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean m_8036_() {
        // The target is computed here rather than in m_8056_, so the goal only starts when some
        // water was found.
        if (this.creature.m_20069_() || !(this.creature instanceof ISemiAquatic semiAquatic) || !semiAquatic.shouldEnterWater()) return false;
        this.targetPos = this.generateTarget(semiAquatic.getWaterSearchRange());
        return this.targetPos != null;
    }

    public boolean m_8045_() {
        // Ends as soon as the mob is in water, even if the water block it was sent to is not
        // reached.
        return this.targetPos != null && !this.creature.m_20069_() && !this.creature.m_21573_().m_26571_();
    }

    public void m_8056_() {
        // Adding 0.5 to X and Z aims at the block's centre rather than its corner.
        if (this.targetPos != null) this.creature.m_21573_().m_26519_(this.targetPos.m_123341_() + 0.5, this.targetPos.m_123342_(), this.targetPos.m_123343_() + 0.5, 1.0);
    }

    public void m_8041_() {
        this.targetPos = null;
    }

    /**
     * The water block nearest to the mob in a cube of the given range, or null.
     */
    @Nullable
    protected BlockPos generateTarget(int range) {
        BlockPos origin = this.creature.m_20183_();
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int x = -range; x <= range; x++) {
            // The vertical span is half the horizontal one, rounded toward zero by integer
            // division: range 10 scans Y from -5 to 5, and range 5 scans -2 to 2.
            for (int y = -range / 2; y <= range / 2; y++) {
                for (int z = -range; z <= range; z++) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    // Blocks whose fluid is not water are skipped.
                    if (!this.creature.f_19853_.m_6425_(pos).m_205070_(FluidTags.f_13131_)) continue;
                    double distance = pos.m_123331_(origin);
                    // The strict comparison keeps the first block found among equally near ones,
                    // in x, then y, then z loop order.
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = pos;
                    }
                }
            }
        }
        return best;
    }
}
