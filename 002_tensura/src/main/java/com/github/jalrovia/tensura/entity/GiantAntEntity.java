/*
 * A tamable, rideable giant ant whose behaviour runs on three synced entity-data values: a
 * misc-animation code, a ranged-ready flag and a saddle flag, all saved to and loaded from NBT.
 * Each tick, a cooldown re-arms the ranged flag after 100 ticks. A timer then steps the current
 * misc animation, fires a spit at a fixed tick and clears the code once its duration from
 * getAnimationTick has passed. The attack goal starts a target spit (code 4), mountAbility starts
 * a rider-aimed spit (code -1), spitHit disarms the ranged flag, and impactEffect spreads effects
 * around the impact. Two GeckoLib controllers read the same codes to pick looping and play-once
 * animations.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.api.entity.ai.WanderingFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.subclass.IGiantMob;
import com.github.jalrovia.tensura.api.entity.subclass.ITensuraMount;
import com.github.jalrovia.tensura.api.entity.subclass.SpittingRangedMonster;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.projectile.MonsterSpitProjectile;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;
import com.mojang.math.Vector3f;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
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
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.predicate.BlockStatePredicate;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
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

public class GiantAntEntity extends TensuraTamableEntity implements IAnimatable, IGiantMob, ITensuraMount, SpittingRangedMonster {
    /**
     * Code read by playOncePredicate: 1 clean, 2 eat, 3 bite, 4 spit at the target, -1 spit where
     * the rider looks, 0 none.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(GiantAntEntity.class, EntityDataSerializers.f_135028_);
    /**
     * True while a spit is armed; m_8119_ sets it after the cooldown and spitHit clears it.
     */
    private static final EntityDataAccessor<Boolean> RANGED_ATTACK = SynchedEntityData.m_135353_(GiantAntEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(GiantAntEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counts ticks only while the ranged flag is false; it is neither synced nor saved.
     */
    protected int rangedCoolDown = 0;
    /**
     * Ticks spent in the current misc animation; local to each side, not saved, and reset whenever
     * the code is cleared in m_8119_.
     */
    public int miscAnimationTicks = 0;

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public GiantAntEntity(EntityType<? extends GiantAntEntity> type, Level world) {
        super(type, world);
        this.f_19793_ = 3.0F;
        this.f_21364_ = 20;
    }

    /**
     * Starts from Mob's base attribute builder and overrides the listed values, adding the Forge
     * swim speed attribute.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22284_, 4)
                .m_22268_(Attributes.f_22276_, 45)
                .m_22268_(Attributes.f_22277_, 32)
                .m_22268_(Attributes.f_22281_, 8)
                .m_22268_(Attributes.f_22279_, 0.32F)
                .m_22268_(Attributes.f_22278_, 0.8F)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 2).m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new WanderingFollowOwnerGoal(this, 1.2, 20.0F, 5.0F, false));
        this.f_21345_.m_25352_(4, new GiantAntEntity.AntEatOrCleanGoal(this));
        this.f_21345_.m_25352_(5, new TensuraTamableEntity.WanderAroundPosGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new TensuraTamableEntity.TensuraHurtByTargetGoal(this).m_26044_());
        this.f_21345_.m_25352_(2, new GiantAntAttackGoal(this, 1.2, 40, 20.0F, true));
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, Player.class, false, null));
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, Villager.class, false, null));
        this.f_21346_.m_25352_(5, new NonTameRandomTargetGoal<>(this, Animal.class, false, (e) -> !(e instanceof GiantAntEntity)));
        this.f_21346_.m_25352_(5, new NonTameRandomTargetGoal<>(this, IronGolem.class, false, null));
    }

    @Override
    protected void m_8097_() {
        // The parent must define its own keys first; these three defaults are what a fresh ant
        // starts with before any NBT is read.
        super.m_8097_();
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(RANGED_ATTACK, false);
        this.f_19804_.m_135372_(SADDLED, false);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128379_("Ranged", this.getRanged());
        compound.m_128379_("Saddled", this.isSaddled());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Writes the code straight into entity data, bypassing the setMiscAnimation guard. Because
        // miscAnimationTicks is not saved, a loaded non-zero code restarts its timing from 0.
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
        this.setRanged(compound.m_128471_("Ranged"));
        this.setSaddled(compound.m_128471_("Saddled"));
    }

    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    public void setMiscAnimation(int animation) {
        // A non-zero code can only start from 0, while 0 always clears. For example, with a bite
        // (3) running, a call with 2 is ignored, but a call with 0 takes effect.
        if (this.getMiscAnimation() != 0 && animation != 0) return; // Don't override ongoing animation
        this.f_19804_.m_135381_(MISC_ANIMATION, animation);
    }

    public boolean getRanged() {
        return this.f_19804_.m_135370_(RANGED_ATTACK);
    }

    public void setRanged(boolean ranged) {
        this.f_19804_.m_135381_(RANGED_ATTACK, ranged);
    }

    public boolean isSaddled() {
        return this.f_19804_.m_135370_(SADDLED);
    }

    public void setSaddled(boolean saddled) {
        this.f_19804_.m_135381_(SADDLED, saddled);
    }

    @Override
    public void m_7334_(Entity pEntity) {
        // Another giant ant returns before the parent call, so the parent behaviour never runs
        // between two ants.
        if (pEntity instanceof GiantAntEntity) return;
        super.m_7334_(pEntity);
    }

    @Override
    public boolean m_5957_() {
        return false;
    }

    @Override
    public boolean m_7848_(Animal pOtherAnimal) {
        return false;
    }

    /**
     * Returns null if the entity type cannot create an instance. If this ant has an owner UUID,
     * the child gets the same UUID and true is passed to its m_7105_.
     */
    public GiantAntEntity getBreedOffspring(ServerLevel pLevel, AgeableMob pOtherParent) {
        GiantAntEntity ant = TensuraEntityTypes.GIANT_ANT.get().m_20615_(pLevel);
        if (ant == null) return null;

        UUID uuid = this.m_21805_();
        if (uuid != null) {
            ant.m_21816_(uuid);
            ant.m_7105_(true);
        }

        return ant;
    }

    @Override
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        // Falls under 8 blocks do nothing. At exactly 8 no sound plays, and damage is computed
        // from a distance of 0.
        if (pFallDistance < 8.0F) return false;
        if (pFallDistance > 8.0F) this.m_5496_(SoundEvents.f_12319_, 0.4F, 1.0F);

        // Only the distance past 8 counts, e.g. a 12-block fall passes 4 to m_5639_. The ant and
        // every passenger take the same amount, and true is returned only when damage was dealt.
        int damage = this.m_5639_(pFallDistance - 8.0F, pMultiplier);
        if (damage <= 0) {
            return false;
        }

        this.m_6469_(pSource, damage);
        if (this.m_20160_()) {
            for(Entity entity : this.m_146897_()) {
                entity.m_6469_(pSource, damage);
            }
        }

        this.m_21229_();
        return true;
    }

    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // The configured spawn-rate roll and the parent's check must both pass.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.giantAntSpawnRate.get(), this.m_217043_(), pSpawnReason) && super.m_5545_(pLevel, pSpawnReason);
    }

    @Override
    public int m_5792_() {
        return 3;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Order matters: healing potions go straight to the parent, food is tried next, and only
        // then are saddle, riding and command handled. On the client the result just predicts
        // whether the server will act.
        ItemStack heldStack = player.m_21120_(hand);
        if (heldStack.m_41720_() instanceof HealingPotionItem) return super.m_6071_(player, hand);
        InteractionResult eating = this.handleEating(player, hand, heldStack);
        if (eating.m_19077_()) {
            return eating;
        } else if (this.f_19853_.f_46443_) {
            boolean canControl = this.m_21830_(player) || this.m_21824_();
            return canControl ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else if (this.m_21824_() && this.m_21830_(player)) {
            Item heldItem = heldStack.m_41720_();
            if (heldItem.equals(TensuraMaterialItems.MONSTER_SADDLE.get())  && !this.isSaddled()) {
                // The stack shrinks by one unless the player's f_35937_ ability flag is set.
                if (!player.m_150110_().f_35937_) heldStack.m_41774_(1);
                this.setSaddled(true);
                this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() -  this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                return InteractionResult.SUCCESS;
            } else if (this.isSaddled() && heldItem.equals(Items.f_42574_)) {
                this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() -  this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                this.m_19998_(TensuraMaterialItems.MONSTER_SADDLE.get());
                this.setSaddled(false);
                return InteractionResult.SUCCESS;
            } else if (!player.m_36341_() && this.isSaddled()) {
                // Riding is skipped if player.m_146895_() returns an entity. Otherwise the
                // m_21839_ state and wandering are switched off before the player is attached, so
                // the ant does not keep its old idle behaviour under a rider.
                if (player.m_146895_() == null) {
                    this.m_21839_(false);
                    this.setWandering(false);
                    player.m_7998_(this, true);
                }
            } else {
                this.commanding(player);
            }

            // SUCCESS is returned even when riding was skipped, so the click is consumed and the
            // parent is not called.
            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player, hand);
    }

    @Override
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack itemstack) {
        // Food is refused at full health. The PASS then lets m_6071_ go on to saddle, ride or
        // command, so a fed-up ant still responds to its owner.
        if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
            if (!player.m_7500_()) {
                itemstack.m_41774_(1);
            }
            this.m_8035_();
            this.m_9236_().m_6269_(null, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }

    @Override
    public void m_8035_() {
        // Starts the eat animation (2) only if no other animation is running, and passes 5 to
        // m_5634_.
        super.m_8035_();
        this.setMiscAnimation(2);
        this.m_5634_(5.0F);
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        // Healing potions are excluded even if they carry the ant-food tag. Anything else
        // qualifies through the tag or m_41614_.
        if (pStack.m_41720_() instanceof HealingPotionItem) return false;
        return pStack.m_204117_(TensuraTags.Items.ADDITIONAL_ANT_FOOD) || pStack.m_41614_();
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // The bite animation (3) is set only when the hit lands and nothing else is playing.
        boolean hit = super.m_7327_(pEntity);
        if (hit && this.getMiscAnimation() == 0) this.setMiscAnimation(3);
        return hit;
    }

    @Override
    public boolean m_6146_() {
        return true;
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        for (Entity passenger : this.m_20197_()) {
            if (passenger instanceof Player player && player.equals(this.m_21826_())) return player;
        }
        return null;
    }

    @Override
    public void m_7332_(Entity passenger) {
        // The angle is f_20883_ in degrees converted to radians, and sin(pi + a) equals -sin(a).
        // So a value of 0 puts the passenger at offset x 0, z 1, and 90 puts it at x -1, z about
        // 0.
        if (!this.m_20363_(passenger)) return;
        passenger.m_183634_();
        float radius = 1.0F;
        float angle = (0.017453292F * this.f_20883_);
        double extraX = radius * Mth.m_14031_((float) (Math.PI + angle));
        double extraZ = radius * Mth.m_14089_(angle);
        double yOffset = this.m_20186_() + (double) this.m_6048_() + (double) passenger.m_6049_();
        passenger.m_6034_(this.m_20185_() + extraX, yOffset, this.m_20189_() + extraZ);
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        if (this.m_6084_()) {
            LivingEntity controllingPassenger = this.getControllingPassenger();
            if (this.m_20160_() && controllingPassenger != null && this.isSaddled()) {
                this.m_146922_(controllingPassenger.m_146908_());
                this.f_19859_ = this.m_146908_();
                // Pitch follows half of the rider's, and body and head yaw are forced to match so
                // the model turns with the rider.
                this.m_146926_(controllingPassenger.m_146909_() * 0.5F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;
                float sideways = controllingPassenger.f_20900_ * 0.5F;
                float forward = controllingPassenger.f_20902_;
                // Backward input is cut to a quarter, e.g. -1 becomes -0.25. Sideways input is
                // always halved.
                if (forward <= 0.0F) {
                    forward *= 0.25F;
                }

                if (this.m_6109_()) {
                    float speed = (float) this.m_21133_(Attributes.f_22279_);
                    // The compound assignment casts back to float, e.g. a 0.32 speed becomes 0.56
                    // while the rider's m_20142_ is true.
                    if (controllingPassenger.m_20142_()) speed *= 1.75D;
                    this.m_7910_(speed);
                    // Adds 0.03 upward motion each tick while submerged above m_20204_ and moving
                    // forward, so a ridden ant can climb out of deep fluid.
                    if (this.isInFluidType((fluidType, height) -> height > this.m_20204_()) && forward > 0.0F) this.m_20256_(this.m_20184_().m_82520_(0, 0.03, 0));
                    super.m_7023_(new Vec3(sideways, pTravelVector.f_82480_, forward));
                } else if (controllingPassenger instanceof Player) {
                    // When m_6109_ is false and a player steers, velocity is zeroed rather than
                    // simulated.
                    this.m_20256_(Vec3.f_82478_);
                }

                this.m_146872_();
            } else {
                super.m_7023_(pTravelVector);
            }
        }

    }

    @Override
    protected void m_5907_() {
        super.m_5907_();
        // Drops the saddle as an item only on the side where m_5776_ is false, so it is not
        // spawned twice.
        if (this.isSaddled() && !this.m_9236_().m_5776_()) this.m_19998_(TensuraMaterialItems.MONSTER_SADDLE.get());
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Three specific damage sources are ignored on top of whatever the parent already ignores.
        return source == DamageSource.f_19310_ || source == DamageSource.f_19314_ || source == DamageSource.f_19325_ || super.m_6673_(source);
    }

    @Override
    public void m_7601_(BlockState pState, Vec3 pMotionMultiplier) {
        // Web blocks return before the parent call, so their motion multiplier is never applied to
        // the ant.
        if (pState.m_60734_() instanceof WebBlock) {
            return;
        }
        super.m_7601_(pState, pMotionMultiplier);
    }

    @Override
    protected SoundEvent m_7515_() {
        return TensuraSoundEvents.CATERPILLAR_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return TensuraSoundEvents.MOTH_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return TensuraSoundEvents.MOTH_DEATH.get();
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    @Override
    public void m_8119_() {
        // Order per tick: parent logic, targeting movement, ranged cooldown, block breaking, then
        // the misc-animation timer.
        super.m_8119_();
        this.targetingMovementHelper();
        // The short-circuit means the counter only runs while disarmed. After spitHit clears the
        // flag, 100 ticks pass before the ant can spit again.
        if (!this.getRanged() && ++this.rangedCoolDown == 100) {
            this.rangedCoolDown = 0;
            this.setRanged(true);
        }
        if (!this.f_19853_.m_5776_()) {
            LivingEntity controller = this.getControllingPassenger();
            // An untamed ant always breaks blocks. A tamed one does so only while its owner rides
            // and steers it.
            if (!this.m_21824_() || controller != null && this.m_21830_(controller)) {
                this.breakBlocks(this, 1.0F, false);
            }
        }

        if (this.getMiscAnimation() != 0) {
            // The counter still advances after death, but the early return stops any spit from
            // firing and leaves the code uncleared.
            this.miscAnimationTicks++;
            if (!this.m_6084_()) return;
            // A target spit fires exactly at tick 10 of code 4, with smaller arguments while
            // m_6162_ is true.
            if (this.getMiscAnimation() == 4 && this.miscAnimationTicks == 10) {
                LivingEntity target = this.m_5448_();
                if (target != null) {
                    this.performRangedAttack(target, this.m_6162_() ? 2 : 4, this.m_6162_() ? 1 : 2);
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12098_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                }
            } else if (this.getMiscAnimation() == -1 && this.miscAnimationTicks == 15) {
                LivingEntity controller = this.getControllingPassenger();
                if (controller != null) {
                    BlockHitResult hitResult = SkillHelper.getPlayerPOVHitResult(this.f_19853_, controller, ClipContext.Fluid.NONE, 30);
                    this.performRangedAttack(hitResult.m_82425_(), -1.5, 5);
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12098_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                }
            }

            // The code clears one tick after its duration. For example, code 4 lasts 15, so it is
            // cleared at tick 16, and a rider spit firing at 15 still happens just before that.
            if (this.miscAnimationTicks > this.getAnimationTick(this.getMiscAnimation())) {
                this.setMiscAnimation(0);
                this.miscAnimationTicks = 0;
            }
        }

    }

    @Override
    public void mountAbility(Player rider) {
        if (this.getMiscAnimation() == 4) return;
        if (this.m_6162_()) return;
        this.setMiscAnimation(-1);
    }

    /**
     * Durations in ticks for each code. The default of 40 covers cleaning (1) and any other value.
     */
    private int getAnimationTick(int miscAnimation) {
        return switch (miscAnimation) {
            case 2 -> 20;
            case 3 -> 10;
            case 4, -1 -> 15;
            default -> 40;
        };
    }

    @Override
    public void spitParticle(MonsterSpitProjectile projectile) {
        // Passes dust particle options and a count of 30 to particleSpawning for each spit
        // projectile.
        this.particleSpawning(projectile, new DustParticleOptions(new Vector3f(new Vec3(0, 255, 0)), 1), 30);
    }

    @Override
    public void spitHit(LivingEntity pTarget) {
        if (pTarget instanceof GiantAntEntity) return;
        pTarget.m_6469_(DamageSource.m_19370_(this), 12);
        this.setRanged(false);
    }

    @Override
    public void impactEffect(MonsterSpitProjectile spit, double x, double y, double z) {
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, TensuraParticles.ACID_EFFECT.get(), x, y, z, 55, 0.08, 0.08, 0.08, 0.15, true);
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, TensuraParticles.ACID_BUBBLE.get(), x, y, z, 25, 0.08, 0.08, 0.08, 0.15, false);
        // Collects living entities in the spit's bounding box grown by 3. Entities for which
        // m_7307_ or m_7306_ returns true, and the owner, are left out.
        List<LivingEntity> list = this.f_19853_.m_6443_(LivingEntity.class, spit.m_20191_().m_82400_(3), (entityData) -> !entityData.m_7307_(this) && !entityData.m_7306_(this) && entityData != this.m_21826_());
        if (list.isEmpty()) return;
        for (LivingEntity pTarget : list) {
            pTarget.m_147207_(new MobEffectInstance(TensuraMobEffects.FRAGILITY.get(), 300, 0, false, false, true), this);
            // The roll is 0 to 9, so 8 or 9 (20%) adds fatal poison, and the other 80% get
            // MobEffects.f_19597_ at amplifier 1. Every entity hit also gets fragility, and each
            // effect lasts 300 ticks.
            if (this.f_19796_.m_188503_(10) >= 8) {
                pTarget.m_147207_(new MobEffectInstance(TensuraMobEffects.FATAL_POISON.get(), 300, 0, false, false, true), this);
            } else {
                pTarget.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 300, 1, false, false, true), this);
            }
        }
    }

    /**
     * Looping base animation, chosen in order: stay while m_21825_ is true, then search or walk
     * while moving depending on m_21660_, then idle.
     */
    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        String name;
        if (this.m_21825_()) {
            name = "animation.giant_ant.stay";
        } else if (event.isMoving()) {
            if (this.m_21660_()) {
                name = "animation.giant_ant.search";
            } else {
                name = "animation.giant_ant.walk";
            }
        } else {
            name = "animation.giant_ant.idle";
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation(name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable>PlayState playOncePredicate(AnimationEvent<E> event) {
        // A new one-shot animation is chosen only after the previous one stops, so a running clip
        // finishes first. markNeedsReload lets the same clip replay, and code 0 leaves the name
        // null so nothing is queued.
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            String name = null;
            if (this.getMiscAnimation() == 1) {
                name = "animation.giant_ant.clean";
            } else if (this.getMiscAnimation() == 2) {
                name = "animation.giant_ant.eat";
            } else if (this.getMiscAnimation() == 3) {
                name = "animation.giant_ant.bite";
            } else if (this.getMiscAnimation() == 4 || this.getMiscAnimation() == -1) {
                name = "animation.giant_ant.spit";
            }

            if (name != null) event.getController().setAnimation(new AnimationBuilder().addAnimation(name, ILoopType.EDefaultLoopTypes.PLAY_ONCE));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Both controllers run at once with no transition ticks, so one-shot clips such as bite or
        // spit layer over the looping base animation.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
        data.addAnimationController(new AnimationController<>(this, "playOnceController", 0, this::playOncePredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Replaces the parent's start check. The parent goal runs only on the rare eat outcome, and
     * every other successful roll just plays the clean animation.
     */
    static class AntEatOrCleanGoal extends EatBlockGoal {
        protected final GiantAntEntity ant;

        public AntEatOrCleanGoal(GiantAntEntity giantAnt) {
            super(giantAnt);
            this.ant = giantAnt;
        }

        @Override
        public boolean m_8036_() {
            // A 1-in-400 roll gates each check. If the ant stands in Blocks.f_50034_ or above
            // Blocks.f_50440_, a further roll of 6 on 0 to 6 (1 in 7) starts eating. Otherwise,
            // including when neither block is present, cleaning (1) is requested and the goal does
            // not start.
            if (this.ant.m_217043_().m_188503_(400) != 0) {
                return false;
            } else {
                BlockPos pos = this.ant.m_20183_();
                boolean shouldEat = false;
                if (BlockStatePredicate.m_61287_(Blocks.f_50034_).test(this.ant.f_19853_.m_8055_(pos))) {
                    shouldEat = true;
                } else if (this.ant.f_19853_.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_)) {
                    shouldEat = true;
                }

                if (shouldEat && this.ant.m_217043_().m_188503_(7) > 5) {
                    return true;
                } else {
                    this.ant.setMiscAnimation(1);
                    return false;
                }
            }
        }
    }

    /**
     * When the ranged flag is armed, this melee goal also times spits. It stops navigation, sets
     * code 4 and leaves the projectile to m_8119_ at tick 10.
     */
    static class GiantAntAttackGoal extends MeleeAttackGoal {
        private final int attackInterval;
        private final float attackRadius;
        /**
         * -1 means not yet timed. The first ranged tick sets the real countdown.
         */
        private int attackTime = -1;
        private final GiantAntEntity giantAnt;

        public GiantAntAttackGoal(GiantAntEntity ant, double pSpeedModifier, int pAttackInterval, float pAttackRadius, boolean pFollowingTargetEvenIfNotSeen) {
            super(ant, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
            this.attackInterval = pAttackInterval;
            this.attackRadius = pAttackRadius;
            this.giantAnt = ant;
        }

        @Override
        public boolean m_8036_() {
            // While m_21827_ is true the goal neither starts nor continues.
            if (this.giantAnt.m_21827_()) return false;
            // With a spit armed, any live target is enough to start, skipping the parent's melee
            // start checks.
            if (this.giantAnt.getRanged()) {
                LivingEntity target = this.f_25540_.m_5448_();
                return target != null && target.m_6084_();
            }

            return super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            if (this.giantAnt.m_21827_()) return false;
            if (this.giantAnt.getRanged()) {
                LivingEntity target = this.f_25540_.m_5448_();
                // Both branches reduce to the target being non-null and alive, so the goal
                // continues exactly as long as that holds.
                return target != null && target.m_6084_() && !this.f_25540_.m_21573_().m_26571_() ? true : this.m_8036_();
            }

            return super.m_8045_();
        }

        @Override
        public void m_8041_() {
            // Resetting to -1 makes the next run recompute the countdown before its first spit.
            this.attackTime = -1;
            super.m_8041_();
        }

        @Override
        public void m_8037_() {
            if (this.giantAnt.getRanged()) {
                LivingEntity target = this.giantAnt.m_5448_();
                if (target != null) {
                    this.f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
                    double distanceSq = this.f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                    boolean canSee = this.f_25540_.m_21574_().m_148306_(target);
                    // The first ranged tick hits the below-zero branch. Both clamp bounds are
                    // attackInterval, so the countdown is always attackInterval, e.g. 40 for this
                    // ant, and a spit is attempted 40 ticks later.
                    if (--this.attackTime == 0) {
                        // Without line of sight the tick returns before the parent tick. The next
                        // decrement makes the countdown -1, so it restarts at the full interval.
                        if (!canSee) return;
                        this.giantAnt.f_21344_.m_26573_(); // Stop pathing to launch projectile
                        this.giantAnt.setMiscAnimation(4);
                        this.attackTime = Mth.m_14143_(attackInterval);
                    } else if (this.attackTime < 0) {
                        this.attackTime = Mth.m_14107_(Mth.m_14139_(Math.sqrt(distanceSq) / (double) this.attackRadius, attackInterval, attackInterval));
                    }
                }
            }

            super.m_8037_();
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }

    @Nullable
    @Override
    public Entity m_6688_() {
        // Returns the same owner-only passenger used for steering, so no other passenger is ever
        // reported as controlling.
        return this.getControllingPassenger();
    }

}
