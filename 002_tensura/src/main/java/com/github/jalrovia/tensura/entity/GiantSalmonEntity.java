/*
 * A GeckoLib-animated schooling fish that hunts in water, flops on land and can be ridden by a
 * player. The constructor installs smooth swimming controls, and a static builder supplies base
 * attributes. m_8099_ registers goals, with two melee-action lambdas computing per-tick values
 * from distance and target type. m_7023_ splits into a rider branch, where the rider's yaw and
 * pitch steer and the swim-speed attribute is set to 4 or 6, and an unridden branch that restores
 * it to 1. The animation predicate reuses the same on-land test that m_8107_ uses to trigger a
 * hop.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.api.entity.ai.DynamicMeleeAttackGoal;
import com.github.jalrovia.tensura.api.entity.ai.MoveTowardsTargetGoal;
import com.github.jalrovia.tensura.api.entity.ai.RandomFluidSwimmingGoal;
import com.github.jalrovia.tensura.api.entity.subclass.DynamicMeleeAttackAction;
import com.github.jalrovia.tensura.config.SpawnRateConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FollowFlockLeaderGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GiantSalmonEntity extends AbstractSchoolingFish implements IAnimatable {
    /**
     * Animation state for this instance, handed back by getFactory so GeckoLib can track this
     * fish's controllers.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public GiantSalmonEntity(EntityType<? extends AbstractSchoolingFish> type, Level level) {
        super(type, level);
        this.f_21364_ = 1;
        // Smooth swimming move and look controls ease turning instead of snapping the fish's
        // rotation each tick.
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
    }

    public static AttributeSupplier setAttributes() {
        // Six attribute defaults layered on Mob's base set; f_22279_ is also read back in m_7023_
        // as the speed while ridden.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 15)
                .m_22268_(Attributes.f_22281_, 4)
                .m_22268_(Attributes.f_22282_, 1)
                .m_22268_(Attributes.f_22284_, 1)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22268_(Attributes.f_22279_, 1.0D)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new TryFindWaterGoal(this));
        // The first action returns 1.2 by default, 1.8 when the target is under 2 blocks away
        // (after attacking it), and 1.5 when it is 2 to 10 blocks away and passes m_20072_. For
        // example, a target 5 blocks off that fails m_20072_ gives 1.2 and leaves
        // shouldMoveToTarget false.
        this.f_21345_.m_25352_(1, new DynamicMeleeAttackGoal(this, List.of((DynamicMeleeAttackAction) (self, target, goal) -> {
            float targetValue = 1.2F;
            // Re-evaluated on every call, so a target that stops passing m_20072_ is no longer
            // approached even when it is close.
            goal.shouldMoveToTarget = target.m_20072_();

            if (this.m_20270_(target) < 10.0F) {
                if (this.m_20270_(target) < 2.0F) {
                    this.m_7327_(target);
                    targetValue = 1.8F;
                } else if (goal.shouldMoveToTarget)  {
                    targetValue = 1.5F;
                    this.m_21391_(target, 70, 70);
                }
            }

            return targetValue;
        }, (DynamicMeleeAttackAction) (self, target, goal) -> target instanceof Drowned || target instanceof Player ? 2.0F : 1.2F)));
        this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 2, true));
        this.f_21345_.m_25352_(2, new RandomFluidSwimmingGoal(this, 1, 8, state -> state.m_205070_(FluidTags.f_13131_)));
        // Keeps away from SissieEntity within 15 blocks, using speed factors 1 and 3.
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, SissieEntity.class, 15, 1, 3));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, LivingEntity.class, 15));
        this.f_21345_.m_25352_(4, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(5, new FollowFlockLeaderGoal(this));

        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_());
        // Besides retaliating against whatever hurt it, the fish picks Drowned as targets on its
        // own.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Drowned.class, true));
    }

    protected PathNavigation m_6037_(Level worldIn) {
        // Water-bound navigation keeps planned paths inside water.
        return new WaterBoundPathNavigation(this, worldIn);
    }

    @Override
    public void m_8107_() {
        // Fires only when out of water while both f_19861_ and f_19863_ are set, the same
        // condition that selects the idle animation in predicate.
        if (!this.m_20069_() && this.f_19861_ && this.f_19863_) {
            // Each horizontal kick is (r * 2 - 1) * 0.05 with r in [0, 1), so it lies between
            // -0.05 and 0.05, while the upward push is a fixed 0.4.
            this.m_20256_(this.m_20184_().m_82520_((double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F), (double)0.4F, (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F)));
            this.f_19861_ = false;
            this.f_19812_ = true;
            this.m_5496_(this.m_5699_(), this.m_6121_(), this.m_6100_());
        }
        super.m_8107_();
    }

    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        // Mounting is refused while m_20160_ is true, while the player's m_36341_ is true, or when
        // SkillHelper does not count the fish as that player's subordinate.
        if (this.m_20160_() || pPlayer.m_36341_() || !SkillHelper.isSubordinate(pPlayer, this)) return InteractionResult.PASS;
        // The mount itself happens only when f_46443_ is false; both sides return a result derived
        // from that flag.
        if (!this.f_19853_.f_46443_) pPlayer.m_20329_(this);
        return InteractionResult.m_19078_(this.f_19853_.f_46443_);
    }

    public boolean m_6146_() {
        return true;
    }

    @Override
    @Nullable
    public Entity m_6688_() {
        Entity entity = this.m_146895_();
        // A passenger only steers while canBeControlledBy accepts it, so a rider lacking the item
        // is carried but does not drive the fish.
        return entity != null && this.canBeControlledBy(entity) ? entity : null;
    }

    private boolean canBeControlledBy(Entity entity) {
        // Only a Player whose m_21205_ stack is Items.f_42523_ qualifies; every other entity is
        // rejected.
        if (!(entity instanceof Player player)) return false;
        else return player.m_21205_().m_150930_(Items.f_42523_);
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // While m_6084_ is false the fish skips all travel logic, including the swim-speed reset
        // in the unridden branch.
        if (!m_6084_()) return;

        Entity entity = this.m_6688_();
        if (this.m_20160_() && entity instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            // The rider's pitch is halved, so looking down 60 degrees tilts the fish 30.
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.m_146908_();
            this.f_20887_ = this.m_6113_() * 0.1F;
            if (this.m_6109_()) {
                if (this.m_20072_()) {
                    // Rises 0.05 when the fluid height exceeds m_20204_ and the rider's pitch is 0
                    // or less, and sinks 0.05 when pitch is 30 or more; between those, no vertical
                    // push is added.
                    if (this.isInFluidType((fluidType, height) -> height > this.m_20204_()) && entity.m_146909_() <= 0) this.m_20256_(this.m_20184_().m_82520_(0, 0.05D, 0));
                    else if (entity.m_146909_() >= 30) this.m_20256_(this.m_20184_().m_82520_(0, -0.05D, 0));
                    this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                } else this.m_7910_((float)this.m_21133_(Attributes.f_22279_) * 0.01F);
                AttributeInstance instance = this.m_21204_().m_22146_(ForgeMod.SWIM_SPEED.get());

                // Swim speed becomes 6 while the rider's m_20142_ is true and 4 otherwise; the
                // unridden branch sets it back to 1.
                if (instance != null) instance.m_22100_(entity.m_20142_() ? 6 : 4);
                // A fixed forward input of 3 replaces pTravelVector, so the fish moves ahead
                // whenever steered and rider movement keys are not read.
                super.m_7023_(new Vec3(0.0D, 0.0D, 3.0D));
            } else this.m_20256_(Vec3.f_82478_);
            this.m_146872_();
        } else {
            AttributeInstance instance = this.m_21204_().m_22146_(ForgeMod.SWIM_SPEED.get());
            // Writes only when the value differs from 1, undoing any speed left from a rider.
            if (instance != null && instance.m_22115_() != 1) instance.m_22100_(1);
            if (this.m_6142_() && this.m_20069_()) {
                this.m_19920_(this.m_6113_(), pTravelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                // Velocity decays by 10% per tick, so 0.2 becomes 0.18 and then 0.162.
                this.m_20256_(this.m_20184_().m_82490_(0.9D));
                // With no m_5448_ target, a 0.005 downward nudge each tick makes an idle fish
                // slowly sink.
                if (this.m_5448_() == null) this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            } else super.m_7023_(pTravelVector);
        }

    }

    /**
     * Sound made when flopping on land
     */
    protected SoundEvent m_5699_() {
        return SoundEvents.f_12329_;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12330_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    protected float m_6121_() {
        // Passed as the second argument to m_5496_ together with the flop sound in m_8107_.
        return 0.2F;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12327_;
    }

    public ItemStack m_28282_() {
        return ItemStack.f_41583_;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // On land the idle loop plays instead of swimming, matching the hop in m_8107_.
        if (!m_20069_() && f_19861_ && f_19863_) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant_salmon.idle", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        // While still, no new animation is set, so whatever was last playing continues.
        if (!event.isMoving()) return PlayState.CONTINUE;

        // Moving while m_5912_ is true plays the strike loop; otherwise the swimming loop plays.
        String animation = this.m_5912_() ? "animation.giant_salmon.strike" : "animation.giant_salmon.swimming";
        event.getController().setAnimation(new AnimationBuilder().addAnimation(animation, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller with zero transition ticks, so clips switch instantly.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }

    @Override
    public int m_6031_() {
        return 20;
    }

    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // The config roll is checked first and, because of &&, the parent's spawn rules run only
        // if that roll succeeds.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.giantSalmonSpawnRate.get(), this.m_217043_(), pSpawnReason) && super.m_5545_(pLevel, pSpawnReason);
    }

    @Override
    public int m_5792_() {
        return 3;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Only natural and chunk-generation spawns bring salmon; other spawn reasons add none.
        if (pReason == MobSpawnType.NATURAL || pReason == MobSpawnType.CHUNK_GENERATION) {
            // a small school of regular salmon spawns with it
            for (int i = 0; i <= 3; i++) {
                Salmon salmon = new Salmon(EntityType.f_20519_, pLevel.m_6018_());
                // Each salmon starts 1.5 blocks below this fish at the same horizontal position.
                salmon.m_6034_(this.m_20185_(), this.m_20186_() - 1.5, this.m_20189_());
                salmon.m_6518_(pLevel, pDifficulty, pReason, null, null);
                pLevel.m_7967_(salmon);
            }
        }
        // The parent finalization runs after the salmon are added, and its result is returned
        // unchanged.
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }
}
