// Stand-in for net.minecraft.world.entity.ai.goal.FloatGoal: holds the mob that would swim up; never runs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        // Skips the game's setCanFloat(true) on navigation.
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
    }
}
