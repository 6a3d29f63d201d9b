/*
 * Implements an orc mob: goal-driven AI, three synced integers for one-shot animation, variant and
 * evolution state, breeding that passes on the royal variant, feeding, spawn-time variant and gear
 * rolls, and two GeckoLib animation controllers. Each server tick runs evolvingTick, then a
 * fluid-size refresh, then miscAnimationHandler. Combat hooks write an animation code, and the
 * handler clears it after a fixed tick count. Feeding ROYAL_BLOOD drives EVOLVING below zero and
 * then starts a 40-tick countdown, at whose end royalLordEvolves replaces this orc with an
 * OrcLordEntity built from its saved NBT. FollowLordGoal pulls untamed orcs toward a nearby lord
 * and buffs them.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.api.entity.ai.CrossbowAttackGoal;
import com.github.jalrovia.tensura.api.entity.ai.TamableFollowParentGoal;
import com.github.jalrovia.tensura.api.entity.ai.WanderingFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.subclass.IRanking;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;
import com.github.jalrovia.tensura.entity.variant.OrcVariant;
import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.ForgeMod;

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

public class OrcEntity extends HumanoidNPCEntity implements IAnimatable, IRanking {
    /**
     * One-shot animation code. 0 means none, 1 is attack (m_7327_), 2 is shield (hurtShield), 3 is
     * crossbow charge (m_6136_) and 4 is spear throw (spearThrowAttack). miscPredicate maps each
     * code to an animation, and miscAnimationHandler resets it to 0.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(OrcEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Holds the OrcVariant id. Both setVariant and getVariant mask it to 0..255.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(OrcEntity.class, EntityDataSerializers.f_135028_);
    /**
     * A value of 0 means idle. Negative values count ROYAL_BLOOD feedings in handleEating, down to
     * -10. Positive values are a countdown from 40 that evolvingTick decrements while the orc
     * grows and its look and move controls are frozen.
     */
    private static final EntityDataAccessor<Integer> EVOLVING = SynchedEntityData.m_135353_(OrcEntity.class, EntityDataSerializers.f_135028_);

    public OrcEntity(EntityType<? extends OrcEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 5;
        this.f_19793_ = 1.0F;
        // Both custom controls skip their update while EVOLVING is above 0, so the orc stays still
        // during the evolution countdown.
        this.f_21365_ = new EvolvingLookControl();
        this.f_21342_ = new EvolvingMoveControl();
    }

    /**
     * Builds the base attribute set from Mob.m_21552_() with fixed values, including Forge swim
     * speed 2.0 and attack range 1.0.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22281_, 1.5D)
                .m_22268_(Attributes.f_22276_, 28.0D)
                .m_22268_(Attributes.f_22279_, 0.2F)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 2.0D)
                .m_22268_(ForgeMod.ATTACK_RANGE.get(), 1.0)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        // A lower number means higher priority. Four attack goals share priority 3, and each one's
        // own start check decides which of them can run.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new EatingItemGoal(this, entity -> shouldHeal(), 3.0F));
        this.f_21345_.m_25352_(3, new CrossbowAttackGoal<>(this, 1.2D, 20.0F));
        this.f_21345_.m_25352_(3, new RangedBowAttackGoal(this, 1.0, 20, 20.0F));
        // Anonymous spear goal. When m_21824_ is false, it refuses to start unless the target's
        // m_20186_ exceeds the orc's by at least 5. For example, a target at 68 and an orc at 64
        // differ by 4, so the goal is refused. When m_21824_ is true, this check is skipped and
        // only the parent's check applies.
        this.f_21345_.m_25352_(3, new SpearTypeAttackGoal(this, 1.0, 20, 20.0F) {
            @Override
            public boolean m_8036_() {
                OrcEntity orc = OrcEntity.this;
                LivingEntity target = orc.m_5448_();
                if (target == null) return false;
                if (!orc.m_21824_() && target.m_20186_() - orc.m_20186_() < 5.0D) return false;
                return super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(3, new NPCMeleeAttackGoal(this, 2.0D, true));
        this.f_21345_.m_25352_(4, new FollowLordGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new WanderingFollowOwnerGoal(this, 1.5D, 10.0F, 5.0F, false));
        this.f_21345_.m_25352_(5, new BreedGoal(this, 1.2D, OrcEntity.class));
        this.f_21345_.m_25352_(6, new TamableFollowParentGoal(this, 1.5D));
        this.f_21345_.m_25352_(7, new WanderAroundPosGoal(this));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0F));

        // Target goals: reacting to the owner's attacker and the owner's target comes first, then
        // retaliation that also alerts other OrcEntity mobs, then players filtered by m_21674_ and
        // checked every 10 ticks.
        this.f_21346_.m_25352_(1, new TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, (new TensuraHurtByTargetGoal(this, OrcEntity.class)).m_26044_());
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    @Override
    protected void m_8097_() {
        // The parent's data must be defined first. The three orc values all start at 0: no
        // animation, variant id 0 and not evolving.
        super.m_8097_();
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
        this.f_19804_.m_135372_(EVOLVING, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Saves the three synced ints under fixed keys that m_7378_ reads back.
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128405_("Variant", this.getTypeVariant());
        compound.m_128405_("Evolving", this.getEvolving());
    }

    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    @Override
    public void setMiscAnimation(int tick) {
        this.f_19804_.m_135381_(MISC_ANIMATION, tick);
    }

    public OrcVariant getVariant() {
        return OrcVariant.byId(this.getTypeVariant() & 255);
    }

    private int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setVariant(OrcVariant variant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, variant.getId() & 255);
    }

    public int getEvolving() {
        return this.f_19804_.m_135370_(EVOLVING);
    }

    public void setEvolving(int tick) {
        this.f_19804_.m_135381_(EVOLVING, tick);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // MiscAnimation and Variant are written straight to the synced data, while Evolving goes
        // through setEvolving. Either way the countdown resumes from the saved value.
        super.m_7378_(compound);
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, compound.m_128451_("Variant"));
        this.setEvolving(compound.m_128451_("Evolving"));
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        // A change to f_21798_ triggers m_6210_, so m_6972_'s size rules are re-evaluated.
        if (f_21798_.equals(pKey)) this.m_6210_();
        super.m_7350_(pKey);
    }

    @Override
    public void evolve() {
        // Evolving for this mob only adds 1.0 swim speed through gainSwimSpeed.
        gainSwimSpeed(this, 1.0);
    }

    @Override
    public void m_6136_(boolean pIsCharging) {
        super.m_6136_(pIsCharging);
        // Code 3 is the crossbow animation, which getAnimationTick holds for 25 ticks.
        if (pIsCharging) {
            this.setMiscAnimation(3);
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // The baby inherits this parent's m_21805_ and gets m_7105_(true) when that is set.
        OrcEntity baby = TensuraEntityTypes.ORC.get().m_20615_(pLevel);
        if (baby == null) return null;
        UUID uuid = this.m_21805_();
        if (uuid != null) {
            baby.m_21816_(uuid);
            baby.m_7105_(true);
        }
        // Each parent that is ROYAL or ROYAL_LORD adds 0.5 to the chance. With two royal parents
        // the chance is 1.0, and any float from m_188501_ that is at most 1.0 passes, so the baby
        // is ROYAL. With one royal parent it passes about half the time, and with none it needs a
        // roll of exactly 0.
        float chance = 0;
        if (this.getVariant().equals(OrcVariant.ROYAL) || this.getVariant().equals(OrcVariant.ROYAL_LORD)) {
            chance += 0.5F;
        }
        if (pOtherParent instanceof OrcEntity orc && (orc.getVariant().equals(OrcVariant.ROYAL) || orc.getVariant().equals(OrcVariant.ROYAL_LORD))) {
            chance += 0.5F;
        }
        if (this.f_19796_.m_188501_() <= chance) {
            baby.setVariant(OrcVariant.ROYAL);
        }
        return baby;
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        // ROYAL_BLOOD is excluded so that handleEating's food branch never consumes it. It is only
        // used by the evolution branch.
        if (pStack.m_150930_(TensuraMobDropItems.ROYAL_BLOOD.get())) return false;
        return pStack.m_41720_().m_41472_();
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Immune to the DamageSource f_19314_ on top of whatever the parent grants.
        return source == DamageSource.f_19314_ || super.m_6673_(source);
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        // The cases are checked in order: m_5803_ scales the second factor to 0.5, shouldSwim to
        // 0.25, and a plain OrcEntity with m_21827_ or m_21825_ to 0.75. OrcDisasterEntity always
        // keeps the base size, and other subclasses fall through to the evolution scaling.
        EntityDimensions entitydimensions = super.m_6972_(pPose);
        if (this.m_5803_()) {
            return entitydimensions.m_20390_(1.0F, 0.5F);
        } else if (this.shouldSwim()) {
            return entitydimensions.m_20390_(1.0F, 0.25F);
        } else if (this.getClass() == OrcEntity.class && (this.m_21827_() || this.m_21825_())) {
            return entitydimensions.m_20390_(1.0F, 0.75F);
        } else if (this.getClass() == OrcDisasterEntity.class) {
            return entitydimensions;
        }
        // Growth rises as the countdown runs down. Evolving 40 gives tick 0, so the size stays at
        // the base. Evolving 20 gives scale 1.25, and Evolving 1 gives 1.4875. At 0 the size
        // returns to the base.
        int tick = 40 - this.getEvolving();
        if (this.getEvolving() > 0 && tick > 0) {
            float scale = 1.0F + 0.5F * ((float) tick / 40);
            return entitydimensions.m_20388_(scale);
        } else {
            return entitydimensions;
        }
    }

    @Override
    public boolean canSleep() {
        return true;
    }

    @Override
    public void m_7334_(Entity pEntity) {
        // Skips m_7334_ for OrcLordEntity, so lords never run the parent's m_7334_ logic against
        // this orc.
        if (pEntity instanceof OrcLordEntity) return;
        super.m_7334_(pEntity);
    }

    /**
     * Last fluid state used to decide whether the dimensions need recomputing.
     */
    public boolean prevSwim = false;

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.evolvingTick();
        // Acts only while m_20096_ is false. On a change it resizes and stores the new fluid
        // state, so the resize happens once per transition rather than every tick.
        if (this.prevSwim != this.isInFluidType() && !this.m_20096_()) {
            this.m_6210_();
            this.prevSwim = this.isInFluidType() && !this.m_20096_();
        }
        this.miscAnimationHandler();
    }

    /**
     * Each tick with a positive countdown decrements it, resizes, plays a sound and spawns
     * particles on the server. When the countdown hits 0, canEvolveToLord decides between
     * replacing the entity and ending with a sound and a final resize.
     */
    protected void evolvingTick() {
        if (this.getEvolving() > 0) {
            this.setEvolving(this.getEvolving() - 1);
            this.m_6210_();
            this.m_5496_(SoundEvents.f_12241_, 1.0F, 1.0F);
            TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123765_);
            TensuraParticleHelper.addServerParticlesAroundSelf(this, TensuraParticles.CHAOS_EATER_EFFECT.get());
            if (this.getEvolving() == 0) {
                if (this.canEvolveToLord()) {
                    this.royalLordEvolves();
                } else {
                    this.m_5496_(SoundEvents.f_12306_, 1.0F, 1.0F);
                    this.setEvolving(0);
                    this.m_6210_();
                }
            }
        }
    }

    /**
     * A local tick counter that is not synced. It measures how long the current non-zero
     * MISC_ANIMATION code has been held.
     */
    public int miscAnimationTicks = 0;

    protected void miscAnimationHandler() {
        // The counter advances only while a code is set. If a new code replaces an old one
        // mid-count, the count carries over, so the new animation may clear early.
        if (this.getMiscAnimation() != 0) {
            ++this.miscAnimationTicks;
            if (this.miscAnimationTicks >= this.getAnimationTick(this.getMiscAnimation())) {
                this.setMiscAnimation(0);
                this.miscAnimationTicks = 0;
            }
        }
    }

    private int getAnimationTick(int miscAnimation) {
        // Crossbow (code 3) lasts 25 ticks, and every other code lasts 7.
        if (miscAnimation == 3) return 25;
        return 7;
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        boolean hit = super.m_7327_(pEntity);
        // A successful hit sets the attack code unless the shield code is active, so the shield
        // animation is not cut off.
        if (hit && this.getMiscAnimation() != 2) {
            this.setMiscAnimation(1);
        }

        return hit;
    }

    @Override
    protected void hurtShield(ItemStack stack, float pAmount) {
        super.hurtShield(stack, pAmount);
        // Blocking with a shield always sets code 2, overriding any other code.
        this.setMiscAnimation(2);
    }

    @Override
    protected boolean spearThrowAttack(LivingEntity pTarget, ItemStack weapon) {
        boolean success = super.spearThrowAttack(pTarget, weapon);
        if (success) {
            // Only a successful throw sets the spear code (4).
            this.setMiscAnimation(4);
        }
        return success;
    }

    @Override
    protected float m_21519_(EquipmentSlot pSlot) {
        // When m_21824_ is true no equipment drops. For armor slots, a parent chance of 2.0 or
        // more is capped at 2.0 and anything lower becomes 0, so 0.085 turns into 0. Other slots
        // keep the parent's value.
        if (this.m_21824_()) return 0.0F;
        if (pSlot.m_20743_().equals(EquipmentSlot.Type.ARMOR)) {
            if (super.m_21519_(pSlot) >= 2.0F) return 2.0F;
            else return 0.0F;
        }
        return super.m_21519_(pSlot);
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        // Royal blood is rolled after the normal drops.
        this.dropBlood();
    }

    protected void dropBlood() {
        // NORMAL orcs never drop blood. Others drop one ROYAL_BLOOD only when the random float is
        // at most 0.2 and the mob did not come from BREEDING, which stops bred royals from being
        // farmed for blood.
        if (this.getVariant().equals(OrcVariant.NORMAL)) return;
        if (this.f_19796_.m_188501_() > 0.2D || this.getSpawnType() == MobSpawnType.BREEDING) return;
        this.m_19998_(TensuraMobDropItems.ROYAL_BLOOD.get());
    }

    private boolean canEvolveToLord() {
        // Only a ROYAL_LORD for which m_21824_ and m_6162_ are both false can evolve.
        if (this.m_21824_()) return false;
        if (this.m_6162_()) return false;
        return this.getVariant().equals(OrcVariant.ROYAL_LORD);
    }

    @Override
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack stack) {
        // First branch: feeding ROYAL_BLOOD while Evolving is in (-10, 0]. Each feeding steps it
        // down by 1, so ten feedings from 0 reach -10. If EP is at least 80000 at that point, the
        // 40-tick countdown starts and the player is added as a neutral target. If EP is lower,
        // Evolving stays at -10 and later blood fails this check, falls to m_6898_, is rejected
        // and returns PASS.
        if (this.canEvolveToLord() && stack.m_150930_(TensuraMobDropItems.ROYAL_BLOOD.get()) && this.getEvolving() > -10 && this.getEvolving() <= 0) {
            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }
            this.setEvolving(this.getEvolving() - 1);
            if (this.getEvolving() <= -10 && TensuraEPCapability.getEP(this) >= 80000.0)  {
                this.setEvolving(40);
                TensuraEPCapability.getFrom(this).ifPresent(given -> given.addNeutralTarget(player.m_20148_()));
            }
            this.m_5634_(this.m_21233_());
            this.m_9236_().m_6269_(null, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        } else if (this.m_6898_(stack)) {
            // Second branch, for food accepted by m_6898_. If m_21223_ is below m_21233_, one item
            // is consumed (unless m_7500_), m_8035_ is called and SUCCESS is returned, before any
            // growth or breeding handling.
            if (this.m_21223_() < this.m_21233_()) {
                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }

                this.m_8035_();
                this.m_9236_().m_6269_(null, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            }
            // At full m_21223_, an orc with m_6162_ uses the item to shift its age by
            // m_216967_(-m_146764_()).
            if (this.m_6162_()) {
                this.m_142075_(player, hand, stack);
                this.m_146740_(this.m_216967_(-this.m_146764_()), true);
                this.m_9236_().m_6269_(player, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }

            // Otherwise, an adult with m_5957_ uses the item and m_27595_ is called with the
            // player. If every check fails, the method returns PASS.
            if (!this.m_6162_() && this.m_5957_()) {
                this.m_142075_(player, hand, stack);
                this.m_27595_(player);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_8035_() {
        // Adds a fixed m_5634_(3.0F) after the parent's handling, so hand-feeding a hurt orc
        // always gives this extra amount.
        super.m_8035_();
        this.m_5634_(3.0F);
    }

    private void royalLordEvolves() {
        Level level = this.m_9236_();
        // The NBT snapshot must be taken before m_146870_ so the lord can load this orc's state.
        CompoundTag tag = this.serializeNBT();
        this.m_146870_();
        OrcLordEntity orc = new OrcLordEntity(TensuraEntityTypes.ORC_LORD.get(), level);
        // The lord first loads the copied tag, including Variant and Evolving. m_6518_ then runs
        // with CONVERSION, and the variant is forced to NORMAL afterwards so the copied ROYAL_LORD
        // id does not persist.
        orc.m_20258_(tag);
        if (level instanceof ServerLevel serverLevel) orc.m_6518_(serverLevel, level.m_6436_(orc.m_20183_()), MobSpawnType.CONVERSION, null, null);
        orc.setVariant(OrcVariant.NORMAL);
        // Base attributes, spiritual HP and EP are recomputed for the lord type, and m_21223_ is
        // set to the new m_21233_ before the entity is added.
        RaceHelper.applyBaseAttribute(OrcLordEntity.setAttributes(), orc, true);
        RaceHelper.updateSpiritualHP(orc);
        RaceHelper.updateEntityEPCount(orc);
        orc.m_21153_(orc.m_21233_());
        level.m_7967_(orc);
        level.m_5594_(null, orc.m_20183_(), SoundEvents.f_12306_, SoundSource.PLAYERS, 1.0F, 1.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(this, TensuraParticles.CHAOS_EATER_EFFECT.get());
        TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123765_, 2.0D);
        TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123747_);
        TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123812_);
    }

    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        // Untamed orcs return true only when the 30 by 8 by 30 inflated box holds no
        // OrcLordEntity; when m_21824_ is true the result is always false. FollowLordGoal searches
        // the same box.
        if (this.m_21824_()) return false;
        List<? extends OrcLordEntity> list = this.f_19853_.m_45976_(OrcLordEntity.class, this.m_20191_().m_82377_(30.0D, 8.0D, 30.0D));
        return list.isEmpty();
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Subclasses skip every variant and gear roll here and use the parent's spawn logic
        // directly.
        if (this.getClass() != OrcEntity.class) {
            return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        }
        // Spawn rolls in order. First, if canSpawnSpecialVariant allows it, an orc-lord chance
        // spawns an OrcLordEntity at this position and m_146870_ is called on this orc. Otherwise
        // a royal chance is rolled, and inside it a royal-lord chance that also needs
        // canSpawnSpecialVariant.
        if (canSpawnSpecialVariant(pReason) && SpawnRateConfig.rollChance(SpawnRateConfig.INSTANCE.orcLordChance.get(), pLevel.m_213780_())) {
            OrcLordEntity orcLord = new OrcLordEntity(TensuraEntityTypes.ORC_LORD.get(), this.m_9236_());
            orcLord.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            orcLord.m_213945_(this.f_19796_, pDifficulty);
            orcLord.m_6518_(pLevel, pLevel.m_6436_(this.m_20183_()), MobSpawnType.NATURAL, null, null);
            pLevel.m_7967_(orcLord);
            this.m_146870_();
        } else if (SpawnRateConfig.rollChance(SpawnRateConfig.INSTANCE.orcRoyalChance.get(), pLevel.m_213780_())) {
            if (canSpawnSpecialVariant(pReason) && SpawnRateConfig.rollChance(SpawnRateConfig.INSTANCE.orcRoyalLordChance.get(), pLevel.m_213780_())) {
                this.setVariant(OrcVariant.ROYAL_LORD);
                // A ROYAL_LORD spawns knowing SELF_REGENERATION, already toggled on.
                ManasSkillInstance instance = new TensuraSkillInstance(CommonSkills.SELF_REGENERATION.get());
                instance.setToggled(true);
                SkillAPI.getSkillsFrom(this).learnSkill(instance);
            } else {
                this.setVariant(OrcVariant.ROYAL);
            }
        }
        // BUCKET spawns skip the random gear from m_213945_.
        if (!pReason.equals(MobSpawnType.BUCKET)) {
            this.m_213945_(this.f_19796_, pDifficulty);
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // The configured spawn-rate roll must pass before the parent's check is even evaluated.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.orcSpawnRate.get(), this.m_217043_(), pSpawnReason) && super.m_5545_(pLevel, pSpawnReason);
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        super.m_213945_(pRandom, pDifficulty);
        // Gear is added only when the float roll is below 0.2, so about one spawn in five gets it.
        if (pRandom.m_188501_() >= 0.2F) {
            return;
        }
        // i comes from m_188503_(3). When i is 0, IRON_SPEAR replaces the default Items.f_42386_
        // stack.
        int i = pRandom.m_188503_(3);
        ItemStack stack = new ItemStack(Items.f_42386_);
        if (i == 0) {
            stack = new ItemStack(TensuraToolItems.IRON_SPEAR.get());
        }
        // The same stack is placed in MAINHAND and inventory slot 4, and then m_6596_ is called on
        // the inventory.
        this.m_8061_(EquipmentSlot.MAINHAND, stack);
        this.inventory.m_6836_(4, stack);
        this.inventory.m_6596_();
    }

    @Override
    @Nullable
    public Item getEquipmentForArmorSlot(EquipmentSlot pSlot, int pChance) {
        // HEAD has items only for pChance 0 and 1. CHEST, LEGS and FEET have items for 0, 1 and 2.
        // Every other value or slot returns null.
        switch (pSlot) {
            case HEAD -> {
                if (pChance == 0) return Items.f_42407_;
                else if (pChance == 1) return Items.f_42468_;
                else return null;
            }
            case CHEST -> {
                if (pChance == 0) return Items.f_42408_;
                else if (pChance == 1) return Items.f_42465_;
                else if (pChance == 2) return Items.f_42469_;
                else return null;
            }
            case LEGS -> {
                if (pChance == 0) return Items.f_42462_;
                else if (pChance == 1) return Items.f_42466_;
                else if (pChance == 2) return Items.f_42470_;
                else return null;
            }
            case FEET -> {
                if (pChance == 0) return Items.f_42463_;
                else if (pChance == 1) return Items.f_42467_;
                else if (pChance == 2) return Items.f_42471_;
                else return null;
            }
        }
        return null;
    }

    @Override
    protected SoundEvent m_7515_() {
        // The m_21660_ state takes precedence, and otherwise m_6162_ picks between two other
        // sounds.
        if (this.m_21660_()) {
            return SoundEvents.f_12302_;
        } else {
            return this.m_6162_() ? SoundEvents.f_12239_ : SoundEvents.f_12301_;
        }
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12304_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12303_;
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /**
     * Base loop animations in priority order: sleep, swim, sitting, then movement or idle. A
     * moving orc that is airborne inside a fluid matches neither movement case, so its current
     * animation stays as it is.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.m_5803_()) {
            // sleep
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.orc.sleep", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        if (this.shouldSwim()) {
            // swim
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.orc.swim", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else if (this.m_21825_()) {
            // sitting
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.orc.sitting", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        if (event.isMoving()) {
            if (this.m_20096_() && this.m_21660_()) {
                // run
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.orc.run", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (this.m_20096_() || !this.isInFluidType()) {
                // walk
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.orc.walk", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else {
            // idle
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.orc.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState miscPredicate(AnimationEvent<E> event) {
        // A new one-shot animation is chosen only once the previous one has stopped, so animations
        // never cut each other off. markNeedsReload lets the same animation play again.
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            if (this.getMiscAnimation() == 1) {
                // attack
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.orc.attack", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 2) {
                // shield
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.orc.shield", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 3) {
                // crossbow
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.orc.crossbow", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 4 || (this.m_6117_() && isSpearType(this.m_21211_()))) {
                // spear
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.orc.spear", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            }
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Base and misc controllers run side by side, so one-shot actions overlay the looping
        // movement animation.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
        data.addAnimationController(new AnimationController(this, "miscController", 0, this::miscPredicate));
    }

    /**
     * The GeckoLib factory that getFactory returns. It is created once per entity.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Skips the look update while the evolution countdown is positive.
     */
    public class EvolvingLookControl extends SleepLookControl {
        @Override
        public void m_8128_() {
            if (OrcEntity.this.getEvolving() <= 0) {
                super.m_8128_();
            }
        }
    }

    /**
     * Skips the move update while the evolution countdown is positive.
     */
    public class EvolvingMoveControl extends SleepMoveControl {
        @Override
        public void m_8126_() {
            if (OrcEntity.this.getEvolving() <= 0) {
                super.m_8126_();
            }
        }
    }

    /**
     * Moves an untamed orc toward the nearest OrcLordEntity in a 30 by 8 by 30 box, copies the
     * lord's target when it is within 30, and gives the orc buffs attributed to the lord. It only
     * runs while the orc has no target.
     */
    static class FollowLordGoal extends Goal {
        private final OrcEntity orc;
        @Nullable
        private OrcLordEntity lord;
        private final double speedModifier;
        private int timeToRecalcPath;

        public FollowLordGoal(OrcEntity orc, double pSpeedModifier) {
            this.orc = orc;
            this.speedModifier = pSpeedModifier;
        }

        @Override
        public boolean m_8036_() {
            // Fails when m_21824_, m_21523_ or m_20159_ is true.
            if (this.orc.m_21824_()) return false;
            if (this.orc.m_21523_() || this.orc.m_20159_()) {
                return false;
            } else {
                List<? extends OrcLordEntity> list = this.orc.f_19853_.m_45976_(OrcLordEntity.class, this.orc.m_20191_().m_82377_(30.0D, 8.0D, 30.0D));
                OrcLordEntity lord = null;
                double nearestDistSqr = Double.MAX_VALUE;

                for (OrcLordEntity parent : list) {
                    double distSqr = this.orc.m_20280_(parent);
                    // Because the comparison uses <=, an equal distance later in the list replaces
                    // an earlier lord.
                    if (distSqr <= nearestDistSqr) {
                        nearestDistSqr = distSqr;
                        lord = parent;
                    }
                }

                if (lord == null) {
                    return false;
                } else {
                    // An orc with a target keeps fighting unless its lord has dropped to an eighth
                    // of max health or below. For example, at distSqr 50 with the lord at 20%
                    // health, an orc with no target starts following.
                    if (this.orc.m_5448_() != null && lord.m_21223_() > (lord.m_21233_() / 8F)) return false;
                    boolean lordLowHealth = lord.m_21223_() < (lord.m_21233_() / 4F);
                    // The goal starts only when nearestDistSqr exceeds 100, or exceeds 12 while the lord is
                    // below a quarter of max health; closer orcs stay put.
                    if (!(nearestDistSqr > 100.0D) && !(lordLowHealth && nearestDistSqr > 12.0D)) {
                        return false;
                    } else {
                        this.lord = lord;
                        return true;
                    }
                }
            }
        }

        @Override
        public boolean m_8045_() {
            // The m_21824_, m_21523_ and m_20159_ checks from m_8036_ apply here too.
            if (this.orc.m_21824_()) return false;
            if (!this.orc.m_21523_() && !this.orc.m_20159_()) {
                if (this.orc.m_5448_() != null) return false;
                if (this.lord == null) return false;
                if (!this.lord.m_6084_()) return false;
                double distSqr = this.orc.m_20280_(this.lord);
                // The goal continues only while there is no target, the lord is alive, and distSqr is
                // at least 16.
                return !(distSqr < 16.0D);
            }
            return false;
        }

        @Override
        public void m_8056_() {
            // Zeroing the timer makes the first m_8037_ take it to -1, so a path is requested on
            // that first tick. A sleeping orc is woken so it can move.
            this.timeToRecalcPath = 0;
            if (this.orc.m_5803_()) this.orc.setSleeping(false);
        }

        @Override
        public void m_8041_() {
            // Clears the lord reference and calls m_26573_ on the navigation.
            this.lord = null;
            this.orc.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            if (this.lord != null) {
                // Copies the lord's target only when the orc has none, the target is not this orc
                // and it is within 30.
                if (this.lord.m_5448_() != null && this.orc.m_5448_() == null && this.lord.m_5448_() != this.orc && this.lord.m_5448_().m_20270_(this.orc) <= 30.0F) {
                    this.orc.m_6710_(this.lord.m_5448_());
                }
                boolean isDisaster = this.lord instanceof OrcDisasterEntity;
                // Buffs last 200 ticks and are reapplied every tick while following. A disaster
                // lord raises INSPIRATION's amplifier from 0 to 1 and also adds
                // MobEffects.f_19605_ (amplifier 2) and STRENGTHEN (amplifier 1).
                this.orc.m_147207_(new MobEffectInstance(TensuraMobEffects.INSPIRATION.get(), 200, isDisaster ? 1 : 0, false, false, false), this.lord);
                this.orc.m_147207_(new MobEffectInstance(TensuraMobEffects.RAMPAGE.get(), 200, 0, false, false, false), this.lord);
                if (isDisaster) {
                    this.orc.m_147207_(new MobEffectInstance(MobEffects.f_19605_, 200, 2, false, false, false), this.lord);
                    this.orc.m_147207_(new MobEffectInstance(TensuraMobEffects.STRENGTHEN.get(), 200, 1, false, false, false), this.lord);
                }
            }
            --this.timeToRecalcPath;
            if (this.timeToRecalcPath > 0) {
                return;
            } else {
                if (this.lord == null) return;
                // The path to the lord is recomputed only when the countdown expires, after
                // resetting it to m_183277_(10).
                this.timeToRecalcPath = m_183277_(10);
                this.orc.m_21573_().m_5624_(this.lord, this.speedModifier);
            }
        }
    }
}
