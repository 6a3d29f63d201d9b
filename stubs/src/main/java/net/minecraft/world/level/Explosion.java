// Stand-in for net.minecraft.world.level.Explosion: an explosion's centre, size and source. Exploding finds the entities in
// reach, posts NeoForge's ExplosionEvent.Detonate with them and hurts those left by distance (no block shields them; no
// block breaks).
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ExplosionEvent;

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

    /** explode: the entities (but the source) within twice the radius; each the Detonate event leaves is hurt more the nearer it is. */
    public void m_46061_() {
        double reach = radius * 2.0;
        List<Entity> entities = level.m_6249_(source, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach), null);
        entities.removeIf(e -> Math.sqrt(e.distanceToSqr(center)) > reach);
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, entities));
        LivingEntity cause = getIndirectSourceEntity();
        DamageSource damage = cause == null ? new DamageSource("explosion") : new IndirectEntityDamageSource("explosion", source, cause);
        for (Entity e : entities) {
            // The game multiplies impact by how much of the entity the blast reaches past blocks;
            // here every entity counts as fully exposed.
            double impact = 1.0 - Math.sqrt(e.distanceToSqr(center)) / reach;
            e.hurt(damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
        }
    }

    public void explode() { m_46061_(); }

    public Entity m_252906_() { return source; }

    public Entity getDirectSourceEntity() { return m_252906_(); }

    /** The entity behind the explosion: the source, who lit it if it is TNT, its owner if it is a projectile. */
    public LivingEntity getIndirectSourceEntity() {
        if (source instanceof net.minecraft.world.entity.item.PrimedTnt tnt) return tnt.getOwner();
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
