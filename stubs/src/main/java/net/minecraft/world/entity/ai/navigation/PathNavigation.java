// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation: the host class this program names (not the real one).
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
}
