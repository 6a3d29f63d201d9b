/*
 * A multipart centipede head mob that can be tamed and ridden, and that fights with a paralysing
 * bite or a rarer paralysing-breath skill. One synced integer, MISC_ANIMATION, holds the current
 * special move: CentipedeAttackGoal or mountAbility start a move, m_8119_ counts
 * miscAnimationTicks until the move's length is reached and then clears it, and both GeckoLib
 * predicates read the same value to choose clips. While the breath move runs, m_8119_ drives the
 * skill through SkillAPI. Body segments come from createBody, and the segment count is rolled on
 * spawn and raised by evolve.
 */
package com.github.jalrovia.tensura.entity.multipart;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.api.entity.ai.WanderingFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.subclass.ILivingPartEntity;
import com.github.jalrovia.tensura.api.entity.subclass.IRanking;
import com.github.jalrovia.tensura.api.entity.subclass.ITensuraMount;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;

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

public class EvilCentipedeEntity extends LivingMultipartHead implements IAnimatable, IRanking, ITensuraMount, PlayerRideable {

    /**
     * Written on the server side and read by the animation predicates, so it must stay synced
     * rather than being a plain field; it is registered in the static block and starts at 0 in
     * m_8097_.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION;
    private final AnimationFactory factory;
    /**
     * Counts m_8119_ calls since the current move began and is reset to 0 when the move ends. It
     * is not written to NBT, so a move restored from a save starts counting again from 0.
     */
    public int miscAnimationTicks;

    public EvilCentipedeEntity(EntityType<? extends EvilCentipedeEntity> type, Level worldIn) {
        super(type, worldIn);
        this.factory = GeckoLibUtil.createFactory(this);
        this.miscAnimationTicks = 0;
        this.f_21364_ = 20;
        this.f_19793_ = 3.0F;
    }

    /**
     * Starts from the Monster base set, overrides seven vanilla attributes and sets the Forge swim
     * speed. The 0.3 value for Attributes.f_22279_ is later divided by 6 in m_7023_ when ridden,
     * giving 0.05.
     */
    public static AttributeSupplier setAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22284_, 5.0).m_22268_(Attributes.f_22276_, 60.0).m_22268_(Attributes.f_22281_, 10.0).m_22268_(Attributes.f_22277_, 32.0).m_22268_(Attributes.f_22288_, 1.0).m_22268_(Attributes.f_22278_, 0.5).m_22268_(Attributes.f_22279_, 0.30000001192092896).m_22268_((Attribute) ForgeMod.SWIM_SPEED.get(), 1.25).m_22265_();
    }

    /**
     * Goals with lower priority numbers take precedence. Players and villagers share target
     * priority 4, and animals are only targeted when their type carries the ANIMAL_PREY tag.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new CentipedeAttackGoal());
        this.f_21345_.m_25352_(3, new WanderingFollowOwnerGoal(this, 1.5, 15.0F, 7.0F, false) {
            public boolean m_8036_() {
                if (!super.m_8036_()) {
                    return false;
                } else {
                    EvilCentipedeEntity centipede = EvilCentipedeEntity.this;
                    if (centipede.m_21826_() == null) {
                        return false;
                    } else {
                        // If the owner sits on a part whose head id is this centipede's own
                        // m_20148_, the owner is riding this centipede, so following is refused to
                        // stop it pathing toward its own rider.
                        if (centipede.m_21826_().m_20202_() instanceof ILivingPartEntity) {
                            ILivingPartEntity part = (ILivingPartEntity) centipede.m_21826_().m_20202_();
                            return !Objects.equals(part.getHeadId(), centipede.m_20148_());
                        } else {
                            return true;
                        }
                    }
                }
            }
        });
        this.f_21345_.m_25352_(4, new TensuraTamableEntity.WanderAroundPosGoal(this, 20, 1.0, 15, 7));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new TensuraTamableEntity.TensuraHurtByTargetGoal(this));
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal(this, Player.class, false, null));
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal(this, AbstractVillager.class, false, null));
        this.f_21346_.m_25352_(5, new NonTameRandomTargetGoal<>(this, Animal.class, false, entity -> {
            return entity.m_6095_().m_204039_(TensuraTags.EntityTypes.ANIMAL_PREY);
        }));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal(this, true));
    }

    @NotNull
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    /**
     * The default must be defined here after super, before getMiscAnimation or setMiscAnimation
     * can read or write the value.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Only the move id is stored; the tick counter is not, see miscAnimationTicks.
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
    }

    // 0 = none, 1 = bite, 2 = paralysing breath
    public int getMiscAnimation() {
        return (Integer) this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    /**
     * A nonzero move can never overwrite another nonzero move; only 0 clears one. For example,
     * while breath (2) is running a bite request (1) is silently ignored, so a move always runs
     * until m_8119_ resets it.
     */
    public void setMiscAnimation(int animation) {
        int misc = this.getMiscAnimation();
        if (misc != 0 && animation != 0) {
            return;
        }

        this.f_19804_.m_135381_(MISC_ANIMATION, animation);
    }

    public int m_21529_() {
        return 1;
    }

    public boolean m_6673_(DamageSource source) {
        // The two listed DamageSource constants are always ignored; every other source is decided
        // by super.
        return source == DamageSource.f_19310_ || source == DamageSource.f_19322_ || super.m_6673_(source);
    }

    public boolean m_7301_(MobEffectInstance pEffectInstance) {
        // The paralysis effect is always refused, so neither its own bite nor its breath can
        // paralyse it; other effects are decided by super.
        if (pEffectInstance.m_19544_().equals(TensuraMobEffects.PARALYSIS.get())) {
            return false;
        } else {
            return super.m_7301_(pEffectInstance);
        }
    }

    public boolean m_6573_(Player player) {
        return true;
    }

    public boolean m_7848_(Animal pOtherAnimal) {
        return false;
    }

    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        return false;
    }

    /**
     * Each segment is tied to its parent entity; only the segment created with tail set is marked
     * as the end segment.
     */
    public LivingMultipartBody createBody(LivingEntity parent, boolean tail) {
        EvilCentipedeBody body = new EvilCentipedeBody((EntityType) TensuraEntityTypes.EVIL_CENTIPEDE_BODY.get(), parent);
        if (tail) {
            body.setEndSegment(true);
        }

        return body;
    }

    /**
     * The amplitude is 40 degrees in fluid and 20 on land. Each segment index shifts the sine
     * phase by one radian, so segments lag each other and form a travelling wave. Example on land
     * with f_19787_ = 1: segment 3 gives sin(0) = 0, so 0 degrees, while segment 2 gives 20 *
     * -sin(1), about -16.8.
     */
    protected float calcPartRotation(int segment) {
        float rot = this.isInFluidType() ? 40.0F : 20.0F;
        return (float) ((double) rot * -Math.sin((double) (this.f_19787_ * 3.0F - (float) segment)));
    }

    /**
     * The counter advances even when m_6084_ is false, but the early return then skips both the
     * skill use and the end check. For breath, the first counted call presses the skill and later
     * calls hold it only while there is an m_5448_ target or a controlling rider. Skill state is
     * synced after each use.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.getMiscAnimation() != 0) {
            ++this.miscAnimationTicks;
            if (!m_6084_()) {
                return;
            }

            if (this.getMiscAnimation() == 2) {
                ManasSkillInstance breath = this.getParalyzingBreath();
                // The counter was just incremented, so the tick test always passes and only a
                // missing or unusable skill stops this block. When mountAbility presets the
                // counter to 50, the first call sees 51, so a rider-started breath goes straight
                // to onHeld.
                if (this.miscAnimationTicks >= 1 && breath != null) {
                    if (this.miscAnimationTicks == 1) {
                        breath.onPressed(this);
                    } else {
                        if (this.m_5448_() != null || this.getControllingPassenger() != null) {
                            breath.onHeld(this, 0);
                        }

                    }
                    SkillAPI.getSkillsFrom(this).syncChanges();
                }
            }

            // Breath ends after 80 counted calls and a bite after 7. A rider-started breath
            // therefore lasts 30 calls, from 51 to 80.
            if (this.miscAnimationTicks >= this.getAnimationTick(this.getMiscAnimation())) {
                this.setMiscAnimation(0);
                this.miscAnimationTicks = 0;
            }
        }
    }

    /**
     * Every id other than 2, bite included, gets the 7-call length.
     */
    private int getAnimationTick(int miscAnimation) {
        int ticks;
        switch (miscAnimation) {
            case 2:
                ticks = 80;
                break;
            default:
                ticks = 7;
        }

        return ticks;
    }

    /**
     * Refused while the ANTI_SKILL effect is active or a breath is already running. The counter is
     * preset before the move id is set, which shortens a rider's breath to its last 30 calls.
     */
    public void mountAbility(Player rider) {
        if (this.m_21023_((MobEffect) TensuraMobEffects.ANTI_SKILL.get())) {
            return;
        }
        if (this.getMiscAnimation() == 2) {
            return;
        }

        this.miscAnimationTicks = 50;
        this.setMiscAnimation(2);
    }

    /**
     * The extra effects only apply when super reports the hit landed. Paralysis lasts 200 and uses
     * amplifier 1 if the target is already paralysed, otherwise 0, so repeated bites never go
     * above amplifier 1.
     */
    public boolean m_7327_(@NotNull Entity entity) {
        if (super.m_7327_(entity)) {
            if (entity instanceof LivingEntity target) {
                int para = target.m_21023_((MobEffect) TensuraMobEffects.PARALYSIS.get()) ? 1 : 0;
                target.m_147207_(new MobEffectInstance((MobEffect) TensuraMobEffects.PARALYSIS.get(), 200, para, false, false), this);
            }

            m_146850_(GameEvent.f_223708_);
            return true;
        } else {
            return false;
        }
    }

    public void evolve() {
        // Adds a random number of segments drawn from m_216339_(2, 6) to the current count. The
        // count only grows here and is never reduced.
        this.setSegmentCount(this.getSegmentCount() + this.f_19796_.m_216339_(2, 6));
    }

    @Nullable
    private ManasSkillInstance getParalyzingBreath() {
        Optional<ManasSkillInstance> skill = SkillAPI.getSkillsFrom(this).getSkill((ManasSkill) IntrinsicSkills.PARALYSING_BREATH.get());
        if (skill.isEmpty()) {
            return null;
        } else if (!((ManasSkillInstance) skill.get()).canInteractSkill(this)) {
            return null;
        } else {
            return (ManasSkillInstance) skill.get();
        }
    }

    public boolean m_6898_(ItemStack pStack) {
        // Accepts only stacks that have food properties and whose m_38746_ flag is set; items
        // without food properties are rejected.
        FoodProperties food = (FoodProperties) pStack.getFoodProperties(this);
        return food != null && food.m_38746_();
    }

    /**
     * Healing potions go to super before any eating check. On the side where f_46443_ is set, the
     * result is only predicted, as CONSUME for the owner or a tamed centipede. Elsewhere, only the
     * owner of a tamed centipede can act: with m_36341_ it calls commanding, otherwise, if nothing
     * is already riding, it clears sitting and wandering and mounts the player.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_41720_() instanceof HealingPotionItem) {
            return super.m_6071_(player, hand);
        } else {
            InteractionResult eating = this.handleEating(player, hand, itemstack);
            if (eating.m_19077_()) {
                return eating;
            } else {
                if (this.f_19853_.f_46443_) {
                    boolean ownerOrTamed = this.m_21830_(player) || this.m_21824_();
                    return ownerOrTamed ? InteractionResult.CONSUME : InteractionResult.PASS;
                } else if (this.m_21824_() && this.m_21830_(player)) {
                    if (player.m_36341_()) {
                        this.commanding(player);
                    } else if (this.m_146895_() == null) {
                        this.m_21839_(false);
                        this.setWandering(false);
                        player.m_7998_(this, false);
                    }

                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                } else {
                    return InteractionResult.PASS;
                }
            }
        }
    }

    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack itemstack) {
        // Eating only happens when the stack is accepted and m_21223_ is below m_21233_, so a
        // centipede at full value wastes no food. The stack is shrunk only when m_7500_ is false
        // for the player.
        if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
            if (!player.m_7500_()) {
                itemstack.m_41774_(1);
            }

            this.m_8035_();
            this.m_9236_().m_6269_((Player) null, this, (SoundEvent) TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }

    public void m_8035_() {
        // On top of super's behaviour, every call adds 3.0 through m_5634_, so each accepted food
        // item gives the same fixed amount.
        super.m_8035_();
        this.m_5634_(3.0F);
    }

    public boolean m_6146_() {
        return true;
    }

    /**
     * Only a Player passenger equal to m_21826_ can steer; any other passenger yields null and the
     * centipede moves on its own.
     */
    @Nullable
    public LivingEntity getControllingPassenger() {
        for (Entity passenger : this.m_20197_()) {
            if (passenger instanceof Player player && player.equals(this.m_21826_())) {
                return player;
            }
        }

        return null;
    }

    /**
     * Passengers that are not registered riders are left where they are. The body angle in degrees
     * is converted to radians (0.017453292 is pi/180), and a radius of -0.75 puts the rider behind
     * the centre. For example, with f_20883_ = 0, extraX = 0 and extraZ = -0.75.
     */
    public void m_7332_(Entity passenger) {
        if (!this.m_20363_(passenger)) {
            return;
        }

        passenger.m_183634_();
        float radius = -0.75F;
        float angle = 0.017453292F * this.f_20883_;
        double extraX = (double) (radius * Mth.m_14031_(3.1415927F + angle));
        double extraZ = (double) (radius * Mth.m_14089_(angle));
        double yOffset = this.m_20186_() + (double) this.m_6048_() + passenger.m_6049_();
        passenger.m_6034_(this.m_20185_() + extraX, yOffset, this.m_20189_() + extraZ);
    }

    /**
     * When m_6084_ is false, no movement is applied at all.
     */
    public void m_7023_(Vec3 pTravelVector) {
        if (this.m_6084_()) {
            LivingEntity controller = this.getControllingPassenger();
            // When steered, the centipede copies the controller's yaw and half its pitch, halves
            // strafe input and quarters backward or zero forward input. Speed is the attribute
            // divided by 6, times 1.5 when the controller's m_20142_ is set: 0.3 gives 0.05, or
            // 0.075.
            if (this.m_20160_() && controller != null) {
                float strafe;
                this.m_146922_(controller.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(controller.m_146909_() * 0.5F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;
                strafe = controller.f_20900_ * 0.5F;
                float forward = controller.f_20902_;
                if (forward <= 0.0F) {
                    forward *= 0.25F;
                }

                this.f_20887_ = this.m_6113_() * 0.1F;
                if (this.m_6109_()) {
                    float speed = (float) this.m_21133_(Attributes.f_22279_) / 6.0F;
                    if (controller.m_20142_()) {
                        speed = (float) ((double) speed * 1.5);
                    }

                    this.m_7910_(speed);
                    // When fluid rises above m_20204_ and the rider pushes forward, 0.03 is added
                    // upward and the controller's f_20901_ becomes the vertical input, so the
                    // rider can steer up and down while swimming.
                    if (this.isInFluidType((fluidType, height) -> {
                        return height > this.m_20204_();
                    }) && forward > 0.0F) {
                        this.m_20256_(this.m_20184_().m_82520_(0.0, 0.03, 0.0));
                        super.m_7023_(new Vec3((double) strafe, (double) controller.f_20901_, (double) forward));
                    } else {
                        super.m_7023_(new Vec3((double) strafe, (double) pTravelVector.f_82480_, (double) forward));
                    }
                } else if (controller instanceof Player) {
                    this.m_20256_(Vec3.f_82478_);
                }

                this.m_146872_();
            } else {
                // Unridden movement goes back to the base f_20887_ of 0.02 and the plain travel
                // vector.
                this.f_20887_ = 0.02F;
                super.m_7023_(pTravelVector);
            }

        }
    }

    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // The config roll comes first, so super's checks only run when the roll succeeds.
        return SpawnRateConfig.rollSpawn((Integer) SpawnRateConfig.INSTANCE.evilCentipedeSpawnRate.get(), this.m_217043_(), pSpawnReason) && super.m_5545_(pLevel, pSpawnReason);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // The segment count is set before super runs. Each natural spawn rolls a fresh count from
        // m_216339_(10, 13).
        this.setSegmentCount(this.f_19796_.m_216339_(10, 13));
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    protected SoundEvent m_7975_(@NotNull DamageSource damageSourceIn) {
        return SoundEvents.f_12434_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12433_;
    }

    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState blockIn) {
        this.m_5496_(SoundEvents.f_12435_, 1.0F, 1.0F);
    }

    /**
     * Chooses the looping base clip: breath while move 2 runs, otherwise walk or idle. Bite is
     * left to miscPredicate so it can play over this clip.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.getMiscAnimation() == 2) {
            ((AnimationController) event.getController()).setAnimation((new AnimationBuilder()).addAnimation("animation.evil_centipede.breath", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (event.isMoving()) {
            ((AnimationController) event.getController()).setAnimation((new AnimationBuilder()).addAnimation("animation.evil_centipede.walk", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            ((AnimationController) event.getController()).setAnimation((new AnimationBuilder()).addAnimation("animation.evil_centipede.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState miscPredicate(AnimationEvent<E> event) {
        // The controller is only reloaded once its last clip has stopped, so a bite clip always
        // plays to its end before another can start.
        if (((AnimationController) event.getController()).getAnimationState().equals(AnimationState.Stopped)) {
            ((AnimationController) event.getController()).markNeedsReload();
            if (this.getMiscAnimation() == 1) {
                ((AnimationController) event.getController()).setAnimation((new AnimationBuilder()).addAnimation("animation.evil_centipede.bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            }
        }

        return PlayState.CONTINUE;
    }

    /**
     * Both controllers run side by side with no transition time: one for the looping base clip and
     * one for the one-shot bite.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
        data.addAnimationController(new AnimationController(this, "miscController", 0.0F, this::miscPredicate));
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Nullable
    public Entity m_6688_() {
        // Steering and this rider query share one rule: only the owner, when riding, controls
        // movement.
        return this.getControllingPassenger();
    }

    static {
        MISC_ANIMATION = SynchedEntityData.m_135353_(EvilCentipedeEntity.class, EntityDataSerializers.f_135028_);
    }

    /**
     * A melee goal at speed 1.5 that does nothing while m_21827_ is set, both when starting and
     * when continuing.
     */
    class CentipedeAttackGoal extends MeleeAttackGoal {
        private final EvilCentipedeEntity centipede;

        public CentipedeAttackGoal() {
            super(EvilCentipedeEntity.this, 1.5, true);
            this.centipede = EvilCentipedeEntity.this;
        }

        public boolean m_8036_() {
            if (this.centipede.m_21827_()) {
                return false;
            } else {
                return super.m_8036_();
            }
        }

        public boolean m_8045_() {
            if (this.centipede.m_21827_()) {
                return false;
            } else {
                return super.m_8045_();
            }
        }

        /**
         * A new attack is only picked when no move is running. A bite must be within the goal's
         * m_6639_ value, while breath uses 144, which against the squared distance is a 12-block
         * reach. A bite sets its move and hits at once; breath only sets the move, and the damage
         * comes from the skill fired in m_8119_.
         */
        protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
            double distance = this.m_6639_(pEnemy);
            if (this.centipede.getMiscAnimation() == 0) {
                int randomAttack = this.randomAttack(pDistToEnemySqr);
                double range;
                switch (randomAttack) {
                    case 2:
                        range = 144.0;
                        break;
                    default:
                        range = distance;
                }

                double attackRange = range;
                if (pDistToEnemySqr <= attackRange && this.m_25564_()) {
                    this.m_25563_();
                    this.centipede.setMiscAnimation(randomAttack);
                    if (randomAttack == 1) {
                        this.centipede.m_7327_(pEnemy);
                    }
                }

            }
        }

        // Breath attack is rare, and rarer still when the target is close
        protected int randomAttack(double distance) {
            // Breath is chosen when the first roll hits 1 of 10 outcomes and the distance value is
            // at least 25, giving a 1 in 10 chance. Below 25 a second roll must also hit, giving a
            // 1 in 100 chance; every other case returns bite.
            return this.centipede.f_19796_.m_188503_(10) == 1 && (distance >= 25.0 || this.centipede.f_19796_.m_188503_(10) == 1) ? 2 : 1;
        }
    }
}
