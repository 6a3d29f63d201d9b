// Stand-in for net.minecraft.world.entity.PathfinderMob: a mob that walks to places (the walking is not simulated).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }

    /** Whether the mob was ordered to sit; only tamable animals can be (TamableAnimal overrides this). */
    public boolean m_21827_() { return false; }

    /** How much the mob likes walking to pos (0 everywhere here). */
    public float m_5610_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.LevelReader level) { return 0.0F; }
}
