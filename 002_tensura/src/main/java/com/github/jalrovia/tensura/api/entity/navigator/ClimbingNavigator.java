package com.github.jalrovia.tensura.api.entity.navigator;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Ground navigation for wall climbers. A move towards an entity remembers that entity, so the
 * climber keeps heading for where it stands now rather than where it stood when the path was made.
 */
public class ClimbingNavigator extends GroundPathNavigation {
    @Nullable
    private BlockPos pathToPosition;

    public ClimbingNavigator(Mob mob, Level level) {
        super(mob, level);
    }

    public boolean m_5624_(Entity entity, double speed) {
        // This records the entity's block position at call time, before the parent builds the
        // path.
        this.pathToPosition = entity.m_20183_();
        return super.m_5624_(entity, speed);
    }

    public void m_26573_() {
        // The stored position is cleared before the parent stops, so nothing stale is left after a
        // stop.
        this.pathToPosition = null;
        super.m_26573_();
    }
}
