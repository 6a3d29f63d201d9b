// Stand-in for net.minecraft.world.entity.ai.navigation.GroundPathNavigation: the host class this program names (not the real one).
package net.minecraft.world.entity.ai.navigation;

public class GroundPathNavigation {
}
