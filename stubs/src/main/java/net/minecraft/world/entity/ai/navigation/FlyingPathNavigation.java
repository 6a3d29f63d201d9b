// Stand-in for net.minecraft.world.entity.ai.navigation.FlyingPathNavigation: the host class this program names (not the real one).
package net.minecraft.world.entity.ai.navigation;

public class FlyingPathNavigation {
}
