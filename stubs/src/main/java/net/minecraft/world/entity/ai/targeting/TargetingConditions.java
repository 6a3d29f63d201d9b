// Stand-in for net.minecraft.world.entity.ai.targeting.TargetingConditions: the host class this program names (not the real one).
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
}
