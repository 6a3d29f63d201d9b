// Stand-in for net.minecraft.world.entity.ai.goal.EatBlockGoal: holds the grazing mob; never runs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class EatBlockGoal extends Goal {
    private final Mob mob;

    public EatBlockGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
    }
}
