// Stand-in for net.minecraft.world.entity.projectile.ProjectileUtil: projectile helpers; with no ray casting the hit result is always a miss at the projectile's next position.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** getHitResult */
    public static HitResult m_37294_(Entity projectile, Predicate<Entity> filter) {
        Vec3 next = projectile.position().add(projectile.getDeltaMovement());
        return BlockHitResult.miss(next, Direction.UP, BlockPos.containing(next.x, next.y, next.z));
    }

    /** rotateTowardsMovement: turns the entity towards its motion by the given fraction. */
    public static void m_37284_(Entity projectile, float rotationSpeed) {
        Vec3 motion = projectile.getDeltaMovement();
        if (motion.lengthSqr() != 0.0D) {
            double horizontal = motion.horizontalDistance();
            float yRot = (float) (Math.atan2(motion.z, motion.x) * (180F / Math.PI)) + 90.0F;
            float xRot = (float) (Math.atan2(horizontal, motion.y) * (180F / Math.PI)) - 90.0F;
            projectile.setYRot(lerp(rotationSpeed, projectile.yRotO, yRot));
            projectile.setXRot(lerp(rotationSpeed, projectile.xRotO, xRot));
        }
    }

    private static float lerp(float t, float from, float to) { return from + t * (to - from); }
}
