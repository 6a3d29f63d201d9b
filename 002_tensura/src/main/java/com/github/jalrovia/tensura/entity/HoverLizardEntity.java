/*
 * A rideable, tamable neutral lizard mount built on the shared horse template, with GeckoLib
 * animations driven entirely by synced entity data. Server-side ticking decides when it dozes off
 * or wakes. The synced sleeping flag then resizes the hitbox, freezes the look and move controls
 * and selects sleep animations on every side. One synced "misc animation" id works as a single
 * one-shot slot: setters fill it only when it is empty, the tick clears it after a few ticks, and
 * the play-once controller maps each id to a clip. Rider input becomes movement in the travel
 * override, and nested goal, control and navigation classes add owner defence, biting and
 * shallow-water walking.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.api.entity.ai.BetterHorseRunAroundGoal;
import com.github.jalrovia.tensura.api.entity.ai.TamableFollowParentGoal;
import com.github.jalrovia.tensura.api.entity.subclass.ITensuraMount;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.TensuraHorseEntity;
import com.github.jalrovia.tensura.entity.variant.HoverLizardVariant;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class HoverLizardEntity extends TensuraHorseEntity implements IAnimatable, ITensuraMount, NeutralMob {
    /**
     * Five synced keys registered against this class; each gets its default in m_8097_, so a new
     * key must be defined there too or reading it will fail.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(HoverLizardEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(HoverLizardEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> STRIKING = SynchedEntityData.m_135353_(HoverLizardEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Slot value 0 means free; playOncePredicate maps 1 itching, 2 into_sleep, 3 drinking, 4 and 5
     * eating, 6 awaking and 7 hop.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(HoverLizardEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(HoverLizardEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counts ticks while a one-shot clip or strike is active and is reset when the tick clears the
     * slot; it is neither synced nor saved, so each side keeps its own count.
     */
    public int miscAnimationTicks = 0;
    /**
     * Idle ticks since the last itch; it keeps rising while the lizard sleeps, so an itch can
     * follow soon after waking.
     */
    public int itchingCountDown = 0;
    /**
     * sleepingTime and maxSleepTime drive the nap length; neither is written by m_7380_, so a
     * lizard loaded while asleep has maxSleepTime 0 and wakes at the first daytime check.
     */
    private int sleepingTime;
    private int maxSleepTime;
    /**
     * Held for the neutral-mob anger mechanism and written and read by the helper calls at the end
     * of save and load.
     */
    @Nullable
    private UUID persistentAngerTarget;
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Installs the look and move controls that do nothing while asleep; the remaining assignments
     * set inherited fields.
     */
    public HoverLizardEntity(EntityType<? extends HoverLizardEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21365_ = new LizardLookControl();
        this.f_21342_ = new LizardMoveControl();
        this.f_19793_ = 1.5F;
        this.f_21364_ = 12;
        this.f_30523_ = false;
    }

    /**
     * Builds on the base Mob attributes and adds eight values, including Forge swim speed 3.0; the
     * f_22279_ value 0.3 is the speed the travel method scales for riding.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22288_, 1.0).m_22268_(Attributes.f_22276_, 30.0).m_22268_(Attributes.f_22281_, 5.0).m_22268_(Attributes.f_22284_, 2.0).m_22268_(Attributes.f_22279_, 0.30000001192092896).m_22268_(Attributes.f_22278_, 0.009999999776482582).m_22268_(Attributes.f_22277_, 32.0).m_22268_((Attribute) ForgeMod.SWIM_SPEED.get(), 3.0).m_22265_();
    }

    /**
     * Lower priority numbers run first. Movement goals go to f_21345_ and target goals to
     * f_21346_; the run-around goal sits at 1, so an untamed lizard bucks its rider before it does
     * anything else.
     */
    public void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new HoverLizardRunAroundGoal(this, 1.5, 3));
        this.f_21345_.m_25352_(2, new TensuraHorseEntity.HorseSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new TensuraHorseEntity.HorseFollowOwnerGoal(this, 1, 10.0F, 2.0F, true));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 0.8, HoverLizardEntity.class));
        this.f_21345_.m_25352_(4, new TamableFollowParentGoal(this, 1));
        this.f_21345_.m_25352_(5, new EatBlockGoal(this));
        this.f_21345_.m_25352_(6, new TensuraHorseEntity.WanderAroundPosGoal(this, 0.8));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new LizardOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new LizardOwnerHurtTargetGoal(this));
        // The bite goal moves the body, so it is registered with the movement goals at priority 3
        // rather than with the target goals.
        this.f_21345_.m_25352_(3, new HoverLizardAttackGoal());
        this.f_21346_.m_25352_(4, (new TensuraHorseEntity.TensuraHurtByTargetGoal(this)).m_26044_());
        // Hunts players only when the method reference m_21674_ accepts them, tying player
        // aggression to the anger state kept in the fields below.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * Defaults: variant 0, not striking, no anger time, animation slot free and awake.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
        this.f_19804_.m_135372_(STRIKING, false);
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(SLEEPING, false);
    }

    /**
     * Writes the variant, the current one-shot id and the sleeping flag, then the anger data,
     * under the same keys that m_7378_ reads back.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getTypeVariant());
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128379_("Sleeping", m_5803_());
        m_21678_(compound);
    }

    /**
     * Writes the flags straight into synced data instead of calling setSleeping, so loading starts
     * no wake or sleep clip and resets no timers; absent keys read as 0 or false.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, compound.m_128451_("Variant"));
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
        this.f_19804_.m_135381_(SLEEPING, compound.m_128471_("Sleeping"));
        m_147285_(this.f_19853_, compound);
    }

    /**
     * Masks with 255, so only the low byte counts: a stored 257 resolves to variant 1. setVariant
     * masks the same way, so variant ids must fit 0 to 255.
     */
    public HoverLizardVariant getVariant() {
        return HoverLizardVariant.byId(this.getTypeVariant() & 255);
    }

    private int getTypeVariant() {
        return (Integer)this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setVariant(HoverLizardVariant variant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, variant.getId() & 255);
    }

    /**
     * Striking selects the biting clip; the bite goal, mountAbility and m_7564_ raise it, and the
     * tick clears it after 16 ticks.
     */
    public void setStriking(boolean striking) {
        this.f_19804_.m_135381_(STRIKING, striking);
    }

    public boolean isStriking() {
        return (Boolean) this.f_19804_.m_135370_(STRIKING);
    }

    public boolean m_5803_() {
        return (Boolean) this.f_19804_.m_135370_(SLEEPING);
    }

    /**
     * Every toggle restarts sleepingTime. Falling asleep queues clip 2 and picks a nap of 200 to
     * 749 ticks; waking queues clip 6 and sets maxSleepTime to 100 to 149, which the next nap
     * overwrites.
     */
    public void setSleeping(boolean sleeping) {
        this.f_19804_.m_135381_(SLEEPING, sleeping);
        this.sleepingTime = 0;
        // Comparing with Boolean.TRUE auto-unboxes, so this branch is simply the sleeping case.
        if (sleeping == Boolean.TRUE) {
            this.setMiscAnimation(2);
            this.maxSleepTime = 200 + this.f_19796_.m_188503_(550);
        } else {
            this.setMiscAnimation(6);
            this.maxSleepTime = 100 + this.f_19796_.m_188503_(50);
        }

    }

    public int getMiscAnimation() {
        return (Integer)this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    /**
     * A new non-zero id is dropped while another clip holds the slot; only 0 can always be
     * written. Example: if itching (1) is playing when the lizard falls asleep, the request for 2
     * is ignored and the looping sleep clip starts at once.
     */
    public void setMiscAnimation(int animation) {
        if (this.getMiscAnimation() != 0 && animation != 0) {
            return;
        }

        this.f_19804_.m_135381_(MISC_ANIMATION, animation);
    }

    /**
     * A change of the sleeping flag recomputes the size, so m_6972_'s sleeping hitbox applies on
     * whichever side receives the change.
     */
    public void m_7350_(EntityDataAccessor<?> pKey) {
        if (SLEEPING.equals(pKey)) {
            this.m_6210_();
        }

        super.m_7350_(pKey);
    }

    /**
     * Lizards spawned by structures never despawn; the others may only while not tamed.
     */
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        if (this.getSpawnType() == MobSpawnType.STRUCTURE) {
            return false;
        } else {
            return !this.m_30614_();
        }
    }

    /**
     * Adds 0.25 for young and 0.5 for adults to the inherited value. The travel method compares
     * fluid height with this value to decide when the rider's jump key lifts the lizard upward.
     */
    public double m_20204_() {
        float offset = this.m_6162_() ? 0.25F : 0.5F;
        return super.m_20204_() + offset;
    }

    /**
     * While asleep the width is kept and the height is fixed at 1.2, or 0.6 for young.
     */
    public EntityDimensions m_6972_(Pose pPose) {
        EntityDimensions dimensions = super.m_6972_(pPose);
        return this.m_5803_() ? EntityDimensions.m_20398_(dimensions.f_20377_, this.m_6162_() ? 0.6F : 1.2F) : dimensions;
    }

    /**
     * True only with a living owner at least 10 blocks away and not sitting; the tick uses it both
     * to wake the lizard and to block dozing off.
     */
    public boolean shouldFollowOwner() {
        LivingEntity owner = this.getOwner();
        if (owner == null) {
            return false;
        } else if (owner.m_20270_(this) < 10.0F) {
            return false;
        } else {
            return !this.isSitting();
        }
    }

    /**
     * Sleep decisions run only on the server and reach clients through the synced flag.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_) {
            // Short-circuiting means sleepingTime only advances on ticks where no earlier wake
            // reason held. The ++ runs before the daylight test, so a 300-tick nap that ends at
            // night goes on until m_46461_ is true.
            if (this.m_5803_() && (this.m_5448_() != null || this.m_27593_() || this.m_20072_() || this.m_20077_() || this.m_20160_() || ++this.sleepingTime > this.maxSleepTime && this.f_19853_.m_46461_() || this.shouldFollowOwner())) {
                this.setSleeping(false);
            }

            // Dozing needs no target, squared speed under 0.03, m_46462_ true, no distant owner,
            // being awake, no rider and a 1-in-100 roll. A coin flip then either starts sleep or
            // only resets the timer to 100 to 649 ticks.
            if (this.m_5448_() == null && this.m_20184_().m_82556_() < 0.03 && this.f_19853_.m_46462_() && !this.shouldFollowOwner() && !this.m_5803_() && !this.m_20072_() && !this.m_20160_() && this.f_19796_.m_188503_(100) == 0) {
                if (this.m_217043_().m_188499_()) {
                    this.setSleeping(true);
                } else {
                    this.sleepingTime = 0;
                    this.maxSleepTime = 100 + this.f_19796_.m_188503_(550);
                }
            }
        }

        // Runs on both sides, so each clears its own slot. A clip is freed after 16 ticks, a hop
        // (7) after 3, and the strike flag is dropped at the same moment.
        if (this.getMiscAnimation() != 0 || this.isStriking()) {
            ++this.miscAnimationTicks;
            if (this.miscAnimationTicks > 15 || this.getMiscAnimation() == 7 && this.miscAnimationTicks > 2) {
                this.setStriking(false);
                this.setMiscAnimation(0);
                this.miscAnimationTicks = 0;
            }
        } else if (this.itchingCountDown++ > 400 && !this.m_5803_() && this.m_217043_().m_188503_(10) <= 3) {
            this.itchingCountDown = 0;
            this.setMiscAnimation(1);
        }

    }

    /**
     * While asleep, the jump flag and the strafe and forward inputs (the same fields the travel
     * method reads from the rider) are zeroed before the inherited step, so the body stays still.
     */
    public void m_8107_() {
        if (this.m_5803_()) {
            this.f_20899_ = false;
            this.f_20900_ = 0.0F;
            this.f_20902_ = 0.0F;
        }

        super.m_8107_();
    }

    /**
     * Allowed while the slot is free or shows itching, falling asleep or drinking; blocked during
     * eating, awaking and hop clips. Only adults bite, and only at an entity SkillHelper finds
     * within 6.0 of the rider.
     */
    public void mountAbility(Player rider) {
        if (this.getMiscAnimation() == 1 || this.getMiscAnimation() == 2 || this.getMiscAnimation() == 3 || this.getMiscAnimation() == 0) {
            if (!this.m_6162_()) {
                LivingEntity target = SkillHelper.getTargetingEntity(rider, 6.0, false);
                if (target == null) {
                    return;
                }
                this.setStriking(true);
                this.m_7327_(target);
            }
        }
    }

    /**
     * The ridden path copies the rider's yaw and half its pitch onto the body and head, so the
     * lizard faces where the rider looks.
     */
    public void m_7023_(Vec3 pTravelVector) {
        if (this.m_6084_()) {
            LivingEntity controller = this.m_6688_();
            if (this.m_20160_() && controller != null) {
                this.m_146922_(controller.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(controller.m_146909_() * 0.5F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;
                float sideways = controller.f_20900_ * 0.5F;
                float forward = controller.f_20902_;
                // Backing up runs at a quarter of the input, so -1 becomes -0.25, and the
                // inherited counter f_30524_ restarts.
                if (forward <= 0.0F) {
                    forward *= 0.25F;
                    this.f_30524_ = 0;
                }

                // A charged jump fires only on the ground: vertical speed is m_30626_ times the
                // charge f_30522_ times m_20098_, plus m_182332_. Moving forward also pushes 0.4
                // times the charge along the facing; at yaw 0, sin is 0 and cos is 1, so the push
                // is +0.4 times the charge on z.
                if (this.f_30522_ > 0.0F && !this.m_30616_() && this.f_19861_) {
                    double jump = this.m_30626_() * this.f_30522_ * this.m_20098_();
                    double jumpVelocity = jump + this.m_182332_();
                    Vec3 vector3d = this.m_20184_();
                    this.m_20334_(vector3d.f_82479_, jumpVelocity, vector3d.f_82481_);
                    this.m_30655_(true);
                    this.f_19812_ = true;
                    ForgeHooks.onLivingJump(this);
                    if (forward > 0.0F) {
                        // 0.017453292 is pi over 180, converting yaw degrees to radians.
                        float sinYaw = Mth.m_14031_(this.m_146908_() * 0.017453292F);
                        float cosYaw = Mth.m_14089_(this.m_146908_() * 0.017453292F);
                        this.m_20256_(this.m_20184_().m_82520_(-0.4F * sinYaw * this.f_30522_, 0.0, 0.4F * cosYaw * this.f_30522_));
                    }

                    this.f_30522_ = 0.0F;
                }

                // f_20887_ is set to a tenth of m_6113_() while ridden; the unridden branch uses
                // 0.02 instead.
                this.f_20887_ = this.m_6113_() * 0.1F;
                // Only the side that passes m_6109_ simulates movement. Sprinting multiplies the
                // speed by 1.5, so 0.3 becomes 0.45.
                if (this.m_6109_()) {
                    float speed = (float)this.m_21133_(Attributes.f_22279_);
                    if (controller.m_20142_()) {
                        speed = (float)((double)speed * 1.5);
                    }

                    this.m_7910_(speed);
                    // Submerged past the threshold with the jump key held, the lizard gains 0.05
                    // upward speed per tick. Otherwise the descend keybind, read from local key
                    // state, makes it sink.
                    if (this.isInFluidType()) {
                        if (this.isInFluidType((fluidType, height) -> height > this.m_20204_()) && controller.f_20899_) {
                            this.m_20256_(this.m_20184_().m_82520_(0.0, 0.05, 0.0));
                        } else if (this.isInFluidType() && TensuraKeybinds.MOUNT_DESCENDING.m_90857_()) {
                            this.descending(this, controller);
                        }
                    }

                    super.m_7023_(new Vec3(sideways, pTravelVector.f_82480_, forward));
                } else if (controller instanceof Player) {
                    this.m_20256_(Vec3.f_82478_);
                }

                // Touching ground discards any leftover charge and the jumping flag, so one charge
                // never fires twice.
                if (this.f_19861_) {
                    this.f_30522_ = 0.0F;
                    this.m_30655_(false);
                }

                this.m_21043_(this, false);
                this.m_146872_();
            } else {
                this.f_20887_ = 0.02F;
                super.m_7023_(pTravelVector);
            }

        }
    }

    public int m_6784_() {
        return (Integer)this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    public void m_7870_(int pTime) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, pTime);
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID pTarget) {
        this.persistentAngerTarget = pTarget;
    }

    /**
     * Picks a random anger duration from TimeUtil's 20-to-39 range with this entity's random.
     */
    public void m_6825_() {
        this.m_7870_(TimeUtil.m_145020_(20, 39).m_214085_(this.f_19796_));
    }

    protected PathNavigation m_6037_(Level pLevel) {
        return new HoverLizardEntity.HoverLizardPathNavigation(this, pLevel);
    }

    public boolean m_6146_() {
        return true;
    }

    /**
     * Fluids the lizard can drown in do not push it; all other fluids do.
     */
    public boolean isPushedByFluid(FluidType type) {
        return !type.canDrownIn(this);
    }

    /**
     * Ignores two fixed damage sources on top of whatever the parent already ignores.
     */
    public boolean m_6673_(DamageSource source) {
        return source == DamageSource.f_19314_ || source == DamageSource.f_19325_ || super.m_6673_(source);
    }

    /**
     * Returns 0.0 while asleep with a rider, 1.5 while the rider sprints and 1.7 otherwise.
     */
    public double m_6048_() {
        if (this.m_6688_() != null) {
            if (this.m_5803_()) {
                return 0.0;
            }

            if (this.m_6688_().m_20142_()) {
                return 1.5;
            }
        }

        return 1.7;
    }

    /**
     * Refuses to seat a player while asleep; the interaction method wakes the lizard first, so
     * this guard only stops other callers.
     */
    protected void m_6835_(Player pPlayer) {
        if (!this.m_5803_()) {
            super.m_6835_(pPlayer);
        }

    }

    public int m_5792_() {
        return 2;
    }

    /**
     * Cap on temper: feeding adds temper only while m_30624_() is below 200.
     */
    public int m_7555_() {
        return 200;
    }

    /**
     * The first 7 blocks of a fall are free and damage is computed on the rest: a 10-block fall is
     * scored as 3. Every passenger takes the same amount as the lizard.
     */
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        if (pFallDistance < 7.0F) {
            return false;
        } else {
            int i = this.m_5639_(pFallDistance - 7.0F, pMultiplier);
            if (i <= 0) {
                return false;
            } else {
                this.m_6469_(pSource, (float)i);
                if (this.m_20160_()) {
                    for (Entity entity : this.m_146897_()) {
                        entity.m_6469_(pSource, (float)i);
                    }
                }

                this.m_21229_();
                return true;
            }
        }
    }

    /**
     * Only water-tagged fluid counts, and only when the block below is not Blocks.f_49990_, so the
     * lizard stands on a single surface layer but sinks where that block is stacked.
     */
    public boolean m_203441_(FluidState fluidState) {
        if (!fluidState.m_205070_(FluidTags.f_13131_)) {
            return false;
        } else {
            return !this.f_19853_.m_8055_(this.m_20183_().m_7495_()).m_60713_(Blocks.f_49990_);
        }
    }

    /**
     * Both jump paths request the hop clip (7), which the tick frees after 3 ticks.
     */
    protected void m_6135_() {
        this.setMiscAnimation(7);
        super.m_6135_();
    }

    public void m_30655_(boolean pJumping) {
        if (pJumping) {
            this.setMiscAnimation(7);
        }

        super.m_30655_(pJumping);
    }

    /**
     * Young lizards ignore every target change, including clearing with null, so they never hold
     * an attack target.
     */
    public void m_6710_(@Nullable LivingEntity pTarget) {
        if (!this.m_6162_()) {
            super.m_6710_(pTarget);
        }
    }

    /**
     * The child inherits the owner and is marked tame. A roll of 0 to 8 picks the variant: 0-3
     * from this parent (4/9), 4-7 from the other if it is a lizard (4/9), otherwise a random one.
     */
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        HoverLizardEntity lizard = (HoverLizardEntity)((EntityType)TensuraEntityTypes.HOVER_LIZARD.get()).m_20615_(pLevel);
        if (lizard == null) {
            return null;
        } else {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                lizard.m_30586_(uuid);
                lizard.m_30651_(true);
            }

            HoverLizardVariant variant;
            int roll = this.f_19796_.m_188503_(9);
            if (roll < 4) {
                variant = this.getVariant();
            } else if (roll < 8 && pOtherParent instanceof HoverLizardEntity) {
                HoverLizardEntity hoverLizard = (HoverLizardEntity)pOtherParent;
                variant = hoverLizard.getVariant();
            } else {
                variant = (HoverLizardVariant) Util.m_214670_(HoverLizardVariant.values(), this.f_19796_);
            }

            lizard.setVariant(variant);
            return lizard;
        }
    }

    /**
     * Also raises the strike flag, so getting angry shows the biting clip.
     */
    public void m_7564_() {
        super.m_7564_();
        this.setStriking(true);
    }

    /**
     * Empty-handed adults: a ridden lizard passes, an owner sneaking on the server opens
     * commanding, and the owner or anyone on an untamed lizard wakes it, stands it up and mounts.
     * A held item takes the second branch, as do young lizards even empty-handed.
     */
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        if (stack.m_41619_() && !this.m_6162_()) {
            if (this.m_20160_()) {
                return InteractionResult.PASS;
            } else if (this.m_30614_() && this.isOwnedBy(pPlayer) && pPlayer.m_36341_() && !this.f_19853_.f_46443_) {
                this.commanding(pPlayer);
                return InteractionResult.SUCCESS;
            } else if (this.m_30614_() && this.isOwnedBy(pPlayer) || !this.m_30614_()) {
                if (this.m_5803_()) {
                    this.setSleeping(false);
                }

                if (this.isSitting()) {
                    this.setSitting(false);
                }

                this.m_6835_(pPlayer);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        } else {
            // Food is refused while asleep, costs one item outside creative and shows an eating
            // clip even when m_5994_ changed nothing.
            if (this.m_6898_(stack)) {
                if (this.m_5803_()) {
                    return InteractionResult.PASS;
                }

                boolean applied = this.m_5994_(pPlayer, stack);
                if (!pPlayer.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }

                // Rolls 0 to 4 give the two-handed clip (5) and 5 to 9 the one-handed clip (4), an
                // even split.
                this.setMiscAnimation(this.m_217043_().m_188503_(10) < 5 ? 5 : 4);
                if (this.f_19853_.f_46443_) {
                    return InteractionResult.CONSUME;
                }

                return applied ? InteractionResult.SUCCESS : InteractionResult.PASS;
            }

            // On tamed lizards a chest is added only when none is present, shears take the chest
            // off, and armor or a saddle opens the inventory screen; young lizards cannot be
            // offered a saddle.
            if (this.m_30614_()) {
                if (!this.m_30502_() && stack.m_150930_(Blocks.f_50087_.m_5456_())) {
                    this.m_30504_(true);
                    this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    if (!pPlayer.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }

                    this.m_30625_();
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }

                if (this.m_30502_() && stack.m_150930_(Items.f_42574_)) {
                    this.dropChest();
                    this.m_30504_(false);
                    this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }

                boolean canSaddle = !this.m_6162_() && !this.m_6254_() && stack.m_150930_(Items.f_42450_);
                if (this.m_6010_(stack) || canSaddle) {
                    this.m_213583_(pPlayer);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }
            } else if (!this.m_5803_()) {
                this.m_7564_();
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        }

        return InteractionResult.PASS;
    }

    /**
     * Food is exactly the items in the FISHES tag.
     */
    public boolean m_6898_(ItemStack pStack) {
        return pStack.m_204117_(TensuraTags.Items.FISHES);
    }

    /**
     * Effects stack. A tamed adult that can breed enters love mode; otherwise, if temper is below
     * 200, the server adds 3. A hurt lizard heals 3, a young one gets particles and 10 growth, and
     * any effect plays the eating sound.
     */
    protected boolean m_5994_(Player pPlayer, ItemStack pStack) {
        boolean applied = false;
        if (this.m_30614_() && this.m_146764_() == 0 && this.m_5957_()) {
            applied = true;
            this.m_27595_(pPlayer);
        } else if (this.m_30624_() < this.m_7555_()) {
            applied = true;
            if (!this.f_19853_.f_46443_) {
                this.m_30653_(3);
            }
        }

        if (this.m_21223_() < this.m_21233_()) {
            applied = true;
            this.m_5634_(3.0F);
        }

        if (this.m_6162_()) {
            this.f_19853_.m_7106_(ParticleTypes.f_123748_, this.m_20208_(1.0), this.m_20187_() + 0.5, this.m_20262_(1.0), 0.0, 0.0, 0.0);
            if (!this.f_19853_.f_46443_) {
                this.m_146758_(10);
            }

            applied = true;
        }

        if (applied && !this.m_20067_() && this.m_7872_() != null) {
            this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_7872_(), this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
        }

        return applied;
    }

    /**
     * Event 10 heals 5 on the side that receives it and queues the drinking clip if awake. If
     * drinking is already showing, the event goes to the parent handler instead and no heal
     * happens.
     */
    public void m_7822_(byte pId) {
        if (pId == 10 && this.getMiscAnimation() != 3) {
            if (!this.m_5803_()) {
                this.setMiscAnimation(3);
            }

            this.m_5634_(5.0F);
        } else {
            super.m_7822_(pId);
        }

    }

    /**
     * Both the configured rate roll and the inherited spawn rules must pass.
     */
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        return SpawnRateConfig.rollSpawn((Integer) SpawnRateConfig.INSTANCE.hoverLizardSpawnRate.get(), this.m_217043_(), pSpawnReason) && super.m_5545_(pLevel, pSpawnReason);
    }

    /**
     * Every finalized spawn gets a uniformly random variant before the parent setup runs.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        this.setVariant((HoverLizardVariant) Util.m_214670_(HoverLizardVariant.values(), this.f_19796_));
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    protected void m_5877_(SoundType pSoundType) {
        // Inventory slot 1 holds armor; its tick hook runs only when m_6010_ accepts the stack.
        ItemStack stack = this.f_30520_.m_8020_(1);
        if (this.m_6010_(stack)) {
            stack.onHorseArmorTick(this.f_19853_, this);
        }

    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_11799_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11802_;
    }

    protected SoundEvent m_7872_() {
        return (SoundEvent) TensuraSoundEvents.EATING.get();
    }

    /**
     * Taking damage costs temper: after the extra point, 5 is subtracted and the result clamped at
     * 0, so a temper of 3 drops to 0.
     */
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        this.setAdditionalTemper(1);
        int i = this.m_30624_() - 5;
        this.m_30649_(Math.max(i, 0));
        return SoundEvents.f_11804_;
    }

    @Nullable
    protected SoundEvent m_7871_() {
        return null;
    }

    /**
     * Skips blocks whose material fails m_76332_. When the block above is Blocks.f_50125_, its
     * sound is used instead, played at 15% volume.
     */
    protected void m_7355_(BlockPos pPos, BlockState pState) {
        if (!pState.m_60767_().m_76332_()) {
            BlockState aboveState = this.f_19853_.m_8055_(pPos.m_7494_());
            SoundType soundType = aboveState.m_60713_(Blocks.f_50125_) ? aboveState.getSoundType(this.f_19853_, pPos, this) : pState.getSoundType(this.f_19853_, pPos, this);
            this.m_5496_(soundType.m_56776_(), soundType.m_56773_() * 0.15F, soundType.m_56774_());
        }
    }

    protected void m_7486_() {
        this.m_5496_((SoundEvent) TensuraSoundEvents.SMALL_JUMP_IMPACT.get(), 0.8F, 1.0F);
    }

    /**
     * Looping controller. Sleep loops unless the into_sleep clip (2) is still playing. Deep swim
     * needs Blocks.f_49990_ two blocks down. Hurt variants start below a quarter of max health,
     * e.g. under 7.5 of 30.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.m_5803_() && this.getMiscAnimation() != 2) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.sleeping", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (event.isMoving()) {
            if (this.m_20069_() && this.f_19853_.m_8055_(this.m_20183_().m_6625_(2)).m_60713_(Blocks.f_49990_)) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.deep_swim", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (this.m_6688_() != null && this.m_6688_().m_20142_()) {
                if (this.m_21223_() < this.m_21233_() / 4.0F) {
                    event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.run_hurt", ILoopType.EDefaultLoopTypes.LOOP));
                } else {
                    event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.run", ILoopType.EDefaultLoopTypes.LOOP));
                }
            } else if (this.m_21223_() < this.m_21233_() / 4.0F) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.walk_hurt", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.walk", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else if (this.isSitting()) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.idle_tail_swing", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.m_21223_() < this.m_21233_() / 4.0F) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.idle_hurt", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    /**
     * Picks a clip only once the previous one has stopped, and reloads so the same id can replay.
     * Into-sleep and awaking play even while asleep; the other clips only while awake, with a
     * strike or arm swing (f_20911_) overriding them with biting.
     */
    private <E extends IAnimatable> PlayState playOncePredicate(AnimationEvent<E> event) {
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            if (this.getMiscAnimation() == 2) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.into_sleep", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 6) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.awaking", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (!this.m_5803_()) {
                if (!this.isStriking() && !this.f_20911_) {
                    if (this.getMiscAnimation() == 1) {
                        event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.itching", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                    } else if (this.getMiscAnimation() == 3) {
                        event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.drinking", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                    } else if (this.getMiscAnimation() == 4) {
                        event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.eating_one_hand", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                    } else if (this.getMiscAnimation() == 5) {
                        event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.eating_both_hand", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                    } else if (this.getMiscAnimation() == 7) {
                        event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.hop", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                    }
                } else {
                    event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.hover_lizard.biting", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                }
            }
        }

        return PlayState.CONTINUE;
    }

    /**
     * Two controllers with no transition time run side by side, so one-shot clips layer over the
     * looping walk, idle or sleep.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
        data.addAnimationController(new AnimationController(this, "playOnceController", 0.0F, this::playOncePredicate));
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Targets whatever the owner last attacked. The stored timestamp makes each owner attack
     * trigger the goal once; the goal stays idle while untamed, sitting or in behaviour 1.
     */
    static class LizardOwnerHurtTargetGoal extends TargetGoal {
        private final TensuraHorseEntity tameAnimal;
        private LivingEntity ownerLastHurt;
        private int timestamp;

        public LizardOwnerHurtTargetGoal(TensuraHorseEntity pTameAnimal) {
            super(pTameAnimal, false);
            this.tameAnimal = pTameAnimal;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            if (!this.tameAnimal.m_30614_()) {
                return false;
            } else if (this.tameAnimal.isSitting()) {
                return false;
            } else if (this.tameAnimal.getBehaviour() == 1) {
                return false;
            } else {
                LivingEntity owner = this.tameAnimal.getOwner();
                if (owner == null) {
                    return false;
                } else {
                    this.ownerLastHurt = owner.m_21214_();
                    int hurtTimestamp = owner.m_21215_();
                    // Besides a new timestamp, the victim must pass the default targeting checks
                    // and must not be allied with the lizard.
                    return hurtTimestamp != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_) && !this.tameAnimal.m_7307_(this.ownerLastHurt);
                }
            }
        }

        public void m_8056_() {
            this.f_26135_.m_6710_(this.ownerLastHurt);
            LivingEntity owner = this.tameAnimal.getOwner();
            if (owner != null) {
                this.timestamp = owner.m_21215_();
            }

            super.m_8056_();
        }
    }

    /**
     * Mirror of the goal above for whoever last hurt the owner. It runs first, at priority 1, and
     * wakes a sleeping lizard before targeting.
     */
    static class LizardOwnerHurtByTargetGoal extends TargetGoal {
        private final HoverLizardEntity lizard;
        private LivingEntity ownerLastHurtBy;
        private int timestamp;

        public LizardOwnerHurtByTargetGoal(HoverLizardEntity pTameAnimal) {
            super(pTameAnimal, false);
            this.lizard = pTameAnimal;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            if (!this.lizard.m_30614_()) {
                return false;
            } else if (this.lizard.isSitting()) {
                return false;
            } else if (this.lizard.getBehaviour() == 1) {
                return false;
            } else {
                LivingEntity owner = this.lizard.getOwner();
                if (owner == null) {
                    return false;
                } else {
                    this.ownerLastHurtBy = owner.m_21188_();
                    int hurtTimestamp = owner.m_21213_();
                    return hurtTimestamp != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_) && !this.lizard.m_7307_(this.ownerLastHurtBy);
                }
            }
        }

        public void m_8056_() {
            if (this.lizard.m_5803_()) {
                this.lizard.setSleeping(false);
            }

            this.f_26135_.m_6710_(this.ownerLastHurtBy);
            LivingEntity owner = this.lizard.getOwner();
            if (owner != null) {
                this.timestamp = owner.m_21213_();
            }

            super.m_8056_();
        }
    }

    /**
     * Taming by riding: only untamed lizards react.
     */
    static class HoverLizardRunAroundGoal extends BetterHorseRunAroundGoal {
        HoverLizardEntity hoverLizard;

        public HoverLizardRunAroundGoal(HoverLizardEntity lizard, double pSpeedModifier, int additionalTemper) {
            super(lizard, pSpeedModifier, additionalTemper);
            this.hoverLizard = lizard;
        }

        public void m_8037_() {
            if (!this.hoverLizard.m_30614_()) {
                // Reads the first passenger; a non-creative, non-spectator player rider becomes
                // the target when none is set, and the lizard is woken.
                Entity entity = (Entity)this.hoverLizard.m_20197_().get(0);
                if (entity instanceof Player) {
                    Player player = (Player)entity;
                    if (!player.m_7500_() && !player.m_5833_() && this.hoverLizard.m_5448_() == null) {
                        this.hoverLizard.m_6710_(player);
                    }

                    if (this.hoverLizard.m_5803_()) {
                        this.hoverLizard.setSleeping(false);
                    }
                }

                super.m_8037_();
            }
        }

        public void m_8056_() {
            if (this.hoverLizard.m_5803_()) {
                this.hoverLizard.setSleeping(false);
            }

            super.m_8056_();
        }
    }

    /**
     * Skips look updates while asleep, so the head stays still.
     */
    public class LizardLookControl extends LookControl {
        public LizardLookControl() {
            super(HoverLizardEntity.this);
        }

        public void m_8128_() {
            if (!HoverLizardEntity.this.m_5803_()) {
                super.m_8128_();
            }

        }
    }

    /**
     * Skips move updates while asleep, so queued paths do not move the body.
     */
    class LizardMoveControl extends MoveControl {
        public LizardMoveControl() {
            super(HoverLizardEntity.this);
        }

        public void m_8126_() {
            if (!HoverLizardEntity.this.m_5803_()) {
                super.m_8126_();
            }

        }
    }

    /**
     * Paths may stand on a Blocks.f_49990_ position only when the block below is something else,
     * matching m_203441_'s rule for standing on fluid.
     */
    static class HoverLizardPathNavigation extends GroundPathNavigation {
        HoverLizardPathNavigation(HoverLizardEntity hoverLizard, Level pLevel) {
            super(hoverLizard, pLevel);
        }

        public boolean m_6342_(BlockPos pPos) {
            if (this.f_26495_.m_8055_(pPos).m_60713_(Blocks.f_49990_)) {
                return !this.f_26495_.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_49990_);
            } else {
                return super.m_6342_(pPos);
            }
        }
    }

    /**
     * Runs at 1.25 speed and keeps following the target even after losing sight of it.
     */
    class HoverLizardAttackGoal extends MeleeAttackGoal {
        public HoverLizardAttackGoal() {
            super(HoverLizardEntity.this, 1.25, true);
        }

        /**
         * Both sides of the comparison are squared: with reach 10 plus the target's width, a
         * 0.6-wide target gives 10.6, about 3.3 blocks. In reach with the cooldown ready, the
         * lizard bites and drops the strike flag.
         */
        protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
            double reachSqr = this.m_6639_(pEnemy);
            if (pDistToEnemySqr <= reachSqr && this.m_25564_()) {
                this.m_25563_();
                this.f_25540_.m_7327_(pEnemy);
                HoverLizardEntity.this.setStriking(false);
            } else if (pDistToEnemySqr <= reachSqr * 2.0) {
                if (this.m_25564_()) {
                    HoverLizardEntity.this.setStriking(false);
                    this.m_25563_();
                }

                if (this.m_25565_() <= 10) {
                    HoverLizardEntity.this.setStriking(true);
                }
            } else {
                this.m_25563_();
                HoverLizardEntity.this.setStriking(false);
            }

        }

        /**
         * Starting an attack wakes the lizard, and stopping clears the strike flag, so the biting
         * clip never outlasts the goal.
         */
        public void m_8056_() {
            if (HoverLizardEntity.this.m_5803_()) {
                HoverLizardEntity.this.setSleeping(false);
            }

            super.m_8056_();
        }

        public void m_8041_() {
            HoverLizardEntity.this.setStriking(false);
            super.m_8041_();
        }

        /**
         * Returns a squared-distance threshold: 10 plus the target's width, compared with the
         * squared distance in m_6739_.
         */
        protected double m_6639_(LivingEntity pAttackTarget) {
            return (double)(10.0F + pAttackTarget.m_20205_());
        }
    }
}
