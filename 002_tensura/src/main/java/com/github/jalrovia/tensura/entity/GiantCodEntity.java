/*
 * Defines a GeckoLib-animated schooling fish whose behaviour comes from its goal lists, a custom
 * m_7023_ travel routine and its spawn hooks. m_7023_ switches between player-steered movement,
 * used when m_6688_ yields a Player holding Items.f_42523_, and the fish's own swimming, and the
 * two branches share the ForgeMod.SWIM_SPEED base value. The condition m_8107_ tests before its
 * upward push also selects the idle clip in predicate, so both change together. Natural and
 * chunk-generation spawns first pass the SpawnRateConfig roll in m_5545_ and then add four vanilla
 * Cod beside the fish.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.api.entity.ai.DynamicMeleeAttackGoal;
import com.github.jalrovia.tensura.api.entity.ai.MoveTowardsTargetGoal;
import com.github.jalrovia.tensura.api.entity.ai.RandomFluidSwimmingGoal;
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
import net.minecraft.world.entity.animal.Cod;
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

public class GiantCodEntity extends AbstractSchoolingFish implements IAnimatable {
    /**
     * Created once per instance with this entity as owner and returned unchanged by getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public GiantCodEntity(EntityType<? extends AbstractSchoolingFish> type, Level level) {
        super(type, level);
        this.f_21364_ = 1;
        // Smooth-swimming move and look controls replace whatever super left in f_21342_ and
        // f_21365_.
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
    }

    public static AttributeSupplier setAttributes() {
        // Seven fixed attribute values; the Attributes.f_22279_ value of 1.0 is the one m_7023_
        // reads back to scale steered movement.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22282_, 1.0D)
                .m_22268_(Attributes.f_22284_, 1D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22279_, 1.0D)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new TryFindWaterGoal(this));
        // The first lambda recomputes shouldMoveToTarget from target.m_20072_() on every call and
        // returns a speed, 1.2 unless a closer case applies.
        this.f_21345_.m_25352_(1, new DynamicMeleeAttackGoal(this, List.of((self, target, goal) -> {
            float speed = 1.2F;
            goal.shouldMoveToTarget = target.m_20072_();
            // Below 2 the fish calls m_7327_ on the target and returns 1.8; from 2 up to 10 it
            // returns 1.5 and calls m_21391_ only if shouldMoveToTarget is true. For example, a
            // value of 5 with m_20072_ false returns 1.2.
            if (this.m_20270_(target) < 10) {
                if (this.m_20270_(target) < 2) {
                    this.m_7327_(target);
                    speed = 1.8F;
                }else if (goal.shouldMoveToTarget){
                    speed = 1.5F;
                    this.m_21391_(target, 70, 70);
                }
            }
            return speed;
        }, (self, target, goal) -> {
            // The second lambda gives Drowned and Player targets 2.0 and every other target 1.2.
            if (target instanceof Drowned || target instanceof Player) return 2.0F;
            return 1.2F;
        })));
        this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 2.0D, true));
        // Random swimming only picks spots whose fluid state matches FluidTags.f_13131_.
        this.f_21345_.m_25352_(2, new RandomFluidSwimmingGoal(this, 1.0D, 8, fluidState -> fluidState.m_205070_(FluidTags.f_13131_)));
        // Keeps away from SissieEntity within 15 blocks, using 1.0 and 3.0 as its walk and sprint
        // speed modifiers.
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, SissieEntity.class, 15, 1.0, 3.0));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, LivingEntity.class, 15.0F));
        this.f_21345_.m_25352_(4, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(5, new FollowFlockLeaderGoal(this));
        // f_21346_ receives the target goals: retaliation against whatever hurt the fish comes
        // first, then the nearest Drowned.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Drowned.class, true));
    }

    protected PathNavigation m_6037_(Level worldIn) {
        // Water-bound navigation keeps planned paths in water, matching the swimming move control.
        return new WaterBoundPathNavigation(this, worldIn);
    }

    @Override
    public void m_8107_() {
        // When m_20069_() is false and f_19861_ and f_19863_ are both set, 0.4 is added upward to
        // the m_20184_ vector. Each horizontal part gets (r*2-1)*0.05, with r from m_188501_; r =
        // 0.75 gives 0.025, so for r in [0,1) the push stays within ±0.05.
        if (!this.m_20069_() && this.f_19861_ && this.f_19863_) {
            this.m_20256_(this.m_20184_().m_82520_((f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F, 0.4F, (f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F));
            this.f_19861_ = false;
            this.f_19812_ = true;
            this.m_5496_(this.m_5699_(), this.m_6121_(), this.m_6100_());
        }

        super.m_8107_();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Acts only when m_20160_() is false, the player's m_36341_() is false and
        // SkillHelper.isSubordinate accepts the pair. The m_20329_ call happens only where
        // f_19853_.f_46443_ is false, though both sides return m_19078_ of that flag; every other
        // case passes.
        if (!this.m_20160_() && !player.m_36341_() && SkillHelper.isSubordinate(player, this)) {
            if (!this.f_19853_.f_46443_) {
                player.m_20329_(this);
            }
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        }

        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6146_() {
        return true;
    }

    @Override
    @Nullable
    public Entity m_6688_() {
        Entity entity = this.m_146895_();
        // Only a passenger accepted by canBeControlledBy is reported. Otherwise null is returned,
        // and m_7023_ then takes its own-movement branch even while m_20160_() is true.
        if (entity != null && this.canBeControlledBy(entity)) return entity;
        return null;
    }

    private boolean canBeControlledBy(Entity entity) {
        // Non-player entities never qualify; a player qualifies only while m_21205_() holds
        // Items.f_42523_.
        if (entity instanceof Player player) return player.m_21205_().m_150930_(Items.f_42523_);
        return false;
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        if (!this.m_6084_()) return;
        Entity entity = this.m_6688_();
        if (this.m_20160_() && entity instanceof Player) {
            // Copies the player's m_146908_ into this entity and into f_19859_, f_20885_ and
            // f_20883_. It halves the player's m_146909_ before applying it, so 40 becomes 20.
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20885_ = this.f_20883_ = this.m_146908_();
            this.f_20887_ = this.m_6113_() * 0.1F;

            // Motion is computed only where m_6109_() holds; elsewhere the m_20184_ vector is
            // zeroed.
            if (this.m_6109_()) {
                if (this.m_20072_()) {
                    // The player's m_146909_ drives depth. At 0 or below the fish gains 0.05 while
                    // the fluid height exceeds m_20204_(); at 30 or above it loses 0.05. In
                    // between, for example at 15, nothing is added.
                    if (this.isInFluidType((fluidType, height) -> height > this.m_20204_()) && entity.m_146909_() <= 0) this.m_20256_(this.m_20184_().m_82520_(0, 0.05, 0));
                    else if (entity.m_146909_() >= 30) this.m_20256_(this.m_20184_().m_82520_(0, -0.05, 0));
                    // In the m_20072_ state m_7910_ gets the full f_22279_ value; otherwise it
                    // gets 1% of it, so 1.0 becomes 0.01.
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                } else this.m_7910_((float) this.m_21133_(Attributes.f_22279_) * 0.01F);

                AttributeInstance instance = this.m_21204_().m_22146_(ForgeMod.SWIM_SPEED.get());
                // The SWIM_SPEED base becomes 6 while the player's m_20142_() is true and 4
                // otherwise. super receives the fixed forward vector (0, 0, 3) instead of
                // travelVector.
                if (instance != null) instance.m_22100_(entity.m_20142_() ? 6 : 4);
                super.m_7023_(new Vec3(0D, 0D, 3.0D));
            } else this.m_20256_(Vec3.f_82478_);

            this.m_146872_();
        } else {
            AttributeInstance instance = this.m_21204_().m_22146_(ForgeMod.SWIM_SPEED.get());
            // Resets the SWIM_SPEED base to 1 after the steered branch raised it to 4 or 6;
            // without this the raised value would stay once no Player controls the fish.
            if (instance != null && instance.m_22115_() != 1) instance.m_22100_(1);
            // While m_6142_() and m_20069_() hold, m_19920_ applies travelVector at m_6113_(), the
            // entity moves by the result, and the vector is scaled by 0.9. With no m_5448_()
            // target, a 0.005 downward drift is added.
            if (this.m_6142_() && this.m_20069_()) {
                this.m_19920_(this.m_6113_(), travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.9D));
                if (this.m_5448_() == null) this.m_20256_(this.m_20184_().m_82520_(0, -0.005, 0));
            } else super.m_7023_(travelVector);
        }

    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11758_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_11761_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11759_;
    }

    @Override
    protected float m_6121_() {
        // This 0.2 is the second argument of the m_5496_ call in m_8107_.
        return 0.2F;
    }

    @Override
    protected SoundEvent m_5699_() {
        return SoundEvents.f_11760_;
    }

    @Override
    public ItemStack m_28282_() {
        return ItemStack.f_41583_;
    }

    private <E extends IAnimatable> PlayState predicate(final AnimationEvent<E> event) {
        // Same condition as in m_8107_, so the looping idle clip plays exactly when that method
        // applies its upward push.
        if (!this.m_20069_() && this.f_19861_ && this.f_19863_) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.giant_salmon.idle", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        // When event.isMoving() is false no clip is set, so the controller keeps its current one.
        if (!event.isMoving()) return PlayState.CONTINUE;
        // m_5912_() true selects the strike clip, otherwise the swimming clip.
        String animation = this.m_5912_() ? "animation.giant_salmon.strike" : "animation.giant_salmon.swimming";
        event.getController().setAnimation(new AnimationBuilder().addAnimation(animation, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(final AnimationData data) {
        // A single controller with zero transition ticks, driven by predicate.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }

    public int m_6031_() {
        return 20;
    }

    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType reason) {
        // && short-circuits, so super.m_5545_ is consulted only when the roll with m_217043_()
        // succeeds.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.giantCodSpawnRate.get(), this.m_217043_(), reason) && super.m_5545_(pLevel, reason);
    }

    public int m_5792_() {
        // Returns 3, while m_6518_ adds four Cod, since its loop runs for i = 0 through 3.
        return 3;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Only NATURAL and CHUNK_GENERATION spawns get companion Cod; other reasons go straight to
        // super.
        if(reason == MobSpawnType.NATURAL || reason == MobSpawnType.CHUNK_GENERATION){
            for (int i = 0; i <= 3; i++) {
                Cod cod = new Cod(EntityType.f_20556_, this.m_9236_());
                // Each Cod shares this entity's x and z and sits one unit below its m_20186_()
                // value.
                cod.m_6034_(this.m_20185_(), this.m_20186_() - 1, this.m_20189_());
                // Each Cod is initialised with the m_6436_ difficulty at its own position, always
                // as NATURAL with no group data or tag, before m_7967_ adds it.
                cod.m_6518_(level, level.m_6436_(cod.m_20183_()), MobSpawnType.NATURAL, null, null);
                level.m_7967_(cod);
            }
        }
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }
}
