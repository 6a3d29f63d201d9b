// Stand-in for net.minecraft.world.entity.ai.goal.TemptGoal: holds the mob, speed and tempting items; never runs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * canUse stays false from Goal, so held items never lure the mob here.
 */
public class TemptGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private final Ingredient items;
    private final boolean canScare;

    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.canScare = canScare;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }
}
