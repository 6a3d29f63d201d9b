/*
 * Drives a tamable flying mob that either circles an anchor point or dives at its target. The
 * anchor (orbit position) is synced entity data stored in save data, and moves 20 blocks above the
 * wander point or the spot where the mob is told to sit. CircleFlightGoal and SwoopAttackGoal each
 * write the shared orbitOffset field, choosing between orbiting and swooping by the behavior
 * field. OrbitMoveControl reads orbitOffset each tick and steers toward it, except when the mob is
 * tamed and following, where it uses plain point-to-point flight.
 */
package com.github.jalrovia.tensura.entity.template;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class OrbitSwoopFLyingEntity extends FLyingTamableEntity {
    private static final EntityDataAccessor<BlockPos> ORBIT_POS = SynchedEntityData.m_135353_(OrbitSwoopFLyingEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Current steering target shared by the goals (writers) and OrbitMoveControl (reader); it is
     * not saved or synced.
     */
    public Vec3 orbitOffset = Vec3.f_82478_;
    /**
     * Selects which goal may run: ORBIT lets CircleFlightGoal run when a target exists, SWOOP lets
     * SwoopAttackGoal run; the swoop goal resets it to ORBIT after a hit, an interruption or when
     * it stops.
     */
    public int behavior;
    protected static final int ORBIT = 0;
    protected static final int SWOOP = 2;

    public OrbitSwoopFLyingEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void switchNavigator(boolean wallCollide) {
        // The wallCollide flag is passed on so the move control can turn the mob around after
        // hitting a wall.
        this.f_21342_ = new OrbitMoveControl(this, wallCollide);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default registered here is the same constant CircleFlightGoal treats as "no anchor
        // yet" and replaces with the mob's own position.
        this.f_19804_.m_135372_(ORBIT_POS, BlockPos.f_121853_);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("AX", this.getOrbitPos().m_123341_());
        compound.m_128405_("AY", this.getOrbitPos().m_123342_());
        compound.m_128405_("AZ", this.getOrbitPos().m_123343_());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Only AX is checked, so a tag without it keeps the registered default anchor.
        if (compound.m_128441_("AX")) {
            this.setOrbitPos(new BlockPos(compound.m_128451_("AX"), compound.m_128451_("AY"), compound.m_128451_("AZ")));
        }
    }

    public BlockPos getOrbitPos() {
        return this.f_19804_.m_135370_(ORBIT_POS);
    }

    public void setOrbitPos(BlockPos pos) {
        this.f_19804_.m_135381_(ORBIT_POS, pos);
    }

    @Override
    public void setWanderPos(BlockPos pPos) {
        super.setWanderPos(pPos);
        // Anchors the orbit 20 blocks above the wander point so circling happens well above it.
        this.setOrbitPos(pPos.m_6630_(20));
    }

    @Override
    public void m_21839_(boolean pOrderedToSit) {
        super.m_21839_(pOrderedToSit);
        // Only sitting re-anchors the orbit, to 20 blocks above the current block position;
        // standing up leaves the anchor where it was.
        if (pOrderedToSit) {
            this.setOrbitPos(this.m_20183_().m_6630_(20));
        }
    }

    /**
     * Move control of orbit swooping creature.
     */
    protected static class OrbitMoveControl extends MoveControl {
        private final OrbitSwoopFLyingEntity entity;
        private float speed = 0.1F;
        private final boolean wallCollide;
        public OrbitMoveControl(OrbitSwoopFLyingEntity entity, boolean wallCollide) {
            super(entity);
            this.entity = entity;
            this.wallCollide = wallCollide;
        }

        public void m_8126_() {
            // A sitting mob gets no steering at all from this control.
            if (this.entity.m_21827_()) return;

            double flyingSpeed = this.entity.m_21133_(Attributes.f_22280_);
            // Tamed mobs that should follow use target-point flight instead of the orbit steering
            // below.
            if (this.entity.m_21824_() && this.entity.shouldFollow()) {

                this.normalFlyingControl(flyingSpeed);
                return;
            }

            // On wall contact the yaw is flipped 180 degrees and speed drops back to its starting
            // 0.1.
            if (this.wallCollide && this.entity.f_19862_) {
                this.entity.m_146922_(this.entity.m_146908_() + 180.0F);
                this.speed = 0.1F;
            }

            float orbitX = (float) (this.entity.orbitOffset.f_82479_ - this.entity.m_20185_());
            float orbitY = (float) (this.entity.orbitOffset.f_82480_ - this.entity.m_20186_());
            float orbitZ = (float) (this.entity.orbitOffset.f_82481_ - this.entity.m_20189_());
            double horizontalDistance = Mth.m_14116_(orbitX * orbitX + orbitZ * orbitZ);
            // Shrinks the horizontal offset when the vertical gap is large relative to it, so the
            // climb dominates: orbitY 10 and horizontal 20 give 1 - 7/20 = 0.65, scaling X and Z
            // to 65%.
            double verticalAdjustment = 1.0D - (double) Mth.m_14154_(orbitY * 0.7F) / horizontalDistance;

            orbitX *= verticalAdjustment;
            orbitZ *= verticalAdjustment;

            horizontalDistance = Mth.m_14116_(orbitX * orbitX + orbitZ * orbitZ);
            double distance = Mth.m_14116_(orbitX * orbitX + orbitZ * orbitZ + orbitY * orbitY);

            float yaw = this.entity.m_146908_();
            float orbitYaw = (float) Mth.m_14136_(orbitZ, orbitX);
            // Yaw and the atan2 heading differ by 90 degrees, hence the +90 here and the -90 when
            // writing yaw back; the turn is capped at 10 degrees per tick.
            float startYaw = Mth.m_14177_(this.entity.m_146908_() + 90.0F);
            orbitYaw = Mth.m_14177_(orbitYaw * 57.295776F);
            this.entity.m_146922_(Mth.m_14148_(startYaw, orbitYaw, 10.0F) - 90.0F);
            this.entity.f_20883_ = this.entity.m_146908_();

            // Nearly straight flight (under 3 degrees of turn this tick) accelerates toward 1.2;
            // turning decelerates toward 0.4 in steps of 0.05.
            if (Mth.m_14145_(yaw, this.entity.m_146908_()) < 3.0F) {
                float maxSpeed = 1.2F;
                // Low speeds accelerate faster: at 0.1 the multiplier is 12 (step 0.06), at 0.4 it
                // is 3 (step 0.015).
                float multiplier = speed > maxSpeed ? 10F : maxSpeed / speed;
                this.speed = Mth.m_14121_(this.speed, maxSpeed, 0.005F * multiplier);

            } else {
                this.speed = Mth.m_14121_(this.speed, 0.4F, 0.05F);
            }

            float finalPitch = (float) (-(Mth.m_14136_(-orbitY, horizontalDistance) * 57.2957763671875D));
            this.entity.m_146926_(finalPitch);

            float adjustedYaw = this.entity.m_146908_() + 90.0F;
            // Each axis gets the combined speed weighted by its share of the remaining distance,
            // so the axis with the largest gap gets the most velocity.
            double finalX = (double) (speed + flyingSpeed) * Mth.m_14089_(adjustedYaw * ((float) Math.PI / 180F)) * Math.abs(orbitX / distance);
            double finalZ = (double) (speed + flyingSpeed) * Mth.m_14031_(adjustedYaw * ((float) Math.PI / 180F)) * Math.abs(orbitZ / distance);
            double finalY = (double)(speed + flyingSpeed) * Mth.m_14031_(finalPitch * ((float) Math.PI / 180F)) * Math.abs(orbitY / distance);
            Vec3 velocity = this.entity.m_20184_();
            // Moves velocity 20% of the way toward the desired vector each tick, e.g. from 0
            // toward 1 gives 0.2, smoothing turns.
            this.entity.m_20256_(velocity.m_82549_(((new Vec3(finalX, finalY, finalZ)).m_82546_(velocity)).m_82490_(0.2D)));
        }

        private void normalFlyingControl(double flyingSpeed) {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                Vec3 toTarget = new Vec3(this.f_24975_ - this.entity.m_20185_(), this.f_24976_ - this.entity.m_20186_(), this.f_24977_ - this.entity.m_20189_());
                double distance = toTarget.m_82553_();
                // Arrival is when the remaining distance is below the bounding-box size; the mob
                // then waits and halves its velocity.
                if (distance < this.entity.m_20191_().m_82309_()) {
                    this.f_24981_ = MoveControl.Operation.WAIT;
                    this.entity.m_20256_(entity.m_20184_().m_82490_(0.5D));
                } else {
                    // Adds a push along the unit direction to the target, scaled by the set speed,
                    // flying speed and 0.05.
                    this.entity.m_20256_(this.entity.m_20184_().m_82549_(toTarget.m_82490_(this.f_24978_ * flyingSpeed * 0.05D / distance)));
                    // Without a target the mob faces its velocity; with one it faces the target
                    // horizontally.
                    if (this.entity.m_5448_() == null) {
                        Vec3 velocity = this.entity.m_20184_();
                        this.entity.m_146922_(-((float) Mth.m_14136_(velocity.f_82479_, velocity.f_82481_)) * 57.295776F);

                    } else {
                        double dx = this.entity.m_5448_().m_20185_() - this.entity.m_20185_();
                        double dz = this.entity.m_5448_().m_20189_() - this.entity.m_20189_();
                        this.entity.m_146922_(-((float) Mth.m_14136_(dx, dz)) * 57.295776F);
                    }

                    this.entity.f_20883_ = this.entity.m_146908_();
                }

            } else if (this.f_24981_ == MoveControl.Operation.STRAFE) {
                // Strafing is not supported in flight and is simply turned into waiting.
                this.f_24981_ = MoveControl.Operation.WAIT;
            }
        }
    }

    /**
     * AI goal for use while orbiting.
     */
    protected static abstract class BaseOrbitMovementGoal extends Goal {
        protected OrbitSwoopFLyingEntity entity;

        public BaseOrbitMovementGoal(OrbitSwoopFLyingEntity entity) {
            this.entity = entity;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        protected boolean isCloseToOffset() {
            // Squared distance under 4 means within 2 blocks of the current offset.
            return entity.orbitOffset.m_82531_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()) < 4.0D;
        }

        /**
         * Ticks this goal on every game tick.
         */
        public boolean m_183429_() {
            // Makes the goal tick every game tick, so the offset checks in tick react without
            // delay.
            return true;
        }
    }

    /**
     * AI goal for orbiting.
     */
    protected static class CircleFlightGoal extends BaseOrbitMovementGoal {
        private float angle;
        private float radius;
        private float height;
        private float direction;
        private final float baseRadius;

        public CircleFlightGoal(OrbitSwoopFLyingEntity entity, float baseRadius) {
            super(entity);
            this.baseRadius = baseRadius;
        }

        public boolean m_8036_() {
            // Yields to following while tamed; otherwise circles when there is no target, or when
            // a target exists but behavior is ORBIT.
            if(this.entity.m_21824_() && this.entity.shouldFollow()) return false;

            return this.entity.m_5448_() == null || this.entity.behavior == ORBIT;
        }

        public void m_8056_() {
            // Radius falls between baseRadius and twice it; height between -4 and 2, giving a
            // final vertical offset of -8 to -2 below the anchor.
            this.radius = this.baseRadius + this.entity.f_19796_.m_188501_() * this.baseRadius;
            this.height = -4.0F + this.entity.f_19796_.m_188501_() * 6.0F;
            this.direction = this.entity.f_19796_.m_188499_() ? 1.0F : -1.0F;
            this.updateOffset();
        }

        public void m_8037_() {
            if (this.entity.f_19796_.m_188503_(350) == 0) {
                this.height = -4.0F + this.entity.f_19796_.m_188501_() * 6.0F;
            }

            if (this.entity.f_19796_.m_188503_(250) == 0) {
                // Each shrink takes one block off the radius; once under 8 it jumps back to 16 and
                // the orbit direction reverses.
                --this.radius;
                if (this.radius < 8.0F) {
                    this.radius = 16.0F;
                    this.direction = -this.direction;
                }
            }

            // A random jump in angle lets the mob cut across its circle instead of always
            // following the rim.
            if (this.entity.f_19796_.m_188503_(300) == 0) {
                this.angle = this.entity.f_19796_.m_188501_() * 2.0F * (float) Math.PI;
                this.updateOffset();
            }

            // Reaching the offset advances it another 20 degrees around the circle, which keeps
            // the mob moving.
            if (this.isCloseToOffset()) {
                this.updateOffset();
            }

            // If the offset is below and a block sits under the mob, height is raised to at least
            // 1 so the offset goes no lower than 3 below the anchor; the next check mirrors this
            // for a block overhead.
            if (this.entity.orbitOffset.f_82480_ < this.entity.m_20186_() && !this.entity.f_19853_.m_46859_(this.entity.m_20183_().m_6625_(1))) {
                this.height = Math.max(1.0F, this.height);
                this.updateOffset();
            }

            if (this.entity.orbitOffset.f_82480_ > this.entity.m_20186_() && !this.entity.f_19853_.m_46859_(this.entity.m_20183_().m_6630_(1))) {
                this.height = Math.min(-1.0F, this.height);
                this.updateOffset();
            }
        }

        private void updateOffset() {
            // A still-default anchor is replaced by the mob's current block position before the
            // circle is computed.
            if (BlockPos.f_121853_.equals(this.entity.getOrbitPos())) {
                this.entity.setOrbitPos(this.entity.m_20183_());
            }

            this.angle += this.direction * 20.0F * ((float) Math.PI / 180F);
            this.entity.orbitOffset = Vec3.m_82528_(this.getBaseOrbitChange())
                    .m_82520_(this.radius * Mth.m_14089_(this.angle), -4.0F + this.height, this.radius * Mth.m_14031_(this.angle));
        }

        /**
         * Overridable so subclasses can circle a different centre than the stored orbit position.
         */
        protected BlockPos getBaseOrbitChange() {
            return this.entity.getOrbitPos();
        }
    }

    /**
     * AI Goal for swooping.
     */
    protected static class SwoopAttackGoal extends BaseOrbitMovementGoal {
        /**
         * Fixed id lets stop remove exactly the modifier that start added.
         */
        protected static final UUID BOOST = UUID.fromString("de6346bc-2674-4043-b99c-d817f607f848");
        /**
         * When set, taking damage mid-dive aborts the swoop.
         */
        protected final boolean canInterfere;
        protected final double speedBoost;

        public SwoopAttackGoal(OrbitSwoopFLyingEntity entity, boolean canInterfere, double speedBoost) {
            super(entity);
            this.canInterfere = canInterfere;
            this.speedBoost = speedBoost;
        }

        public boolean m_8036_() {
            if(this.entity.m_21824_() && this.entity.shouldFollow()) return false;

            // Only runs with a target and after something has set behavior to SWOOP.
            return this.entity.m_5448_() != null && this.entity.behavior == SWOOP;
        }

        public boolean m_8045_() {
            LivingEntity target = this.entity.m_5448_();
            if (target == null) return false;
            else if (!target.m_6084_()) return false;
            else return this.m_8036_();
        }

        public void m_8056_() {
            // Adds speedBoost straight onto the flying speed attribute for the duration of the
            // dive.
            AttributeModifier modifier = new AttributeModifier(BOOST, "Swoop Boost", this.speedBoost, AttributeModifier.Operation.ADDITION);
            AttributeInstance speed = this.entity.m_21051_(Attributes.f_22280_);
            if (speed != null) speed.m_22118_(modifier);
        }

        @Override
        public void m_8041_() {
            // Stopping for any reason returns the mob to orbiting and removes the boost.
            this.entity.behavior = ORBIT;

            AttributeInstance speed = this.entity.m_21051_(Attributes.f_22280_);
            if (speed != null) speed.m_22120_(BOOST);
        }

        public void m_8037_() {
            LivingEntity target = this.entity.m_5448_();
            if (target == null) return;

            // Aims at the target's mid-height so the dive meets its body.
            this.entity.orbitOffset = new Vec3(target.m_20185_(), target.m_20227_(0.5D), target.m_20189_());
            this.performAttack(target);
        }

        protected void performAttack(LivingEntity target) {
            // The box grown by 0.2 counts as contact; one hit ends the swoop by switching back to
            // ORBIT, which also makes the continue check fail.
            if (this.entity.m_20191_().m_82400_(0.2D).m_82381_(target.m_20191_())) {
                this.entity.m_7327_(target);
                this.entity.behavior = ORBIT;
            } else if (this.canInterfere && this.entity.f_20916_ > 0) {
                this.entity.behavior = ORBIT;
            }
        }
    }
}
