/*
 * Defines a tamable flying peacock mob that keeps a colour variant and two short-lived flags (hurt
 * and eating) in synced entity data, saves them to NBT, and drives three GeckoLib animation
 * controllers from them. Combat, eating and byte events raise the flags, and the update method
 * clears each one after five calls, so the play-once threat and eat animations can restart once
 * their controllers have stopped. A tamed peacock can ride its owner while the owner wears one of
 * two monster-leather helmets, and it scales down the owner's downward speed until it dismounts.
 * Interaction covers perching, feeding, growing, taming with a one-in-three chance, and
 * commanding.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.api.entity.ai.DynamicMeleeAttackGoal;
import com.github.jalrovia.tensura.api.entity.ai.FlyingFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.ai.TamableFollowParentGoal;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.FLyingTamableEntity;
import com.github.jalrovia.tensura.entity.variant.PeacockVariant;
import com.github.jalrovia.tensura.item.armor.MonsterLeatherHelmetItem;
import com.github.jalrovia.tensura.item.armor.MonsterLeatherSpecialAHelmetItem;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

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

public class DragonPeacockEntity extends FLyingTamableEntity implements IAnimatable {
    /**
     * Synced int holding the variant id; getVariant and setVariant mask it to the low 8 bits.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(DragonPeacockEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set together with jukebox by m_6818_, and cleared by m_8107_ once the stored position stops
     * qualifying.
     */
    private boolean partyPeacock;
    @Nullable
    private BlockPos jukebox;
    /**
     * Counts update calls while HURT is set; at 5 it resets to 0 and clears the flag, so the flag
     * lasts about five calls.
     */
    public int hurtTicks = 0;
    /**
     * Same five-call countdown as hurtTicks, but for the EATING flag.
     */
    private int eatingTick;

    /**
     * Both flags are synced entity data so the animation predicates, which only read the flags,
     * see changes made by server-side logic.
     */
    private static final EntityDataAccessor<Boolean> HURT = SynchedEntityData.m_135353_(DragonPeacockEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> EATING = SynchedEntityData.m_135353_(DragonPeacockEntity.class, EntityDataSerializers.f_135035_);

    public static final AnimationBuilder IDLE = new AnimationBuilder().addAnimation("animation.dragon_peacock.standing", ILoopType.EDefaultLoopTypes.LOOP);
    public static final AnimationBuilder WALK = new AnimationBuilder().addAnimation("animation.dragon_peacock.walking", ILoopType.EDefaultLoopTypes.LOOP);
    public static final AnimationBuilder FLY = new AnimationBuilder().addAnimation("animation.dragon_peacock.flying", ILoopType.EDefaultLoopTypes.LOOP);
    /**
     * THREATEN and EAT play once, so their controllers reach Stopped, which is the state
     * hurtPredicate and eatPredicate wait for before restarting them.
     */
    public static final AnimationBuilder THREATEN = new AnimationBuilder().addAnimation("animation.dragon_peacock.threatening", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
    public static final AnimationBuilder EAT = new AnimationBuilder().addAnimation("animation.dragon_peacock.eating", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
    public static final AnimationBuilder SIT = new AnimationBuilder().addAnimation("animation.dragon_peacock.sitting", ILoopType.EDefaultLoopTypes.LOOP);
    public static final AnimationBuilder PLAYER_GLIDE = new AnimationBuilder().addAnimation("animation.dragon_peacock.player_gliding", ILoopType.EDefaultLoopTypes.LOOP);
    public static final AnimationBuilder DANCE = new AnimationBuilder().addAnimation("animation.dragon_peacock.dancing", ILoopType.EDefaultLoopTypes.LOOP);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public DragonPeacockEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
        super(type, worldIn);
        this.f_21364_ = 7;
        this.f_19793_ = 1.0F;
    }

    /**
     * Starts from the Monster attribute defaults and overrides four values; the last is the float
     * 0.3 widened to double, hence 0.30000001192092896.
     */
    public static AttributeSupplier setAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22279_, 0.30000001192092896D).m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new FlyingFollowOwnerGoal(this, 0.7, 10.0F, 4.0F, true, false));
        this.f_21345_.m_25352_(4, new TamableFollowParentGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new EatBlockGoal(this));
        this.f_21345_.m_25352_(7, new WalkGoal(this));
        this.f_21345_.m_25352_(8, new FlyingWanderAroundPosGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new TensuraOwnerHurtTargetGoal(this));
        // The first lambda picks a speed from distance: at 1.5 it calls m_7327_ and returns 2.0,
        // at 10 it calls m_21391_ and returns 1.7, and at 25 it returns 1.7 with no other action.
        // It also clears shouldMoveToTarget whenever target.m_5842_() is true. The second lambda
        // returns 1.7 for players and 2.0 for any other target.
        this.f_21345_.m_25352_(4, new DynamicMeleeAttackGoal(this, List.of((self, target, goal) -> {
            float speed = 1.7F;
            goal.shouldMoveToTarget = !target.m_5842_();
            if (this.m_20270_(target) < 20.0F) {
                if (this.m_20270_(target) < 2.0) {
                    this.m_7327_(target);
                    speed = 2.0F;
                } else {
                    this.m_21391_(target, 70.0F, 70.0F);
                }
            }
            return speed;
        }, (self, target, goal) -> target instanceof Player ? 1.7F : 2.0F)));
        this.f_21346_.m_25352_(5, (new TensuraHurtByTargetGoal(this)).m_26044_());
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    /**
     * Registers defaults of variant 0 and both flags false; they must be defined here before any
     * getter or setter touches them.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
        this.f_19804_.m_135372_(HURT, Boolean.FALSE);
        this.f_19804_.m_135372_(EATING, Boolean.FALSE);
    }

    /**
     * Keys written here must match those read in m_7378_; a tag without them reads back as 0 and
     * false, which gives variant 0.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getTypeVariant());
        compound.m_128379_("Hurt", this.isHurt());
        compound.m_128379_("Eat", this.eating());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Stores the raw saved int without the 255 mask that setVariant applies; getVariant masks
        // it when read.
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, compound.m_128451_("Variant"));
        this.setHurt(compound.m_128471_("Hurt"));
        this.setEating(compound.m_128471_("Eat"));
    }

    public boolean isHurt() {
        return this.f_19804_.m_135370_(HURT);
    }

    public void setHurt(boolean hurt) {
        this.f_19804_.m_135381_(HURT, hurt);
    }

    public boolean eating() {
        return this.f_19804_.m_135370_(EATING);
    }

    public void setEating(boolean eating) {
        this.f_19804_.m_135381_(EATING, eating);
    }

    public PeacockVariant getVariant() {
        // Only the low byte selects the variant, e.g. a stored 257 gives 257 & 255 = 1.
        return PeacockVariant.byId(this.getTypeVariant() & 255);
    }

    private int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setVariant(PeacockVariant peacockvariant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, peacockvariant.getId() & 255);
    }

    /**
     * A change to f_21798_ recomputes the size, because m_6972_ returns smaller dimensions while
     * m_21825_ is true.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (f_21798_.equals(key)) {
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    protected boolean m_8028_() {
        return false;
    }

    public void m_8119_() {
        super.m_8119_();

        // While riding a LivingEntity, this takes the vehicle's m_146908_ value and checks each
        // call whether it must dismount.
        if (this.m_20159_() && this.m_20202_() instanceof LivingEntity vehicle) {
            // The vehicle's motion is captured before any dismount, and the slowdown below still
            // applies to this vehicle in that same call.
            Vec3 vector3d = vehicle.m_20184_();
            this.m_146922_(vehicle.m_146908_());
            // Dismounts when either vehicle check succeeds or the head slot holds neither helmet
            // type, then resizes and repositions from the vehicle's block position.
            if (vehicle.m_20072_() || vehicle.m_20077_() || !(((vehicle.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof MonsterLeatherHelmetItem) ||
                    vehicle.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof MonsterLeatherSpecialAHelmetItem))) {
                this.m_8127_();
                this.m_6210_();
                this.m_146884_(Vec3.m_82512_(vehicle.m_20183_()));
            }

            // Slow the carrier's fall while gliding
            if (!vehicle.m_20096_() && !this.m_6162_()) {
                // Only downward motion is scaled and only its vertical part, e.g. a y of -1.0
                // becomes -0.65, while x and z are unchanged.
                if (vector3d.m_7098_() < 0.0D) {
                    vehicle.m_20256_(vector3d.m_82542_(1.0D, 0.65D, 1.0D));
                    vehicle.m_183634_();
                }
            }
        }

        LivingEntity livingentity = this.m_5448_();
        // A live target farther than 3.0 by m_20280_ turns flying on; this method never turns it
        // off.
        if (livingentity != null && livingentity.m_6084_() && this.m_20280_(livingentity) > 3.0D) {
            this.setFlying(true);
        }
        // Keeping the flag up for five calls gives hurtPredicate a window to see it before it
        // drops.
        if (this.isHurt()) {
            ++hurtTicks;
            if (hurtTicks >= 5) {
                this.setHurt(false);
                hurtTicks = 0;
            }
        }
        if (this.eating()) {
            ++eatingTick;
            if (eatingTick >= 5) {
                this.setEating(false);
                eatingTick = 0;
            }
        }
    }

    @Override
    public void m_8107_() {
        // Partying stops when no position is stored, when this entity is not within 3.46 of it, or
        // when the block there is not f_50131_; the check runs before super each call.
        if (this.jukebox == null || !this.jukebox.m_203195_(this.m_20182_(), 3.46D) || !this.f_19853_.m_8055_(this.jukebox).m_60713_(Blocks.f_50131_)) {
            this.partyPeacock = false;
            this.jukebox = null;
        }

        super.m_8107_();
    }

    /**
     * Only records the position and flag; whether they still hold is decided on the next m_8107_
     * call.
     */
    public void m_6818_(BlockPos pos, boolean isPartying) {
        this.jukebox = pos;
        this.partyPeacock = isPartying;
    }

    /**
     * While riding a LivingEntity or while m_21825_ is true, the base dimensions are scaled by 1.0
     * and 0.7, e.g. a second dimension of 1.0 becomes 0.7.
     */
    public EntityDimensions m_6972_(Pose pose) {
        EntityDimensions entitydimensions = super.m_6972_(pose);
        if (this.m_20202_() instanceof LivingEntity || this.m_21825_()) {
            entitydimensions = entitydimensions.m_20390_(1.0F, 0.7F);
        }
        return entitydimensions;
    }

    @Override
    public double m_6049_() {
        if (this.m_20202_() instanceof LivingEntity) {
            if (((LivingEntity) this.m_20202_()).m_21255_()) {
                return 0.0D;
            }
        }
        return (double) 0.5F;
    }

    /**
     * Main controller, checked in order: riding its owner gives glide or sit; on the ground it
     * sits, unless partying, and otherwise walks, dances or idles; in the air it flies. Every
     * branch returns CONTINUE.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        if (this.m_20159_() && this.m_20202_() instanceof LivingEntity entity) {
            LivingEntity owner = this.m_21826_();
            // Only a tamed peacock riding its owner enters this branch; riding any other
            // LivingEntity falls through to the ground and air checks.
            if (this.m_21824_() && entity.equals(owner)) {
                // Groups as (not on ground and owner's vertical motion nonzero) or m_20142_, so an
                // owner standing on the ground still triggers the glide animation when m_20142_ is
                // true.
                if (!entity.m_20096_() && owner.m_20184_().m_7098_() != 0 || entity.m_20142_()) {
                    event.getController().setAnimation(PLAYER_GLIDE);
                    return PlayState.CONTINUE;
                }
                event.getController().setAnimation(SIT);
                return PlayState.CONTINUE;
            }
        }

        if (this.m_20096_()) {
            // Partying overrides sitting, so a sitting peacock near a qualifying position goes on
            // to walk, dance or idle.
            if (this.m_21825_() && !this.isPartyPeacock()) {
                event.getController().setAnimation(SIT);
                return PlayState.CONTINUE;
            } else {
                if (event.isMoving()) {
                    event.getController().setAnimation(WALK);
                    return PlayState.CONTINUE;
                } else if (this.isPartyPeacock()) {
                    event.getController().setAnimation(DANCE);
                    return PlayState.CONTINUE;
                } else {
                    event.getController().setAnimation(IDLE);
                    return PlayState.CONTINUE;
                }
            }
        } else {
            event.getController().setAnimation(FLY);
            return PlayState.CONTINUE;
        }
    }

    private <T extends IAnimatable> PlayState hurtPredicate(AnimationEvent<T> event) {
        // Restarts the threat animation only when the controller has stopped, the hurt flag is up
        // and the peacock is not a passenger; markNeedsReload is needed so the play-once animation
        // runs again from the start.
        if (event.getController().getAnimationState().equals(AnimationState.Stopped) && this.isHurt() && !this.m_20159_()) {
            event.getController().markNeedsReload();
            event.getController().setAnimation(THREATEN);
        }

        return PlayState.CONTINUE;
    }

    /**
     * Same restart pattern as hurtPredicate for the eat animation, with no passenger check.
     */
    private <T extends IAnimatable> PlayState eatPredicate(AnimationEvent<T> event) {
        if (event.getController().getAnimationState().equals(AnimationState.Stopped) && this.eating()) {
            event.getController().markNeedsReload();
            event.getController().setAnimation(EAT);
        }

        return PlayState.CONTINUE;
    }

    /**
     * The three controllers run side by side with zero transition ticks, each under its own name.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
        data.addAnimationController(new AnimationController<>(this, "hurtController", 0, this::hurtPredicate));
        data.addAnimationController(new AnimationController<>(this, "eatController", 0, this::eatPredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public boolean m_7757_(LivingEntity entityIn, LivingEntity target) {
        this.setHurt(true);
        return true;
    }

    @Override
    public void m_7822_(byte b) {
        // Event 10 is sent when the mob eats a grass block
        // A repeat while already eating goes to super.
        if (b == 10 && !this.eating()) {
            this.setEating(true);
        } else {
            super.m_7822_(b);
        }
    }

    @Override
    public void m_8035_() {
        super.m_8035_();
        // Eating grass heals 5, on the server, where health is kept.
        this.m_5634_(5.0F);
        // When m_6162_ is true, also passes 60 to m_146758_.
        if (this.m_6162_()) {
            this.m_146758_(60);
        }
    }

    @Nullable
    public DragonPeacockEntity getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        DragonPeacockEntity peacock = TensuraEntityTypes.DRAGON_PEACOCK.get().m_20615_(level);
        if (peacock == null) {
            return null;
        }
        UUID uuid = this.m_21805_();
        if (uuid != null) {
            peacock.m_21816_(uuid);
            peacock.m_7105_(true);
        }
        return peacock;
    }

    @Override
    public boolean m_7848_(Animal otherAnimal) {
        if (otherAnimal == this) {
            return false;
        } else if (otherAnimal.getClass() != this.getClass()) {
            return false;
        } else {
            DragonPeacockEntity peacock = (DragonPeacockEntity) otherAnimal;
            return this.m_27593_() && otherAnimal.m_27593_() && peacock.getVariant() != this.getVariant();
        }
    }

    public boolean m_6898_(ItemStack stack) {
        // Food is recognised only once tamed, so an untamed peacock treats tagged food as nothing
        // special here.
        return this.m_21824_() && stack.m_204117_(TensuraTags.Items.PEACOCK_FOOD);
    }

    protected SoundEvent m_7515_() {
        return TensuraSoundEvents.PEACOCK_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        // Every path returns BIRD_HURT; the only difference is the side effect, as damage credited
        // to the owner never raises the hurt flag, while other damage with a living direct entity
        // does.
        if (source.m_7639_() != null) {
            if (this.m_21826_() != null && source.m_7639_().equals(this.m_21826_())) {
                return TensuraSoundEvents.BIRD_HURT.get();
            }
            if (source.m_7640_() instanceof LivingEntity) {
                this.setHurt(true);
            }
        }
        return TensuraSoundEvents.BIRD_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return TensuraSoundEvents.BIRD_DEATH.get();
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /**
     * The eating flag goes up only when m_29443_ is false; the attack itself is left to super.
     */
    public boolean m_7327_(Entity entityIn) {
        if (!this.m_29443_()) {
            this.setEating(true);
        }

        return super.m_7327_(entityIn);
    }

    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        if (itemstack.m_41720_() instanceof HealingPotionItem) {
            return super.m_6071_(pPlayer, pHand);
        }

        // Perching needs the owner, not already carrying a peacock, not m_36341_, an empty main
        // hand, and one of the two helmets; navigation and target are cleared so the peacock stops
        // pursuing anything once mounted.
        if (this.m_21830_(pPlayer) && !(pPlayer.m_146895_() instanceof DragonPeacockEntity) && !pPlayer.m_36341_() && pPlayer.m_21205_().m_41619_() && (((pPlayer.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof MonsterLeatherHelmetItem) ||
                pPlayer.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof MonsterLeatherSpecialAHelmetItem))) {
            this.m_7998_(pPlayer, true);
            this.f_21344_.m_26573_();
            this.m_6710_(null);
            this.m_6210_();
            return InteractionResult.SUCCESS;
        } else if (this.m_6898_(itemstack)) {
            // Feeding first heals when below max, e.g. at 14 of 16 health it uses one item (none
            // when m_7500_) and heals 2; only at full health does a young peacock get the growth
            // path.
            if (this.m_21223_() < this.m_21233_()) {
                if (!pPlayer.m_7500_()) {
                    itemstack.m_41774_(1);
                }
                this.m_9236_().m_6269_(null, this, TensuraSoundEvents.SMALL_CHEW.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                this.m_5634_(2.0F);
                return InteractionResult.SUCCESS;
            }
            if (this.m_6162_()) {
                this.m_142075_(pPlayer, pHand, itemstack);
                this.m_146740_(this.m_216967_(-this.m_146764_()), true);
                this.m_9236_().m_6269_(pPlayer, this, TensuraSoundEvents.SMALL_CHEW.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        }
        if (this.f_19853_.f_46443_) {
            // The client cannot see the server's outcome, so it answers CONSUME for the owner, for
            // any tamed peacock or for taming food, and PASS otherwise.
            boolean willConsume = this.m_21830_(pPlayer) || this.m_21824_() || itemstack.m_204117_(TensuraTags.Items.PEACOCK_TAMING_FOOD);
            return willConsume ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else if (this.m_21824_()) {
            // Commanding happens only when super did not consume the interaction, the player is
            // the owner and m_6162_ is false.
            if (!super.m_6071_(pPlayer, pHand).m_19077_() && this.m_21830_(pPlayer) && !this.m_6162_()) {
                this.commanding(pPlayer);
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        } else if (itemstack.m_204117_(TensuraTags.Items.PEACOCK_TAMING_FOOD)) {
            if (!pPlayer.m_7500_()) {
                itemstack.m_41774_(1);
            }

            // Taming succeeds when m_188503_(3) returns 0, a one-in-three chance, and the Forge
            // tame event is not cancelled; byte 7 is broadcast on success and 6 on failure. One
            // item is used either way unless m_7500_.
            if (this.f_19796_.m_188503_(3) == 0 && !ForgeEventFactory.onAnimalTame(this, pPlayer)) {
                this.m_21828_(pPlayer);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.m_21839_(true);
                this.f_19853_.m_7605_(this, (byte) 7);
            } else {
                this.f_19853_.m_7605_(this, (byte) 6);
            }

            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(pPlayer, pHand);
    }

    public static boolean checkPeacockSpawnRules(EntityType<DragonPeacockEntity> peacock, ServerLevelAccessor level, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        // Besides m_186209_, the position's Y must exceed 40, so Y 40 fails and Y 41 passes.
        return (m_186209_(level, blockPos)) && blockPos.m_123342_() > 40;
    }

    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnReason) {
        // The configured spawn rate roll runs first; super's check only runs if that roll passes.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.dragonPeacockSpawnRate.get(), this.m_217043_(), spawnReason) && super.m_5545_(level, spawnReason);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Spawned peacocks get id 0 or 1 at random, which also gives m_7848_ pairs with differing
        // variants.
        this.setVariant(PeacockVariant.byId(this.f_19796_.m_188503_(2)));
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    public boolean isPartyPeacock() {
        return this.partyPeacock;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }
}
