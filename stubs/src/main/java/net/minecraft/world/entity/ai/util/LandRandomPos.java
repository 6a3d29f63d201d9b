// Stand-in for net.minecraft.world.entity.ai.util.LandRandomPos: the host class this program names (not the real one).
package net.minecraft.world.entity.ai.util;

public class LandRandomPos {
}
