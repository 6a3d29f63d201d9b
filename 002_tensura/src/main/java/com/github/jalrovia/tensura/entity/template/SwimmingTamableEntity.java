/*
 * Base water mob that keeps a synced moistness counter in MOISTNESS, which is refilled while
 * m_20071_ holds and drained by one per tick otherwise, with damage once it reaches zero. Its
 * behaviour is swapped out through a dolphin-style move control, a smooth look control and, when
 * isJumper returns true, SwimmingJumpNavigation in place of WaterBoundPathNavigation. Three nested
 * goals build on it: JumpLikeDolphinGoal for idle leaps, JumpAttackGoal for leaps at a target, and
 * JumperMeleeAttackGoal, which steps aside whenever shouldUseJumpAttack approves a leap. The goals
 * coordinate through the shared jumpCooldown field, which each leap sets and m_8119_ counts back
 * down to zero.
 */
package com.github.jalrovia.tensura.entity.template;

import com.github.jalrovia.tensura.api.entity.navigator.SwimmingJumpNavigation;
import com.github.jalrovia.tensura.api.entity.subclass.IFollower;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.goal.JumpGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class SwimmingTamableEntity extends TensuraTamableEntity implements IFollower{
    /**
     * Synced integer that getMoistness and setMoistness read and write; it starts at 2400 and is
     * saved under the "Moistness" key.
     */
    private static final EntityDataAccessor<Integer> MOISTNESS = SynchedEntityData.m_135353_(SwimmingTamableEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Shared by the entity and all of its jump goals: both leap goals set it on start, m_8119_
     * lowers it by one per call, and the goals and shouldUseJumpAttack only allow a new leap once
     * it is back to 0.
     */
    public int jumpCooldown;

    public SwimmingTamableEntity(EntityType<? extends SwimmingTamableEntity> type, Level level) {
        super(type, level);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.f_21342_ = new JumpLikeDolphinMoveControl(this);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
    }

    /**
     * Picks the navigation from isJumper, so a subclass that turns jumping on also gets
     * SwimmingJumpNavigation.
     */
    protected PathNavigation m_6037_(Level worldIn) {
        if (this.isJumper()) {
            return new SwimmingJumpNavigation(this, worldIn);
        }
        return new WaterBoundPathNavigation(this, worldIn);
    }

    /**
     * Returns false here, which keeps the plain water navigation and makes shouldUseJumpAttack
     * always refuse; subclasses override it to enable leaping.
     */
    protected boolean isJumper() {
        return false;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // 2400 is the same full value m_8119_ restores while m_20071_ holds, so a new entity
        // starts fully moist.
        this.f_19804_.m_135372_(MOISTNESS, 2400);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Uses the same key that m_7378_ reads, so moistness survives a save and load round trip.
        compound.m_128405_("Moistness", this.getMoistness());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setMoistness(compound.m_128451_("Moistness"));
    }

    public int getMoistness() {
        return this.f_19804_.m_135370_(MOISTNESS);
    }

    public void setMoistness(int moistness) {
        this.f_19804_.m_135381_(MOISTNESS, moistness);
    }

    /**
     * Ignores pose and size and always returns 1.0F.
     */
    protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
        return 1.0F;
    }

    @Override
    public int m_8132_() {
        return 1;
    }

    @Override
    public int m_8085_() {
        return 1;
    }

    @Override
    public boolean isPushedByFluid(FluidType type) {
        // Returns false only for the water type, so water does not push it while every other fluid
        // type does.
        return type != ForgeMod.WATER_TYPE.get();
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Only the water type is excluded, so the entity can still drown in any other fluid.
        return type != ForgeMod.WATER_TYPE.get();
    }

    @Override
    public boolean m_6146_() {
        return true;
    }

    @Override
    public float m_5610_(BlockPos pos, LevelReader worldIn) {
        // Water is strongly preferred, lava is never a target
        return worldIn.m_8055_(pos).m_60819_().m_205070_(FluidTags.f_13131_) ? 10.0F : (this.m_20077_() ? Float.NEGATIVE_INFINITY : 0.0F);
    }

    @Override
    public boolean shouldFollow() {
        // Follows only while m_21827_ is false and there is no target, or the current target fails
        // m_6084_.
        return !this.m_21827_() && (this.m_5448_() == null || !this.m_5448_().m_6084_());
    }

    /**
     * Decides between a leap and a normal melee approach: JumpAttackGoal starts only when this
     * returns true, and JumperMeleeAttackGoal starts only when it returns false.
     */
    public boolean shouldUseJumpAttack(LivingEntity target) {
        if(!this.isJumper()) {
            return false;
        }
        if (this.jumpCooldown != 0) {
            return false;
        }
        if(target.m_20069_()) {
            // Only jump at targets whose head room above the water is free of fluid
            BlockPos up = target.m_20183_().m_7494_();
            // Both fluid states must pass m_76178_; the first one that fails ends the check early.
            if(!f_19853_.m_6425_(up.m_7494_()).m_76178_()) return false;
            return f_19853_.m_6425_(up.m_6630_(2)).m_76178_();
        } else {
            // For a target that is not in water, a ray is cast from its eye point straight down 10
            // units; COLLIDER with Fluid.NONE means only block collision shapes stop it, and a
            // MISS means there is no solid block within that drop.
            Vec3 eye = target.m_146892_();
            Vec3 below = eye.m_82520_(0, -10, 0);
            BlockHitResult result = f_19853_.m_45547_(new ClipContext(eye, below, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            return result.m_6662_().equals(HitResult.Type.MISS);
        }
    }

    /**
     * Casts from 3 units above the eye to 5 units above it with Fluid.ANY, so blocks and fluids
     * both count, and returns true only when that 2-unit segment is empty.
     */
    protected boolean canJumpOutOfWater() {
        Vec3 eye = this.m_146892_().m_82520_(0, 3, 0);
        Vec3 above = eye.m_82520_(0, 2, 0);
        BlockHitResult result = f_19853_.m_45547_(new ClipContext(eye, above, ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, this));
        return result.m_6662_().equals(HitResult.Type.MISS);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // This countdown runs before the m_21525_ early return, so jump cooldowns keep expiring
        // even while moisture and particles are skipped.
        if (this.jumpCooldown > 0) this.jumpCooldown--;

        if (this.m_21525_()) return;
        if (this.m_20071_()) {
            this.setMoistness(2400);
        } else {
            // Dries out while out of water
            this.setMoistness(this.getMoistness() - 1);
            // Starting from 2400, the counter reaches 0 after 2400 consecutive calls without
            // m_20071_; from then on every call applies 1.0F of damage until the entity gets wet
            // again.
            if (this.getMoistness() <= 0) {
                this.m_6469_(DamageSource.f_19324_, 1.0F);
            }

            if (this.f_19861_) {
                // Gives a 0.5 upward kick plus a horizontal term of (r*2-1)*0.2 on x and z, with r
                // drawn from f_19796_, then clears f_19861_ so the same hop is not repeated on the
                // next call.
                this.m_20256_(m_20184_().m_82520_((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.2F, 0.5D, (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.2F));
                this.f_19861_ = false;
                this.f_19812_ = true;
            }
        }
        swimmingParticle();
    }

    protected void swimmingParticle() {
        // Runs only when f_19853_.f_46443_ is set, the entity is in water and the squared velocity
        // from m_82556_ is above 0.03, so a still or slowly drifting entity leaves no trail.
        if (this.f_19853_.f_46443_ && this.m_20069_() && this.m_20184_().m_82556_() > 0.03D) {
            Vec3 lookVec = this.m_20252_(0.0F);
            float offsetX = Mth.m_14089_(this.m_146908_() * 0.017453292F) * 0.9F;
            float offsetZ = Mth.m_14031_(this.m_146908_() * 0.017453292F) * 0.9F;
            // Scales the trail distance behind the entity: an r of 0 gives 1.2 and an r near 1
            // gives about 0.5.
            float spread = 1.2F - this.f_19796_.m_188501_() * 0.7F;
            // Each pass spawns one particle on each side, using +offset and then -offset around
            // the point behind the entity along lookVec, so a single call produces four particles.
            for(int i = 0; i < 2; ++i) {
                this.f_19853_.m_7106_(ParticleTypes.f_123776_, this.m_20185_() - lookVec.f_82479_ * spread + offsetX, this.m_20186_() - lookVec.f_82480_, this.m_20189_() - lookVec.f_82481_ * spread + offsetZ, 0.0D, 0.0D, 0.0D);
                this.f_19853_.m_7106_(ParticleTypes.f_123776_, this.m_20185_() - lookVec.f_82479_ * spread - offsetX, this.m_20186_() - lookVec.f_82480_, this.m_20189_() - lookVec.f_82481_ * spread - offsetZ, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public void m_8107_() {
        // Flops around when stranded on land
        if (!this.m_20069_() && this.f_19861_ && this.f_19863_) {
            // Runs before super.m_8107_, so the hop velocity set here is already in place when the
            // parent logic runs; the horizontal jitter is (r*2-1)*0.05, smaller than the 0.2 used
            // in m_8119_.
            this.m_19877_();
            this.m_20256_(m_20184_().m_82520_((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F, 0.4000000059604645D, (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F));
            this.f_19861_ = false;
            this.f_19812_ = true;
            // m_6121_ is overridden below to return 0.2F, so the flop sound plays at that volume.
            this.m_5496_(getFlopSound(), this.m_6121_(), this.m_6100_());
        }
        super.m_8107_();
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // The custom path applies only when m_6142_ holds and the entity is in water; otherwise
        // super.m_7023_ handles movement unchanged.
        if (this.m_6142_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Keeps 90% of the velocity on each call, so with no new input a speed of 1.0 falls to
            // about 0.59 after five calls.
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                // Cancels the 0.005 upward nudge that JumpLikeDolphinMoveControl adds in water, so
                // an entity with no target does not drift up; while it has a target only the
                // upward nudge remains.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }

    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12327_;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12330_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    @Override
    protected float m_6121_() {
        return 0.2F;
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.f_12329_;
    }

    /**
     * Steers the entity toward the move target set on this MoveControl: it turns the yaw a limited
     * amount each update and, in water, also pitches and splits the speed between forward and
     * vertical input.
     */
    static class JumpLikeDolphinMoveControl extends MoveControl {
        private final SwimmingTamableEntity entity;

        public JumpLikeDolphinMoveControl(SwimmingTamableEntity entity) {
            super(entity);
            this.entity = entity;
        }

        @Override
        public void m_8126_() {
            if (this.entity.m_20069_()) {
                this.entity.m_20256_(this.entity.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
            }

            // Steering happens only in MOVE_TO state while m_26571_ is false on the navigation;
            // any other case falls through to the final branch, which zeros every movement input.
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.entity.m_21573_().m_26571_()) {
                double dx = this.f_24975_ - this.entity.m_20185_();
                double dy = this.f_24976_ - this.entity.m_20186_();
                double dz = this.f_24977_ - this.entity.m_20189_();
                double distSqr = dx * dx + dy * dy + dz * dz;
                // 2.5000003E-7 is about 0.0005 squared, so once the entity is within roughly
                // 0.0005 of the target it stops forward input and leaves yaw and speed unchanged.
                if(distSqr < (double)2.5000003E-7F) {
                    this.f_24974_.m_21564_(0.0F);
                    return;
                }

                // Converts the angle of (dz, dx) from radians to degrees and subtracts 90 to give
                // the target yaw; m_24991_ with 10.0F then moves the current yaw toward it, and
                // the result is copied to f_20883_ and f_20885_ so body and head face the same
                // way.
                float targetYaw =  (float)(Mth.m_14136_(dz, dx) * (double)(180F / (float)Math.PI)) - 90.0F;
                this.entity.m_146922_(this.m_24991_(this.entity.m_146908_(), targetYaw, 10.0F));
                this.entity.f_20883_ = this.entity.m_146908_();
                this.entity.f_20885_ = this.entity.m_146908_();
                // The base speed is the move control's f_24978_ times the f_22279_ attribute, so
                // halving either one halves the final speed.
                float speed = (float)(this.f_24978_ * entity.m_21133_(Attributes.f_22279_));
                if (this.entity.m_20069_()) {
                    this.entity.m_7910_(speed);
                    float targetPitch = -(float)(Mth.m_14136_(dy, Mth.m_14116_((float)(dx * dx + dz * dz))) * (double)(180F / (float)Math.PI));
                    // The pitch is normalised by m_14177_ and then held within -85 to 85, so the
                    // entity never swims straight up or straight down.
                    targetPitch = Mth.m_14036_(Mth.m_14177_(targetPitch), -85.0F, 85.0F);
                    this.entity.m_146926_(this.m_24991_(this.entity.m_146909_(), targetPitch, 5.0F));
                    float cosPitch = Mth.m_14089_(this.entity.m_146909_() * ((float)Math.PI / 180F));
                    float sinPitch = Mth.m_14031_(this.entity.m_146909_() * ((float)Math.PI / 180F));
                    // Splits the speed by pitch: at pitch 30 with speed 1.0, cosPitch is about
                    // 0.87 and sinPitch 0.5, so f_20902_ gets 0.87 and f_20901_ gets -0.5.
                    this.entity.f_20902_ = cosPitch * speed;
                    this.entity.f_20901_ = -sinPitch * speed;
                } else {
                    // Outside water only the speed is set, and it is doubled, so a base speed of
                    // 0.5 becomes 1.0.
                    this.entity.m_7910_(speed * 2.0F);
                }

            } else {
                this.entity.m_7910_(0.0F);
                this.entity.m_21570_(0.0F);
                this.entity.m_21567_(0.0F);
                this.entity.m_21564_(0.0F);
            }
        }
    }

    /**
     * Idle leap goal: starts when a straight line of water with air above it lies ahead, launches
     * the entity forward and up, and then tilts its pitch to follow the arc until it lands back in
     * water.
     */
    protected static class JumpLikeDolphinGoal extends JumpGoal {
        /**
         * Block offsets checked ahead along the facing direction; 2, 3, 8 and 9 are skipped, so
         * those positions may be anything.
         */
        private static final int[] JUMP_DISTANCES = new int[]{0, 1, 4, 5, 6, 7, 10};
        private final SwimmingTamableEntity entity;
        private final int interval;
        private boolean inWater;

        public JumpLikeDolphinGoal(SwimmingTamableEntity entity, int interval) {
            this.entity = entity;
            this.interval = interval;
        }

        public boolean m_8036_() {
            if(this.entity.m_20160_()) return false;
            // A larger interval makes this check pass less often, so the interval controls how
            // rarely the goal tries to start.
            if (this.entity.m_217043_().m_188503_(this.interval) != 0) {
                return false;
            } else if(this.entity.m_5448_() != null) {
                return false;
            } else if(this.entity.jumpCooldown == 0) {
                Direction direction = this.entity.m_6374_();
                // offsetY holds the step that is later passed as the dz argument, so it is the z
                // offset and not a vertical one.
                int offsetX = direction.m_122429_();
                int offsetY = direction.m_122431_();
                BlockPos blockPos = this.entity.m_20183_();

                // Every listed distance has to pass both checks. For example, with a step of
                // (1,0), positions x+0, +1, +4, +5, +6, +7 and +10 must be water that is not
                // m_76334_, with m_60795_ blocks one and two above.
                for(int i : JUMP_DISTANCES) {
                    if(!this.canJumpTo(blockPos, offsetX, offsetY, i) || !this.isAirAbove(blockPos, offsetX, offsetY, i)) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        }

        private boolean canJumpTo(BlockPos pos, int dx, int dz, int scale) {
            BlockPos blockpos = pos.m_7918_(dx * scale, 0, dz * scale);
            return this.entity.f_19853_.m_6425_(blockpos).m_205070_(FluidTags.f_13131_) && !this.entity.f_19853_.m_8055_(blockpos).m_60767_().m_76334_();
        }

        private boolean isAirAbove(BlockPos pos, int dx, int dz, int scale) {
            return this.entity.f_19853_.m_8055_(pos.m_7918_(dx * scale, 1, dz * scale)).m_60795_() && this.entity.f_19853_.m_8055_(pos.m_7918_(dx * scale, 2, dz * scale)).m_60795_();
        }

        @Override
        public boolean m_8045_() {
            double verticalSpeed = this.entity.m_20184_().f_82480_;
            // The goal continues while the cooldown set in m_8056_ is positive and m_20096_ is
            // false, and it ends once the entity is back in water with vertical speed squared
            // below 0.03.
            return this.entity.jumpCooldown > 0 && (!(verticalSpeed * verticalSpeed < (double)0.03F) || !this.entity.m_20069_()) && !this.entity.m_20096_();
        }

        @Override
        public boolean m_6767_() {
            return false;
        }

        @Override
        public void m_8056_() {
            Direction direction = this.entity.m_6374_();
            float upwardPush = 0.7F + this.entity.m_217043_().m_188501_() * 0.8F;
            // Pushes 0.6 along the facing step, horizontally, and 0.7 plus up to 0.8 more upward,
            // then calls m_26573_ on the navigation so no path fights the leap.
            this.entity.m_20256_(this.entity.m_20184_().m_82520_((double)direction.m_122429_() * 0.6D, upwardPush, (double)direction.m_122431_() * 0.6D));
            this.entity.m_21573_().m_26573_();
            // Sets 256 plus m_188503_(256) for the cooldown. Since m_8036_ needs 0 and m_8045_
            // needs a positive value, this one assignment both keeps the goal running and blocks
            // it from starting again.
            this.entity.jumpCooldown = this.entity.m_217043_().m_188503_(256) + 256;
        }

        @Override
        public void m_8037_() {
            boolean wasInWater = this.inWater;
            // inWater only ever changes from false to true here, so the splash sound fires on the
            // call where it first becomes true.
            if (!wasInWater) {
                FluidState fluidstate = this.entity.f_19853_.m_6425_(this.entity.m_20183_());
                this.inWater = fluidstate.m_205070_(FluidTags.f_13131_);
            }

            if (this.inWater && !wasInWater) {
                this.entity.m_5496_(SoundEvents.f_11805_, 1.0F, 1.0F);
            }

            Vec3 vec3 = this.entity.m_20184_();
            // When vertical speed is small, the pitch is eased toward 0 through m_14189_ with a
            // factor of 0.2. Otherwise the pitch is set to the acos of the ratio of horizontal
            // speed to total speed, in degrees, with a sign opposite to the vertical velocity, so
            // a rising entity gets a negative pitch.
            if (vec3.f_82480_ * vec3.f_82480_ < (double)0.1F && this.entity.m_146909_() != 0.0F) {
                this.entity.m_146926_(Mth.m_14189_(this.entity.m_146909_(), 0.0F, 0.2F));
            } else {
                double horizontalSpeed = Math.sqrt(vec3.m_165925_());
                double pitch = Math.signum(-vec3.f_82480_) * Math.acos(horizontalSpeed / vec3.m_82553_()) * (double)(180F / (float)Math.PI);
                this.entity.m_146926_((float)pitch);
            }

        }
    }

    /**
     * Melee approach that takes a target only when a leap is not possible, so it never competes
     * with JumpAttackGoal for the same target.
     */
    protected static class JumperMeleeAttackGoal extends MeleeAttackGoal {
        private SwimmingTamableEntity entity;

        public JumperMeleeAttackGoal(SwimmingTamableEntity entity, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
            super(entity, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
            this.entity = entity;
        }

        @Override
        public boolean m_8036_() {
            if(this.entity.m_5448_() == null) return false;
            if(this.entity.m_21827_()) return false;
            if(this.entity.shouldUseJumpAttack(this.entity.m_5448_())) return false;
            return super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            if(entity.m_21827_()) return false;
            // Stops as soon as m_21827_ turns true, even in the middle of an attack.
            return super.m_8045_();
        }
    }

    /**
     * Leaps out of water at a target, deals damage when close during the arc, and tilts its pitch
     * to follow the velocity.
     */
    protected static class JumpAttackGoal extends JumpGoal{
        private final SwimmingTamableEntity entity;
        /**
         * Ticks between hits: it is set to 20 after each hit or m_7327_ call, counted down in
         * m_8037_ and reset to 0 in m_8041_.
         */
        private int attackCooldown = 0;
        private boolean inWater;

        public JumpAttackGoal(SwimmingTamableEntity entity) {
            this.entity = entity;
        }

        @Override
        public boolean m_8036_() {
            if(entity.m_20160_()) return false;
            // Needs the entity to be in water and not m_20096_ as well as shouldUseJumpAttack,
            // which has already checked that the cooldown is 0.
            return this.entity.m_5448_() != null && this.entity.shouldUseJumpAttack(this.entity.m_5448_()) && !this.entity.m_20096_() && this.entity.m_20069_() && this.entity.jumpCooldown <= 0;
        }

        @Override
        public boolean m_8045_() {
            double verticalSpeed = this.entity.m_20184_().f_82480_;
            // The goal stays active during the leap and ends only once the entity is back in
            // water, or m_20096_ holds, with vertical speed squared below 0.03 and a non-zero
            // pitch under 10 degrees in either direction.
            return this.entity.m_5448_() != null && this.entity.jumpCooldown > 0 && (!(verticalSpeed * verticalSpeed < (double)0.03F) || this.entity.m_146909_() == 0.0F || !(Math.abs(this.entity.m_146909_()) < 10.0F) || !this.entity.m_20069_()) && !this.entity.m_20096_();
        }

        @Override
        public boolean m_6767_() {
            return false;
        }

        @Override
        public void m_8056_() {
            LivingEntity target = this.entity.m_5448_();
            if(target == null) return;
            // Measures to the target's x and z at the entity's own y, so a difference in height
            // does not make the target seem further away.
            double distanceXZ = this.entity.m_20275_(target.m_20185_(), this.entity.m_20186_(), target.m_20189_());
            // Too far away to leap, swim closer instead
            if(distanceXZ >= 150) {
                // This early return leaves jumpCooldown untouched, so m_8045_ fails at once and
                // the goal ends after only starting a path toward the target.
                this.entity.m_21573_().m_5624_(target, 1);
                return;
            }
            this.entity.m_21391_(target, 260, 30);

            double smoothX = Mth.m_14008_(Math.abs(target.m_20185_() - this.entity.m_20185_()), 0, 1);
            double smoothZ = Mth.m_14008_(Math.abs(target.m_20189_() - this.entity.m_20189_()), 0, 1);
            // The offset is scaled by 0.3 here and again by 0.3 when it is added, 0.09 overall.
            // With smoothX at 1 and a target 4 blocks east, about 0.36 is added on x.
            double dx = (target.m_20185_() - this.entity.m_20185_()) * 0.3D * smoothX;
            double dz = (target.m_20189_() - this.entity.m_20189_()) * 0.3D * smoothZ;

            float upwardPush = 1.0F + this.entity.m_217043_().m_188501_() * 0.8F;
            this.entity.m_20256_(this.entity.m_20184_().m_82520_(dx * 0.3D, upwardPush, dz * 0.3D));
            this.entity.m_21573_().m_26573_();
            // Sets a cooldown of 64 plus m_188503_(32), much shorter than the idle leap's 256
            // base, which lets attack leaps repeat more often.
            this.entity.jumpCooldown = this.entity.m_217043_().m_188503_(32) + 64;
        }

        @Override
        public void m_8041_() {
            // Resets the pitch left over from the leap arc and clears attackCooldown, so the next
            // run can hit on its first eligible call.
            this.entity.m_146926_(0.0F);
            this.attackCooldown = 0;
        }

        @Override
        public void m_8037_() {
            boolean wasInWater = this.inWater;
            if (!wasInWater) {
                FluidState fluidstate = this.entity.f_19853_.m_6425_(this.entity.m_20183_());
                this.inWater = fluidstate.m_205070_(FluidTags.f_13131_);
            }

            if(this.attackCooldown > 0) this.attackCooldown--;
            if (this.inWater && !wasInWater) this.entity.m_5496_(SoundEvents.f_11805_, 1.0F, 1.0F);

            LivingEntity target = this.entity.m_5448_();
            if(target != null) {
                // Within 3 units, the target takes twice the f_22281_ attribute as direct damage,
                // and m_19970_ runs only if that damage lands; between 3 and 5 units, m_7327_ is
                // used instead. Both branches then wait 20 calls before the next attempt.
                if (this.entity.m_20270_(target) < 3 && this.attackCooldown <= 0) {
                    float damage = (float) this.entity.m_21133_(Attributes.f_22281_) * 2;
                    if(target.m_6469_(DamageSource.m_19370_(this.entity), damage)) {
                        this.entity.m_19970_(this.entity, target);
                    }
                    this.attackCooldown = 20;
                } else if(this.attackCooldown <= 0 && this.entity.m_20270_(target) < 5) {
                    this.entity.m_7327_(target);
                    this.attackCooldown = 20;
                }
            }

            Vec3 vec3 = this.entity.m_20184_();
            // Uses the same pitch-from-velocity rule as JumpLikeDolphinGoal, so both kinds of leap
            // tilt along their arc in the same way.
            if (vec3.f_82480_ * vec3.f_82480_ < (double)0.1F && this.entity.m_146909_() != 0.0F) {
                this.entity.m_146926_(Mth.m_14189_(this.entity.m_146909_(), 0.0F, 0.2F));
            } else {
                double horizontalSpeed = Math.sqrt(vec3.m_165925_());
                double pitch = Math.signum(-vec3.f_82480_) * Math.acos(horizontalSpeed / vec3.m_82553_()) * (double)(180F / (float)Math.PI);
                this.entity.m_146926_((float)pitch);
            }

        }
    }
}
