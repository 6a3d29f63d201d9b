// Stand-in for net.minecraft.world.entity.ai.goal.BreedGoal: the host class this program names (not the real one).
package net.minecraft.world.entity.ai.goal;

public class BreedGoal {
}
