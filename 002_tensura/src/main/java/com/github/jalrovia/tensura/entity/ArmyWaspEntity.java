/*
 * Defines a tamable flying wasp that stings with stacking poison and drives GeckoLib animations
 * from one synced integer. That integer, MISC_ANIMATION, is set to 1 by a sting in the melee goal,
 * 2 by eating, and 3 when switchNavigator enters flight. setMiscAnimation refuses to overwrite a
 * running value, and the tick clears it after a short timer. playOncePredicate turns the value
 * into a one-shot animation, while predicate picks the looping walk, idle, fly or hover animation.
 * The value is saved and loaded under "MiscAnimation".
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.api.entity.ai.DynamicMeleeAttackGoal;
import com.github.jalrovia.tensura.api.entity.ai.FlyingFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.ai.TamableFollowParentGoal;
import com.github.jalrovia.tensura.api.entity.controller.FlightMoveController;
import com.github.jalrovia.tensura.api.entity.navigator.StraightFlightNavigator;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.entity.template.FLyingTamableEntity;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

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

public class ArmyWaspEntity extends FLyingTamableEntity implements IAnimatable {
    /**
     * Synced one-shot animation id: 0 none, 1 sting, 2 eat, 3 take-off, as read by
     * playOncePredicate.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(ArmyWaspEntity.class, EntityDataSerializers.f_135028_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Counts ticks while a one-shot animation is active; m_8119_ resets it when clearing the
     * animation.
     */
    public int miscAnimationTicks = 0;
    /**
     * Written by predicate on each animation pass; true only while airborne and not moving.
     */
    public boolean hovering = false;

    public ArmyWaspEntity(EntityType<? extends ArmyWaspEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
        this.f_19793_ = 1.0F;
    }

    /**
     * The second value, 8, is the attribute m_7327_ reads back and truncates to int as sting
     * damage. 0.30000001192092896 is the float 0.3 widened to double.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 60)
                .m_22268_(Attributes.f_22281_, 8)
                .m_22268_(Attributes.f_22284_, 4)
                .m_22268_(Attributes.f_22277_, 32)
                .m_22268_(Attributes.f_22279_, 0.30000001192092896)
                .m_22268_(Attributes.f_22280_, 0.30000001192092896)
                .m_22268_(Attributes.f_22278_, 0.1)
                .m_22265_();
    }

    /**
     * Lower priority numbers are preferred; the melee goal added further down shares priority 4
     * with BreedGoal, and target goals use their own selector.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new FlyingFollowOwnerGoal(this, 0.7, 10.0F, 4.0F, true, false));
        this.f_21345_.m_25352_(3, new TamableFollowParentGoal(this, 1.25));
        this.f_21345_.m_25352_(4, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new TemptGoal(this, 1.25, Ingredient.m_204132_(ItemTags.f_13149_), false));
        this.f_21345_.m_25352_(7, new WalkGoal(this));
        this.f_21345_.m_25352_(8, new FlyingWanderAroundPosGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new TensuraOwnerHurtTargetGoal(this));
        // Each lambda returns a float used as a speed. The first stings a target under 4 away,
        // setting animation 1 and returning 2.2, and turns to face targets between 4 and 20. At
        // distance 3 it attacks and returns 2.2; at 25 it only returns 2. The second lambda
        // returns 2.2 for players and 2 otherwise.
        this.f_21345_.m_25352_(4, new DynamicMeleeAttackGoal(this, List.of((entity, living, goal) -> {
            float speed = 2f;
            goal.shouldMoveToTarget = !living.m_5842_();
            if(this.m_20270_(living) < 20) {
                if(this.m_20270_(living) < 4.0) {
                    this.m_7327_(living);
                    this.setMiscAnimation(1);
                    speed = 2.2f;
                } else this.m_21391_(living, 70, 70);
            }
            return speed;
        }, (entity, living, goal) -> living instanceof Player ? 2.2f : 2f)));

        this.f_21346_.m_25352_(5, new TensuraHurtByTargetGoal(this).m_26044_());
        // Player targets pass only when this mob's own m_21674_ check holds for them.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    @Override
    protected void m_8097_() {
        // The inherited data is defined first, then MISC_ANIMATION gets a default of 0, so
        // getMiscAnimation has a value from creation.
        super.m_8097_();
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Writes the synced value directly instead of through setMiscAnimation, so a saved
        // non-zero value is restored even if another is already set.
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
    }

    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    public void setMiscAnimation(int animation) {
        // A non-zero value never replaces another non-zero value; only 0 clears it. With 1 (sting)
        // running, a request for 3 is ignored, while 0 always goes through.
        if(this.getMiscAnimation() != 0 && animation != 0) return;
        this.f_19804_.m_135381_(MISC_ANIMATION, animation);
    }

    @Override
    public void m_7334_(Entity pEntity) {
        // Another ArmyWaspEntity skips the inherited handling; every other entity goes to super.
        if(pEntity instanceof ArmyWaspEntity) return;
        super.m_7334_(pEntity);
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // DamageSource.f_19310_ is always reported true here, whatever super returns.
        return source == DamageSource.f_19310_ || super.m_6673_(source);
    }

    @Override
    public void m_7601_(BlockState pState, Vec3 pMotionMultiplier) {
        // Web blocks skip the inherited call, so their motion multiplier is not applied to this
        // mob.
        if(!(pState.m_60734_() instanceof WebBlock))
            super.m_7601_(pState, pMotionMultiplier);
    }

    protected boolean m_8028_() {
        return false;
    }

    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // Both the config spawn-rate roll and the inherited rule must pass; && skips the inherited
        // check once the roll fails.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.armyWaspSpawnRate.get(), this.m_217043_(), pSpawnReason) && super.m_5545_(pLevel, pSpawnReason);
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Returns null when the entity type cannot create an offspring instance.
        ArmyWaspEntity wasp = TensuraEntityTypes.ARMY_WASP.get().m_20615_(pLevel);
        if(wasp == null) return null;

        UUID uuid = this.m_21805_();
        // An owner UUID on this parent is copied to the offspring, which is also passed true
        // through m_7105_; an ownerless parent yields an ownerless child.
        if(uuid != null) {
            wasp.m_21816_(uuid);
            wasp.m_7105_(true);
        }

        return wasp;
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        // Same item tag as the TemptGoal, so items that lure the wasp are the ones handleEating
        // accepts.
        return pStack.m_204117_(ItemTags.f_13149_);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Damage is the attribute value cast to int, 8 with the default attributes.
        boolean hit = pEntity.m_6469_(DamageSource.m_19364_(this), (int) this.m_21133_(Attributes.f_22281_));
        if(hit) {
            this.m_19970_(this, pEntity);
            if(pEntity instanceof LivingEntity living) {
                // Each sting stacks up, raising the poison level every third one
                living.m_21321_(living.m_21235_() + 1);
                // Duration by difficulty: EASY 5, NORMAL 10, HARD 16 seconds; any other difficulty
                // leaves 0 and no effect is applied.
                int seconds = 0;
                switch (this.f_19853_.m_46791_()) {
                    case EASY:
                        seconds = 5;
                        break;
                    case NORMAL:
                        seconds = 10;
                        break;
                    case HARD:
                        seconds = 16;
                        break;
                }

                if(seconds > 0) {
                    // Integer division: a counter of 1 or 2 gives level 0, 3 to 5 gives 1, 7 gives
                    // 2. On NORMAL, a counter of 7 applies FATAL_POISON with amplifier 2 for 200
                    // ticks.
                    int level = living.m_21235_() / 3;
                    living.m_147207_(new MobEffectInstance(TensuraMobEffects.FATAL_POISON.get(), seconds * 20, level), this);
                    // The second effect caps at amplifier 1, reached once the counter is 3 or
                    // more.
                    living.m_147207_(new MobEffectInstance(MobEffects.f_19604_, seconds * 20, level > 0 ? 1 : 0), this);
                }
            }

            // Plays on every successful hit, including non-living targets.
            this.m_5496_(SoundEvents.f_11692_, 1.0F, 1.0F);
        }

        return hit;
    }

    @Override
    protected void switchNavigator(boolean onLand) {
        // Ground mode uses MoveControl with GroundPathNavigation; flight uses FlightMoveController
        // with StraightFlightNavigator, and wasFlying records which mode is active.
        if(onLand) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.f_19853_);
            this.wasFlying = false;
        } else {
            this.f_21342_ = new FlightMoveController(this, 0.7F, true);
            this.f_21344_ = new StraightFlightNavigator(this, this.f_19853_);
            this.wasFlying = true;
            // Requests the take-off animation; setMiscAnimation drops it if another one-shot is
            // still running.
            this.setMiscAnimation(3);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // One-shot timer: the counter passes 10 on the eleventh tick, and the value returns to 0,
        // freeing setMiscAnimation for the next request.
        if(this.getMiscAnimation() != 0) {
            this.miscAnimationTicks++;
            if(this.miscAnimationTicks > 10) {
                this.setMiscAnimation(0);
                this.miscAnimationTicks = 0;
            }
        }

        // Server side only: a live target for which m_20280_ exceeds 3 puts the wasp into flight.
        if(!this.f_19853_.f_46443_) {
            LivingEntity target = this.m_5448_();
            if(target != null && target.m_6084_()) {
                if(this.m_20280_(target) > 3) this.setFlying(true);
            }
        }
    }

    @Override
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack itemstack) {
        // Only items accepted by m_6898_ are handled here; anything else falls through to PASS.
        if (this.m_6898_(itemstack)) {
            if (this.m_21223_() < this.m_21233_()) {
                // The item is kept when m_7500_ holds for the player.
                if (!player.m_7500_()) {
                    itemstack.m_41774_(1);
                }
                this.m_5634_(3);
                this.setMiscAnimation(2);
                this.m_9236_().m_6269_(null, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            } else if (this.m_6162_()) {
                this.setMiscAnimation(2);
                this.m_142075_(player, hand, itemstack);
                this.m_146740_(this.m_216967_(-this.m_146764_()), true);
                this.m_9236_().m_6269_(player, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        }

        // Returned for non-food items and when neither branch applies, so the interaction is left
        // to other handling.
        return InteractionResult.PASS;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        // Returning null gives this mob no sound for this hook.
        return null;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11741_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11740_;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Walk or idle loops play while any of the first three checks holds or take-off (3) is
        // active. Otherwise, moving plays fly and standing still plays hover, the only case that
        // sets hovering true.
        if(this.m_20096_() || this.m_20069_() || this.m_20077_() || this.getMiscAnimation() == 3) {
            hovering = false;
            if (event.isMoving()) event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.army_wasp.walk", ILoopType.EDefaultLoopTypes.LOOP));
            else event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.army_wasp.idle", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            if (event.isMoving()) {
                hovering = false;
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.army_wasp.fly", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                hovering = true;
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.army_wasp.hover", ILoopType.EDefaultLoopTypes.LOOP));
            }
        }

        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState playOncePredicate(AnimationEvent<E> event) {
        // A new one-shot is chosen only after the previous one has stopped, and markNeedsReload
        // runs first so the controller reloads; value 0 sets nothing.
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            if(this.getMiscAnimation() == 1) event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.army_wasp.sting", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            else if(this.getMiscAnimation() == 2) event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.army_wasp.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            else if(this.getMiscAnimation() == 3) event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.army_wasp.take_off", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Two controllers with zero transition time run side by side: one loops movement
        // animations, the other plays one-shots on top.
        data.addAnimationController(new AnimationController(this, "controller", 0F, this::predicate));
        data.addAnimationController(new AnimationController(this, "playOnceController", 0F, this::playOncePredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        // The factory is created once per entity at construction and reused.
        return this.factory;
    }
}
