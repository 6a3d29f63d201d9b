// Stand-in for net.minecraft.world.entity.ai.goal.JumpGoal: a goal that takes MOVE and JUMP; subclasses do the jumping.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class JumpGoal extends Goal {
    public JumpGoal() {
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }
}
