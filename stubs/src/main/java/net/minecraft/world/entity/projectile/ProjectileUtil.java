// Stand-in for net.minecraft.world.entity.projectile.ProjectileUtil: projectile helpers: what a projectile's motion this tick runs into
// (the first block on the way, else the nearest entity whose box the path crosses), and turning towards the motion.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /**
     * getHitResult: along the projectile's motion this tick, the nearest entity the filter allows whose box the path crosses
     * before any block (its box swept along the motion is searched), else the block hit, else a miss at the next position.
     */
    public static HitResult m_37294_(Entity projectile, Predicate<Entity> filter) {
        Vec3 motion = projectile.getDeltaMovement();
        Vec3 from = projectile.position();
        HitResult hit = projectile.level().clip(new ClipContext(from, from.add(motion), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        EntityHitResult entityHit = m_37304_(projectile.level(), projectile, from, hit.getLocation(), projectile.getBoundingBox().expandTowards(motion).inflate(1.0), filter);
        return entityHit != null ? entityHit : hit;
    }

    /** getEntityHitResult: of the entities in box the filter allows, the one whose box (grown by 0.3) the segment enters first. */
    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        EntityHitResult nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : level.m_6249_(projectile, box, filter)) {
            Optional<Vec3> at = entity.getBoundingBox().inflate(0.3).clip(from, to);
            if (at.isPresent() && from.distanceToSqr(at.get()) < best) {
                best = from.distanceToSqr(at.get());
                nearest = new EntityHitResult(entity, at.get());
            }
        }
        return nearest;
    }

    /** rotateTowardsMovement: turns the entity towards its motion by the given fraction. */
    public static void m_37284_(Entity projectile, float rotationSpeed) {
        Vec3 motion = projectile.getDeltaMovement();
        if (motion.lengthSqr() != 0.0D) {
            double horizontal = motion.horizontalDistance();
            float yRot = (float) (Math.atan2(motion.z, motion.x) * (180F / Math.PI)) + 90.0F;
            float xRot = (float) (Math.atan2(horizontal, motion.y) * (180F / Math.PI)) - 90.0F;
            // Unlike the game, the old angles are not wrapped to within 180 degrees of the new
            // ones first, so a turn across ±180 lerps the long way round.
            projectile.setYRot(lerp(rotationSpeed, projectile.yRotO, yRot));
            projectile.setXRot(lerp(rotationSpeed, projectile.xRotO, xRot));
        }
    }

    private static float lerp(float t, float from, float to) { return from + t * (to - from); }
}
