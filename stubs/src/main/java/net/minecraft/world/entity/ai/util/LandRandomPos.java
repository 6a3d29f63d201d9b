// Stand-in for net.minecraft.world.entity.ai.util.LandRandomPos: random land positions; with no path finding here it finds none (null).
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    /** getPos */
    @Nullable
    public static Vec3 m_148488_(PathfinderMob mob, int radius, int verticalRange) { return null; }
}
