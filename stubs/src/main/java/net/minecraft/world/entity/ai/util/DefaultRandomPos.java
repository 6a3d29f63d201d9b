// Stand-in for net.minecraft.world.entity.ai.util.DefaultRandomPos: random wander positions; with no path finding here it finds none (null).
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    /** getPos */
    @Nullable
    public static Vec3 m_148403_(PathfinderMob mob, int radius, int verticalDistance) { return null; }

    /** getPosAway */
    @Nullable
    public static Vec3 m_148407_(PathfinderMob mob, int radius, int verticalDistance, Vec3 avoidPos) { return null; }
}
