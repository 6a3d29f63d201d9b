// Stand-in for net.minecraft.world.entity.projectile.Projectile: an entity shot by an owner (kept by UUID and looked up in the server level), with shoot setting the motion from direction x velocity; hits are delivered through onHit.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    public Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(@Nullable Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    public void setOwner(@Nullable Entity owner) { m_5602_(owner); }

    /** getOwner: the cached owner, or the entity with the owner's UUID in the server level. */
    @Nullable
    public Entity m_37282_() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) {
            return cachedOwner;
        }
        if (ownerUUID != null && level() instanceof ServerLevel serverLevel) {
            cachedOwner = serverLevel.m_8791_(ownerUUID);
            return cachedOwner;
        }
        return null;
    }

    @Nullable
    public Entity getOwner() { return m_37282_(); }

    /** ownedBy */
    protected boolean m_150171_(Entity entity) { return ownerUUID != null && ownerUUID.equals(entity.getUUID()); }

    /** shoot: motion = normalised direction x velocity (no inaccuracy spread here); rotation follows the motion. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).normalize().scale(velocity);
        this.setDeltaMovement(motion);
        double horizontal = motion.horizontalDistance();
        this.setYRot((float) (Math.atan2(motion.x, motion.z) * (180F / Math.PI)));
        this.setXRot((float) (Math.atan2(motion.y, horizontal) * (180F / Math.PI)));
        this.yRotO = this.f_19859_ = this.getYRot();
        this.xRotO = this.f_19860_ = this.getXRot();
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) { m_6686_(x, y, z, velocity, inaccuracy); }

    /** shootFromRotation: shoots along the shooter's view angles, adding the shooter's own motion. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        float rad = (float) (Math.PI / 180.0);
        float x = -(float) Math.sin(yRot * rad) * (float) Math.cos(xRot * rad);
        float y = -(float) Math.sin((xRot + zOffset) * rad);
        float z = (float) Math.cos(yRot * rad) * (float) Math.cos(xRot * rad);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.getDeltaMovement();
        this.setDeltaMovement(this.getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0D : shooterMotion.y, shooterMotion.z));
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        m_37251_(shooter, xRot, yRot, zOffset, velocity, inaccuracy);
    }

    /** onHit (002 overrides m_6532_, 001 onHit): dispatches to the entity or block hit. */
    protected void m_6532_(HitResult result) { onHit(result); }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (result.getType() == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) result);
        }
    }

    /** onHitEntity */
    protected void m_5790_(EntityHitResult result) {}

    /** onHitBlock */
    protected void m_8060_(BlockHitResult result) {}

    /** canHitEntity: anything alive that isn't a spectator and isn't the owner's vehicle. */
    protected boolean m_5603_(Entity target) {
        if (target.isSpectator() || !target.isAlive()) {
            return false;
        }
        Entity owner = m_37282_();
        // Unlike the game, nothing records that the projectile has left its owner, so this vehicle
        // test never lifts during flight.
        return owner == null || !owner.isPassengerOfSameVehicle(target);
    }
}
