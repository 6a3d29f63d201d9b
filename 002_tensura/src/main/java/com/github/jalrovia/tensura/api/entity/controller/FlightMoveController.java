package com.github.jalrovia.tensura.api.entity.controller;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

/**
 * Flying move control: while a wanted position is set, the mob is pushed straight towards it,
 * scaled by its flying speed (or movement speed when it has none) and speedGeared.
 */
public class FlightMoveController extends MoveControl {
    private final Mob parentEntity;
    private final float speedGeared;
    private final boolean shouldLookAtTarget;

    public FlightMoveController(Mob bird, float speedGeared, boolean shouldLookAtTarget) {
        super(bird);
        this.parentEntity = bird;
        this.speedGeared = speedGeared;
        this.shouldLookAtTarget = shouldLookAtTarget;
    }

    public FlightMoveController(Mob bird, float speedGeared) {
        this(bird, speedGeared, true);
    }

    public void m_8126_() {
        if (this.f_24981_ != Operation.MOVE_TO) return;
        Vec3 offset = new Vec3(this.f_24975_ - this.parentEntity.m_20185_(), this.f_24976_ - this.parentEntity.m_20186_(), this.f_24977_ - this.parentEntity.m_20189_());
        double distance = offset.m_82553_();
        // Within the mob's own size the target counts as reached.
        if (distance < this.parentEntity.m_20191_().m_82309_()) {
            this.f_24981_ = Operation.WAIT;
            // Velocity is halved on arrival, which damps the stop.
            this.parentEntity.m_20256_(this.parentEntity.m_20184_().m_82490_(0.5));
            return;
        }
        double speed = this.parentEntity.m_21051_(Attributes.f_22280_) != null ? this.parentEntity.m_21133_(Attributes.f_22280_) : this.parentEntity.m_21133_(Attributes.f_22279_);
        // The distance here is at least the box size, so the division is by zero only for a
        // zero-size box. With order speed 1, speed 0.4 and speedGeared 1, each tick adds 0.02.
        this.parentEntity.m_20256_(this.parentEntity.m_20184_().m_82549_(offset.m_82490_(this.f_24978_ * speed * this.speedGeared * 0.05 / distance)));
        // The heading turns only with shouldLookAtTarget; the two-argument constructor sets it
        // true.
        if (this.shouldLookAtTarget) {
            float yaw = -((float) Mth.m_14136_(offset.f_82479_, offset.f_82481_)) * (180.0F / (float) Math.PI);
            this.parentEntity.m_146922_(yaw);
            this.parentEntity.f_20883_ = yaw;
        }
    }
}
