/*
 * Swimming move control. While a MOVE_TO is pending and m_20069_ holds, the mob is faced toward
 * the wanted point and its velocity gets a push toward that point. The push grows with the
 * operation speed, speedMulti and the mob's movement speed attribute. Close enough, the operation
 * reverts to WAIT.
 */
package com.github.jalrovia.tensura.api.entity.controller;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

/**
 * Swimming move control: in water the mob is pushed towards the wanted position at its movement
 * speed times speedMulti; out of water it only turns.
 */
public class AquaticMoveController extends MoveControl {
    private final PathfinderMob entity;
    private final float speedMulti;

    public AquaticMoveController(PathfinderMob entity, float speedMulti) {
        super(entity);
        this.entity = entity;
        this.speedMulti = speedMulti;
    }

    public void m_8126_() {
        // Nothing happens unless a MOVE_TO is pending and m_20069_ holds.
        if (this.f_24981_ != Operation.MOVE_TO || !this.entity.m_20069_()) return;
        Vec3 offset = new Vec3(this.f_24975_ - this.entity.m_20185_(), this.f_24976_ - this.entity.m_20186_(), this.f_24977_ - this.entity.m_20189_());
        double distance = offset.m_82553_();
        // Within 0.1 the point counts as reached, which also keeps the division below away from a
        // near-zero distance.
        if (distance < 0.1) {
            this.f_24981_ = Operation.WAIT;
            return;
        }
        // The radians-to-degrees factor turns the heading into a yaw; the body rotation gets the
        // same value.
        float yaw = -((float) Mth.m_14136_(offset.f_82479_, offset.f_82481_)) * (180.0F / (float) Math.PI);
        this.entity.m_146922_(yaw);
        this.entity.f_20883_ = yaw;
        double speed = this.f_24978_ * this.speedMulti * this.entity.m_21133_(Attributes.f_22279_);
        // Dividing the offset by its length makes the push independent of how far away the point
        // is: a product of 0.3 adds a velocity of length 0.015 each tick.
        this.entity.m_20256_(this.entity.m_20184_().m_82549_(offset.m_82490_(speed * 0.05 / distance)));
    }
}
