// Stand-in for net.minecraft.world.level.Explosion: an explosion's centre, size and source (it breaks and hurts nothing).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean fire;
    private final BlockInteraction blockInteraction;
    public final Vec3 center;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
        this.center = new Vec3(x, y, z);
    }

    public Entity m_252906_() { return source; }

    public Entity getDirectSourceEntity() { return m_252906_(); }

    /** The entity behind the explosion: the source, its owner if the source is a projectile. */
    public LivingEntity getIndirectSourceEntity() {
        if (source instanceof LivingEntity living) return living;
        if (source instanceof Projectile projectile && projectile.m_37282_() instanceof LivingEntity owner) return owner;
        return null;
    }

    public Vec3 center() { return center; }

    public float radius() { return radius; }

    public BlockInteraction m_46009_() { return blockInteraction; }

    /** What an explosion does to blocks. */
    public enum BlockInteraction {
        NONE, BREAK, DESTROY
    }
}
