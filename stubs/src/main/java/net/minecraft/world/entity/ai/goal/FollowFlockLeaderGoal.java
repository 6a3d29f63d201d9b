// Stand-in for net.minecraft.world.entity.ai.goal.FollowFlockLeaderGoal: holds the schooling fish; never runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.AbstractSchoolingFish;

public class FollowFlockLeaderGoal extends Goal {
    private final AbstractSchoolingFish mob;

    public FollowFlockLeaderGoal(AbstractSchoolingFish mob) {
        this.mob = mob;
    }
}
