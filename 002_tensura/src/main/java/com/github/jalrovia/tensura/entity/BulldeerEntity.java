/*
 * Defines a tamable, animated bulldeer mob: its goals and attributes, a synced misc-animation
 * state, bucket milking, breeding that passes on the owner, config-gated spawning, sounds and two
 * GeckoLib animation controllers. The MISC_ANIMATION value is requested by m_8035_ (eating) and by
 * the tick-based itch timer (looking around). It is cleared in m_8119_ after a fixed number of
 * ticks, saved and loaded under "MiscAnimation", and read by playOncePredicate to choose a
 * one-shot animation. setMiscAnimation will not replace a running misc animation with another
 * non-zero one, so requests made while one is playing are dropped.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.api.entity.ai.TamableFollowParentGoal;
import com.github.jalrovia.tensura.api.entity.ai.WanderingFollowOwnerGoal;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class BulldeerEntity extends TensuraTamableEntity implements IAnimatable {
    // 0 = none, 1 = eating, 2 = looking around
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(BulldeerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counts ticks since the last look-around request; m_8119_ resets it only when a look-around
     * roll succeeds.
     */
    public int itchingCountDown = 0;
    /**
     * Counts ticks while a misc animation is active; it is not saved, so after a reload an
     * in-progress animation runs its full length again.
     */
    public int miscAnimationTicks = 0;
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public BulldeerEntity(EntityType<? extends BulldeerEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 10;
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers are tried first; EatBlockGoal and WanderingFollowOwnerGoal both
        // use priority 3.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 2));
        this.f_21345_.m_25352_(3, new EatBlockGoal(this));
        this.f_21345_.m_25352_(3, new WanderingFollowOwnerGoal(this, 1.2D, 20.0F, 5.0F, false));
        this.f_21345_.m_25352_(4, new BreedGoal(this, 1));
        this.f_21345_.m_25352_(5, new TemptGoal(this, 1.25, Ingredient.m_43929_(Items.f_42405_), false));
        this.f_21345_.m_25352_(6, new TamableFollowParentGoal(this, 1));
        this.f_21345_.m_25352_(7, new WanderAroundPosGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier setAttributes() {
        // Base attribute set built on the Mob defaults, with five values overridden here.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22278_, 0.01F)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22265_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default of 0 means a newly created entity starts with no misc animation.
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Only the animation id is stored, not miscAnimationTicks.
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Written straight to the synced data, bypassing the guard in setMiscAnimation.
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
    }

    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    public void setMiscAnimation(int animation) {
        // A new non-zero animation is accepted only when none is running; passing 0 always clears.
        // For example, while eating (1) a request for 2 is ignored, and since m_8119_ has already
        // reset itchingCountDown, that look-around is lost.
        if (this.getMiscAnimation() != 0 && animation != 0) return;
        this.f_19804_.m_135381_(MISC_ANIMATION, animation);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.getMiscAnimation() != 0) {
            this.miscAnimationTicks++;
            // Eating ends on the 30th counted tick and looking around on the 45th, after which the
            // counter restarts at 0.
            if ((this.miscAnimationTicks >= 30 && this.getMiscAnimation() == 1) || (this.miscAnimationTicks >= 45 && this.getMiscAnimation() == 2)) {
                this.setMiscAnimation(0);
                this.miscAnimationTicks = 0;
            }
        }
        // The countdown above runs in both cases; only the itch roll below is skipped when this
        // flag is set.
        if (this.f_19853_.f_46443_) return;
        // The post-increment compares the old value, so starting from 0 the first roll happens on
        // the 302nd tick, when the old value is 301. The counter keeps growing until a roll of
        // m_188503_(10) comes out at most 2.
        if (this.itchingCountDown++ > 300 && this.m_217043_().m_188503_(10) <= 2) {
            this.itchingCountDown = 0;
            this.setMiscAnimation(2);
        }
    }

    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // A held Items.f_42446_ stack is exchanged for a bulldeer milk bucket, and the result of
        // ItemUtils.m_41813_ replaces the stack in that hand.
        if (itemstack.m_150930_(Items.f_42446_)) {
            pPlayer.m_5496_(SoundEvents.f_11833_, 1.0F, 1.0F);
            ItemStack milk = ItemUtils.m_41813_(itemstack, pPlayer, TensuraConsumableItems.BUCKET_OF_BULLDEER_MILK.get().m_7968_());
            pPlayer.m_21008_(pHand, milk);
            // Milking returns here without calling super, so other interactions for that item are
            // skipped.
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        }
        return super.m_6071_(pPlayer, pHand);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Only this parent's owner is copied to the offspring; pOtherParent is never read.
        BulldeerEntity entity = TensuraEntityTypes.BULLDEER.get().m_20615_(pLevel);
        // If the entity type cannot create an instance, no offspring is returned.
        if (entity == null) return null;

        UUID uuid = this.m_21805_();
        if (uuid != null) {
            entity.m_21816_(uuid);
            // m_7105_(true) is applied only when an owner UUID was copied.
            entity.m_7105_(true);
        }
        return entity;
    }

    @Override
    public void m_8035_() {
        super.m_8035_();
        // The eating animation is requested after the parent logic runs and is ignored if a
        // look-around is already playing.
        this.setMiscAnimation(1);
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        // Food is matched by the BULLDEER_FOOD item tag, separate from the single item TemptGoal
        // uses.
        return pStack.m_204117_(TensuraTags.Items.BULLDEER_FOOD);
    }

    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // The config roll runs first, and the && skips the parent check when that roll fails.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.bulldeerSpawnRate.get(), this.m_217043_(), pSpawnReason) && super.m_5545_(pLevel, pSpawnReason);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11830_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11832_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11831_;
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        // Fixed step sound at volume 0.15 and pitch 1.0, whatever block is stepped on.
        this.m_5496_(SoundEvents.f_11834_, 0.15F, 1.0F);
    }

    @Override
    protected float m_6121_() {
        return 0.4F;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.isMoving()) {
            // The run loop plays when m_21188_ is non-null or either flag holds; other movement
            // uses the walk loop.
            if (this.m_21188_() != null || this.m_203117_() || this.m_6060_()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bulldeer.run", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bulldeer.walk", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bulldeer.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState playOncePredicate(AnimationEvent<E> event) {
        // Eating takes precedence. Looking around is set only while standing still, so a moving
        // entity with value 2 gets no new animation on this call.
        if (this.getMiscAnimation() == 1) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bulldeer.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
        } else if (!event.isMoving() && this.getMiscAnimation() == 2) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bulldeer.look_around", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Two controllers run side by side, one for looping movement and idle and one for one-shot
        // misc animations, both with a transition length of 0.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
        data.addAnimationController(new AnimationController<>(this, "playOnceController", 0, this::playOncePredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        // The same factory created in the field initializer is returned on every call.
        return factory;
    }
}
