/*
 * Tracks whether the mob is pressed against a wall and lets it climb that wall, storing the answer
 * in a synced byte flag. Each tick, the code writes the flag from collidingWall only when
 * f_19853_.f_46443_ is false. It then scales vertical motion by getClimbSpeedMultiplier while the
 * wall is still touched and the flag is set. Pathing goes through a ClimbingNavigator.
 */
package com.github.jalrovia.tensura.entity.template;

import com.github.jalrovia.tensura.api.entity.navigator.ClimbingNavigator;
import com.github.jalrovia.tensura.entity.magic.barrier.BarrierPart;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class ClimbingEntity extends TensuraTamableEntity {
    /**
     * Bit field kept in synced entity data; only the lowest bit (value 1) is used, meaning beside
     * a climbable block.
     */
    private static final EntityDataAccessor<Byte> FLAG;

    protected ClimbingEntity(EntityType<? extends ClimbingEntity> entityType, Level level) {
        super(entityType, level);
    }

    protected void m_8097_() {
        super.m_8097_();
        // The flag starts at 0, so a new mob is not climbing.
        this.f_19804_.m_135372_(FLAG, (byte) 0);
    }

    protected PathNavigation m_6037_(Level pLevel) {
        return new ClimbingNavigator(this, pLevel);
    }

    /**
     * Always 0, whatever the subclass's speed.
     */
    protected float m_6118_() {
        return 0.0F;
    }

    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_) {
            this.setBesideClimbableBlock(collidingWall(this));
        }

        // With the default multiplier of 1.0 this leaves velocity unchanged; a subclass returning
        // 2.0 would double the Y speed on every tick the condition holds.
        if (collidingWall(this) && this.m_6147_()) {
            this.m_20334_(this.m_20184_().f_82479_, this.m_20184_().f_82480_ * (double) this.getClimbSpeedMultiplier(), this.m_20184_().f_82481_);
        }
    }

    /**
     * True only when f_19862_ is set and no BarrierPart lies within the bounding box grown by 0.5
     * on every side.
     */
    public static boolean collidingWall(Entity entity) {
        if (!entity.f_19862_) {
            return false;
        } else {
            return entity.f_19853_.m_45976_(BarrierPart.class, entity.m_20191_().m_82400_(0.5)).isEmpty();
        }
    }

    public boolean m_6147_() {
        return this.isBesideClimbableBlock();
    }

    protected float getClimbSpeedMultiplier() {
        return 1.0F;
    }

    public boolean isBesideClimbableBlock() {
        return ((Byte) this.f_19804_.m_135370_(FLAG) & 1) != 0;
    }

    public void setBesideClimbableBlock(boolean pClimbing) {
        byte b0 = (Byte) this.f_19804_.m_135370_(FLAG);
        if (pClimbing) {
            b0 = (byte) (b0 | 1);
        } else {
            // -2 is every bit but the lowest, so only the climbing bit is cleared; for example 3
            // becomes 2.
            b0 &= -2;
        }

        this.f_19804_.m_135381_(FLAG, b0);
    }

    static {
        FLAG = SynchedEntityData.m_135353_(ClimbingEntity.class, EntityDataSerializers.f_135027_);
    }
}
