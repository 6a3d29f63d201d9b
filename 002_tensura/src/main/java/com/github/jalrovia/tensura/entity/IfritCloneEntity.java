/*
 * A flying, fire-themed humanoid mob that fights beside IfritEntity. While untamed it ignores hits
 * and targeting from untamed SalamanderEntity, IfritEntity and other clones, follows the nearest
 * IfritEntity, and removes itself when its 100-tick search finds none. Combat runs through the
 * MISC_ANIMATION synced slot. IfritAttackGoal circles the target and writes an attack number
 * there, miscAnimationHandler fires spells at fixed tick offsets of that number, and miscPredicate
 * plays the matching one-shot animation. The FLYING slot drives handleFlying, which swaps between
 * a flight pair and a ground pair of move control and navigator. FLARE_ID and FLARE_POS track the
 * orb or circle that the current cast keeps feeding.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.api.entity.ai.FlyingFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.ai.TamableFollowParentGoal;
import com.github.jalrovia.tensura.api.entity.ai.UndergroundTargetingEntitiesGoal;
import com.github.jalrovia.tensura.api.entity.navigator.NoSpinFlightPathNavigator;
import com.github.jalrovia.tensura.api.entity.subclass.IFollower;
import com.github.jalrovia.tensura.api.entity.subclass.IGiantMob;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.magic.barrier.BarrierEntity;
import com.github.jalrovia.tensura.entity.magic.barrier.BarrierPart;
import com.github.jalrovia.tensura.entity.magic.barrier.FlareCircleEntity;
import com.github.jalrovia.tensura.entity.magic.skill.FlameOrbProjectile;
import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.RequestFxSpawningPacket;
import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.magic.SpiritualMagics;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.PacketDistributor;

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

public class IfritCloneEntity extends HumanoidNPCEntity implements IAnimatable, FlyingAnimal, IFollower, IGiantMob {
    /**
     * Current special action. 0 is none and -1 is a 200-tick training pose after sitting. 1 and 2
     * are fire bolts, 3 is the flame orb, 4 is hellFire, 5 is the flare circle and 6 is combust. 7
     * and 8 only pick the summon animation, with no server action in this class. Values of 5 and
     * above also freeze both move controls.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION;
    protected static final EntityDataAccessor<Boolean> FLYING;
    /**
     * Block the flare circle is placed at. It is set on tick 1 of animation 5, read by
     * flareCircle, and saved as three doubles.
     */
    protected static final EntityDataAccessor<BlockPos> FLARE_POS;
    /**
     * Entity id of the orb or circle fed by the current cast, with 0 meaning none spawned yet.
     * flameOrb and flareCircle share this one slot.
     */
    private static final EntityDataAccessor<Integer> FLARE_ID;
    private final AnimationFactory factory;
    /**
     * flyProgress moves by one per tick between 0 and 5, toward 5 while FLYING is set and toward 0
     * otherwise. prevFlyProgress holds last tick's value.
     */
    public float prevFlyProgress;
    public float flyProgress;
    /**
     * Records which pair switchNavigator last installed, not the requested mode. handleFlying
     * compares it with FLYING so that a pair is rebuilt only on change.
     */
    protected boolean wasFlying;
    /**
     * Server-side count of ticks spent with FLYING set, reset to 0 on landing. WalkGoal reads it
     * against 10, 50 and 200.
     */
    public int timeFlying = 0;
    /**
     * Counts ticks since MISC_ANIMATION became non-zero, on both sides. It starts at 1 on the
     * first handled tick and is not saved.
     */
    public int miscAnimationTicks = 0;

    public IfritCloneEntity(EntityType<? extends IfritCloneEntity> entityType, Level level) {
        super(entityType, level);
        this.factory = GeckoLibUtil.createFactory(this);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        // This installs the flight pair unless m_5803_ is true. FLYING defaults to false, so the
        // first server handleFlying sees wasFlying true and swaps to the ground pair. The choice
        // made here therefore lasts only until that tick, unless Flying true was loaded from NBT.
        this.switchNavigator(false);
        this.f_19793_ = 2.0F;
    }

    /**
     * With onLand false and m_5803_ false it gives IfritMoveControl with
     * NoSpinFlightPathNavigator. In every other case, including a sleeping clone asked to fly, it
     * gives the ground pair. A fresh object is built on each call, so callers should switch only
     * when the mode changes.
     */
    protected void switchNavigator(boolean onLand) {
        if (!onLand && !this.m_5803_()) {
            this.f_21342_ = new IfritCloneEntity.IfritMoveControl();
            this.f_21344_ = new NoSpinFlightPathNavigator(this, this.f_19853_);
            this.wasFlying = true;
        } else {
            // The ground control skips its update while a misc animation of 5 or higher runs. The
            // clone therefore stands still through the flare circle, combust and summon casts.
            this.f_21342_ = new TensuraTamableEntity.SleepMoveControl() {
                public void m_8126_() {
                    if (IfritCloneEntity.this.getMiscAnimation() >= 5) {
                        return;
                    }

                    super.m_8126_();
                }
            };
            this.f_21344_ = new GroundPathNavigation(this, this.f_19853_);
            this.wasFlying = false;
        }

    }

    /**
     * Later reads of m_21133_(Attributes.f_22281_) scale this 10.0: the flame orb multiplies it by
     * 3 and the flare circle by 2. With no modifiers that gives 30 and 20.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22284_, 5.0)
                .m_22268_(Attributes.f_22281_, 10.0)
                .m_22268_(Attributes.f_22276_, 50.0)
                .m_22268_(Attributes.f_22279_, 0.20000000298023224)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_((Attribute) ForgeMod.ATTACK_RANGE.get(), 3.0)
                .m_22265_();
    }

    /**
     * Melee (priority 3) and IfritAttackGoal (4) split by weapon. The melee goal runs only with an
     * AxeItem or SwordItem held, and IfritAttackGoal refuses in exactly that case, so the clone
     * either swings or casts. FollowIfritGoal shares priority 5 with FlyingFollowOwnerGoal but
     * runs only while m_21824_ is false.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new EatingItemGoal(this, (entity) -> {
            return this.shouldHeal();
        }, 3.0F));
        this.f_21345_.m_25352_(3, new NPCMeleeAttackGoal(this, 2.0, true) {
            public boolean m_8036_() {
                return super.m_8036_() && IfritCloneEntity.this.usingMeleeWeapon();
            }
        });
        this.f_21345_.m_25352_(4, new IfritAttackGoal(this));
        this.f_21345_.m_25352_(5, new FollowIfritGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new FlyingFollowOwnerGoal(this, 0.7, 10.0F, 4.0F, true, false));
        this.f_21345_.m_25352_(6, new TamableFollowParentGoal(this, 1.5));
        this.f_21345_.m_25352_(7, new IfritCloneEntity.WalkGoal(this));
        this.f_21345_.m_25352_(8, new TensuraTamableEntity.FlyingWanderAroundPosGoal(this));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, (new TensuraTamableEntity.TensuraHurtByTargetGoal(this, IfritEntity.class)).m_26044_(new Class[0]));
        // Automatic target picks within 8.0 go through shouldAttack, the same filter combust uses.
        this.f_21346_.m_25352_(4, new UndergroundTargetingEntitiesGoal<>(this, LivingEntity.class, false, 8.0F, this::shouldAttack));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * The entity itself and entities for which m_6084_ is false never pass. When m_21826_ returns
     * someone, a Mob passes only if its m_5448_ is that same entity, and any other entity only if
     * it is that entity's m_21214_ or m_21188_. With no m_21826_, every remaining entity passes,
     * players included, except a SalamanderEntity whose m_21824_ is false.
     */
    public boolean shouldAttack(LivingEntity entity) {
        if (entity == this) {
            return false;
        } else if (!entity.m_6084_()) {
            return false;
        } else if (this.m_21826_() != null) {
            if (entity instanceof Mob) {
                Mob mob = (Mob) entity;
                return mob.m_5448_() == this.m_21826_();
            } else {
                return this.m_21826_().m_21214_() == entity || this.m_21826_().m_21188_() == entity;
            }
        } else {
            if (entity instanceof Player) {
                Player player = (Player) entity;
                if (!player.m_7500_() && !player.m_5833_()) {
                    return true;
                }
            }

            return !(entity instanceof SalamanderEntity) || ((SalamanderEntity) entity).m_21824_();
        }
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(FLYING, false);
        this.f_19804_.m_135372_(FLARE_ID, 0);
        this.f_19804_.m_135372_(FLARE_POS, BlockPos.f_121853_);
    }

    /**
     * FLARE_POS is stored as three doubles taken from its integer coordinates. miscAnimationTicks
     * is not written, so a reloaded clone restarts its current misc animation from tick 0 and
     * replays its tick-keyed effects.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128379_("Flying", this.m_29443_());
        compound.m_128405_("FlareID", this.getFlareID());
        compound.m_128347_("FlareX", this.getFlarePos().m_123341_());
        compound.m_128347_("FlareY", this.getFlarePos().m_123342_());
        compound.m_128347_("FlareZ", this.getFlarePos().m_123343_());
    }

    /**
     * setFlying here only sets the slot. The navigator pair catches up on the next server
     * handleFlying, when FLYING is compared with wasFlying.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
        this.setFlying(compound.m_128471_("Flying"));
        this.setFlareID(compound.m_128451_("FlareID"));
        this.setFlarePos(compound.m_128459_("FlareX"), compound.m_128459_("FlareY"), compound.m_128459_("FlareZ"));
    }

    public int getMiscAnimation() {
        return (Integer) this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    public void setMiscAnimation(int tick) {
        this.f_19804_.m_135381_(MISC_ANIMATION, tick);
    }

    public boolean m_29443_() {
        return (Boolean) this.f_19804_.m_135370_(FLYING);
    }

    public void setFlying(boolean flying) {
        this.f_19804_.m_135381_(FLYING, flying);
    }

    public int getFlareID() {
        return (Integer) this.f_19804_.m_135370_(FLARE_ID);
    }

    public void setFlareID(int id) {
        this.f_19804_.m_135381_(FLARE_ID, id);
    }

    public BlockPos getFlarePos() {
        return (BlockPos) this.f_19804_.m_135370_(FLARE_POS);
    }

    public void setFlarePos(double x, double y, double z) {
        this.f_19804_.m_135381_(FLARE_POS, new BlockPos(x, y, z));
    }

    /**
     * When orderedToSit is true and m_217043_().m_188503_(4) returns 1, the clone enters the -1
     * training pose. predicate plays that pose as idle_train, and it lasts 200 ticks per
     * getAnimationTick. Standing up does not clear it.
     */
    public void m_21839_(boolean orderedToSit) {
        super.m_21839_(orderedToSit);
        if (orderedToSit && this.m_217043_().m_188503_(4) == 1) {
            this.setMiscAnimation(-1);
        }

    }

    /**
     * True only while the BLACK_BURN effect is synced on this entity, whatever the parent would
     * report.
     */
    public boolean m_6060_() {
        return TensuraEffectsCapability.hasSyncedEffect(this, (MobEffect) TensuraMobEffects.BLACK_BURN.get());
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public EntityDimensions m_6972_(Pose pose) {
        EntityDimensions dimensions = super.m_6972_(pose);
        if (this.m_5803_()) {
            return dimensions.m_20390_(1.0F, 2.0F);
        } else {
            return dimensions;
        }
    }

    /**
     * Order matters. The m_6673_ immunity comes first, then friendly-fire ignoring, then the
     * physical reduction. Projectile evaporation comes last; it discards the projectile and
     * returns false whatever the reduced amount.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        } else {
            // Only an untamed clone ignores attackers, and only untamed SalamanderEntity,
            // IfritCloneEntity or IfritEntity ones, taken from source.m_7639_. The checks below
            // use source.m_7640_ instead, so the two can name different entities.
            if (!this.m_21824_()) {
                if (source.m_7639_() instanceof SalamanderEntity) {
                    if (!((SalamanderEntity) source.m_7639_()).m_21824_()) {
                        return false;
                    }
                }

                if (source.m_7639_() instanceof IfritCloneEntity) {
                    if (!((IfritCloneEntity) source.m_7639_()).m_21824_()) {
                        return false;
                    }
                }

                if (source.m_7639_() instanceof IfritEntity) {
                    if (!((IfritEntity) source.m_7639_()).m_21824_()) {
                        return false;
                    }
                }
            }

            // Physical hits only deal 5% damage unless the attacker is spiritual
            boolean spiritualAttacker = source.m_7640_() instanceof LivingEntity && RaceHelper.isSpiritual((LivingEntity) source.m_7640_());
            // Example: a 20-point physical hit from a non-spiritual source arrives at the parent
            // as 1.0. A spiritual attacker's hit arrives as the full 20.
            if (DamageSourceHelper.isPhysicalAttack(source) && !spiritualAttacker) {
                amount *= 0.05F;
            }

            // A direct entity that IfritEntity.shouldEvaporateProjectile accepts is removed with
            // RemovalReason.KILLED, and the hit deals nothing.
            if (IfritEntity.shouldEvaporateProjectile(source.m_7640_())) {
                this.m_5496_(SoundEvents.f_12031_, 1.0F, 0.8F);
                source.m_7640_().m_142687_(RemovalReason.KILLED);
                return false;
            } else {
                return super.m_6469_(source, amount);
            }
        }
    }

    /**
     * This mirrors the friendly-fire rule of m_6469_ for targeting. An untamed clone refuses
     * untamed SalamanderEntity, IfritCloneEntity and IfritEntity targets before the parent check
     * runs.
     */
    public boolean m_6779_(LivingEntity target) {
        if (!this.m_21824_()) {
            if (target instanceof SalamanderEntity) {
                if (!((SalamanderEntity) target).m_21824_()) {
                    return false;
                }
            }

            if (target instanceof IfritCloneEntity) {
                if (!((IfritCloneEntity) target).m_21824_()) {
                    return false;
                }
            }

            if (target instanceof IfritEntity) {
                if (!((IfritEntity) target).m_21824_()) {
                    return false;
                }
            }
        }

        return super.m_6779_(target);
    }

    /**
     * It takes the owner's m_7755_ name and passes each entry of owner.m_21220_ to m_7292_. It
     * then learns one skill per learned owner skill. Each is built by TensuraSkillInstance.fromNBT
     * from the owner's serialized data, and that built instance is the one set toggled.
     * List.copyOf iterates over a fixed snapshot of the owner's list.
     */
    public void copySkills(LivingEntity owner) {
        this.m_6593_(owner.m_7755_());
        for (MobEffectInstance instance : owner.m_21220_()) {
            this.m_7292_(instance);
        }

        List<ManasSkillInstance> list = List.copyOf(SkillAPI.getSkillsFrom(owner).getLearnedSkills());
        for (ManasSkillInstance instance : list) {
            ManasSkillInstance skillInstance = TensuraSkillInstance.fromNBT(instance.toNBT());
            skillInstance.setToggled(true);
            SkillAPI.getSkillsFrom(this).learnSkill(skillInstance);
        }

    }

    /**
     * False while m_21827_ is true, while wandering, or while the current target is alive. A dead
     * target no longer blocks following.
     */
    public boolean shouldFollow() {
        return !this.m_21827_() && !this.isWandering() && (this.m_5448_() == null || !this.m_5448_().m_6084_());
    }

    public boolean shouldSwim() {
        return false;
    }

    public boolean m_7243_(ItemStack stack) {
        return false;
    }

    /**
     * Armor-type slots are refused even where the parent allows them; hand slots keep the parent's
     * rule.
     */
    public boolean canEquipSlots(EquipmentSlot slot) {
        if (!super.canEquipSlots(slot)) {
            return false;
        } else {
            return !slot.m_20743_().equals(EquipmentSlot.Type.ARMOR);
        }
    }

    /**
     * Only the main-hand item from m_21205_ is checked. This choice turns the melee goal on and
     * IfritAttackGoal off.
     */
    private boolean usingMeleeWeapon() {
        Item item = this.m_21205_().m_41720_();
        if (item instanceof AxeItem) {
            return true;
        } else {
            return item instanceof SwordItem;
        }
    }

    protected void m_8024_() {
        super.m_8024_();
        // Every 20 ticks while isColliding, each BarrierPart in the box grown by 1.0 is passed to
        // m_7327_. A clone pressed against a barrier therefore strikes it once per 20 ticks rather
        // than every tick.
        if (isColliding(this, false)) {
            if (this.f_19797_ % 20 == 0) {
                List<BarrierPart> list = this.f_19853_.m_45976_(BarrierPart.class, this.m_20191_().m_82400_(1.0));
                if (!list.isEmpty()) {
                    for (BarrierPart barrier : list) {
                        this.m_7327_(barrier);
                    }
                }
            }

            // Only an untamed clone that is flying and has a target breaks blocks here, with
            // radius 2.0. breakableBlocks and dropBlockLoot below are this class's block rules.
            if (!this.m_21824_() && this.m_29443_() && this.m_5448_() != null) {
                breakBlocks(this, 2.0F, true, 0, null, true);
            }
        }

        // Every 10 ticks while m_20072_ is true, removeFluid is tried within 3.0 for
        // FluidTags.f_13131_. The sound plays only when that call returns true.
        if (this.m_20072_() && this.f_19797_ % 10 == 0 && removeFluid(this, FluidTags.f_13131_, 3.0F, true, 0)) {
            this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12031_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }

    }

    /**
     * Blocks tagged BOSS_IMMUNE are refused outright. Any other block is left to Forge's
     * onEntityDestroyBlock event hook, which can veto the break.
     */
    public boolean breakableBlocks(LivingEntity entity, BlockPos pos, BlockState state) {
        if (state.m_204336_(TensuraTags.Blocks.BOSS_IMMUNE)) {
            return false;
        } else {
            return ForgeEventFactory.onEntityDestroyBlock(entity, pos, state);
        }
    }

    /**
     * Blocks tagged SKILL_BREAK_EASY break without loot; all others drop theirs.
     */
    public boolean dropBlockLoot(LivingEntity entity, BlockState state) {
        return !state.m_204336_(TensuraTags.Blocks.SKILL_BREAK_EASY);
    }

    /**
     * handleFlying and miscAnimationHandler run on both sides every tick, before the split. The
     * server then handles vehicles and the vanish check, and a living client spawns particles.
     */
    public void m_8119_() {
        super.m_8119_();
        this.handleFlying();
        this.miscAnimationHandler();
        if (!this.f_19853_.m_5776_()) {
            // A Boat or AbstractMinecart it rides takes 40 damage attributed to this clone on
            // every server tick.
            if (this.m_20202_() instanceof Boat || this.m_20202_() instanceof AbstractMinecart) {
                this.m_20202_().m_6469_(DamageSource.m_19370_(this), 40.0F);
            }

            // The clone vanishes when no Ifrit is nearby
            if (this.f_19797_ % 100 == 0) {
                // The search uses range 32 and a box grown by 32. Because it runs only every 100
                // ticks, a clone can outlive its last IfritEntity by up to 99 ticks.
                List<IfritEntity> list = this.f_19853_.m_45971_(IfritEntity.class, TargetingConditions.m_148353_().m_26883_(32.0).m_148355_().m_26893_(), this, this.m_20191_().m_82400_(32.0));
                if (list.isEmpty()) {
                    this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123756_, 1.0);
                    TensuraParticleHelper.addServerParticlesAroundSelf(this, (ParticleOptions) TensuraParticles.RED_FIRE.get(), 2.0);
                    this.m_146870_();
                }
            }
        } else if (this.m_6084_()) {
            if (this.f_19797_ % 10 == 0) {
                TensuraParticleHelper.addParticlesAroundSelf(this, (ParticleOptions) TensuraParticles.RED_FIRE.get(), 2.0);
            }

            // The particles get an anchor near the head. angle converts f_20883_ from degrees to
            // radians, since 0.017453292 is π/180. extraX and extraZ come from that angle, and
            // radius scales how far the anchor is pushed along them.
            Vec3 lookVec = this.m_20252_(1.0F).m_82541_();
            float radius = -0.15F;
            double yPos = this.m_20188_() + 0.20000000298023224;
            float angle = 0.017453292F * this.f_20883_;
            double extraX = (double) Mth.m_14031_((float) (3.141592653589793 + (double) angle));
            double extraZ = (double) Mth.m_14089_(angle);
            // Branch order decides the anchor. Sleeping lowers it by 0.2 with radius -0.5, the -1
            // pose drops it by 1.6 with radius 0.6, and animation 7 uses -0.3 and drops 0.1.
            // Moving with m_82556_ above 0.03, outside cast 3 and values of 5 and up, gives 0.3
            // and drops 0.2 in the air, or 0 when grounded and m_21660_ is true. Every other case
            // keeps -0.15 at 0.2 above m_20188_.
            if (this.m_5803_()) {
                yPos -= 0.20000000298023224;
                radius = -0.5F;
            } else if (this.getMiscAnimation() == -1) {
                yPos -= 1.600000023841858;
                radius = 0.6F;
            } else if (this.getMiscAnimation() == 7) {
                radius = -0.3F;
                yPos -= 0.10000000149011612;
            } else if (this.m_20184_().m_82556_() > 0.03 && this.getMiscAnimation() < 5 && this.getMiscAnimation() != 3) {
                if (!this.m_20096_()) {
                    yPos -= 0.20000000298023224;
                    radius = 0.3F;
                } else if (this.m_21660_()) {
                    radius = 0.0F;
                }
            }

            // Each client tick adds 15 pairs of HEAT_EFFECT and a vanilla particle. Each pair
            // shares a spawn point, jittered by up to 0.15 per axis and shifted by lookVec times
            // 0.1 and by extraX/extraZ times radius, and one velocity, result, built from lookVec
            // and a random vector.
            for (int i = 0; i < 15; ++i) {
                double ox = Math.random() * 0.3 - 0.15;
                double oy = Math.random() * 0.3 - 0.15;
                double oz = Math.random() * 0.3 - 0.15;
                Vec3 randomVec = (new Vec3(Math.random() - 0.5, Math.random() - 0.5, Math.random() - 0.5)).m_82541_();
                Vec3 result = lookVec.m_82490_(-1.0).m_82549_(randomVec).m_82541_().m_82490_(0.1);
                this.m_9236_().m_7106_((ParticleOptions) TensuraParticles.HEAT_EFFECT.get(), this.m_20185_() - lookVec.f_82479_ * 0.1 + ox + extraX * (double) radius, yPos + oy, this.m_20189_() - lookVec.f_82481_ * 0.1 + oz + extraZ * (double) radius, result.f_82479_, result.f_82480_, result.f_82481_);
                this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_() - lookVec.f_82479_ * 0.1 + ox + extraX * (double) radius, yPos + oy, this.m_20189_() - lookVec.f_82481_ * 0.1 + oz + extraZ * (double) radius, result.f_82479_, result.f_82480_, result.f_82481_);
            }
        }

    }

    /**
     * Example: a takeoff from flyProgress 0 reaches 5 after five ticks and stays there. Landing
     * counts back down to 0 the same way. This part runs on the client too.
     */
    protected void handleFlying() {
        this.prevFlyProgress = this.flyProgress;
        if (this.m_29443_()) {
            if (this.flyProgress < 5.0F) {
                ++this.flyProgress;
            }
        } else if (this.flyProgress > 0.0F) {
            --this.flyProgress;
        }

        if (!this.f_19853_.m_5776_()) {
            boolean isFlying = this.m_29443_();
            // Pairs are swapped only when FLYING disagrees with the installed pair, so navigators
            // are not rebuilt every tick.
            if (isFlying != this.wasFlying) {
                this.switchNavigator(!isFlying);
            }

            if (isFlying) {
                ++this.timeFlying;
                this.m_20242_(true);
                // Whenever m_21827_, m_20159_, m_27593_ or m_5803_ is true, FLYING is cleared, so
                // those states never keep the clone aloft past this tick. The landing branch then
                // resets timeFlying on the next tick.
                if (this.m_21827_() || this.m_20159_() || this.m_27593_() || this.m_5803_()) {
                    this.setFlying(false);
                }
            } else {
                this.timeFlying = 0;
                this.m_20242_(false);
            }

        }
    }

    /**
     * Spell effects fire only on the server and only while m_6084_ is true. The end check also
     * needs m_6084_, so a dead clone's count is never reset.
     */
    protected void miscAnimationHandler() {
        if (this.getMiscAnimation() != 0) {
            ++this.miscAnimationTicks;
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    // Animations 1 and 2 fire one bolt, at tick 10. Before it fires, the clone
                    // turns to the target's m_146892_ point if it has a target.
                    if ((this.getMiscAnimation() == 1 || this.getMiscAnimation() == 2) && this.miscAnimationTicks == 10) {
                        LivingEntity target = this.m_5448_();
                        if (target != null) {
                            this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
                        }

                        IfritEntity.shootFireBolt(this);
                        this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11705_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                    } else if (this.getMiscAnimation() == 3) {
                        this.m_21573_().m_26573_();
                        if (this.miscAnimationTicks >= 10 && this.miscAnimationTicks <= 25) {
                            this.flameOrb();
                        }

                        LivingEntity target = this.m_5448_();
                        if (target != null) {
                            this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
                        }

                        this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11705_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                    } else {
                        Vec3 pos;
                        BlockHitResult result;
                        if (this.getMiscAnimation() == 4) {
                            // hellFire is called once, at tick 25 of animation 4's 30-tick span.
                            if (this.miscAnimationTicks == 25) {
                                IfritEntity.hellFire(this);
                                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0F, 1.0F);
                            }
                        } else if (this.getMiscAnimation() == 5) {
                            this.m_21573_().m_26573_();
                            // Tick 1 of animation 5 fixes the circle position, using the target's
                            // m_20182_ or else the point hit by a 20-block look ray. It also
                            // clears FLARE_ID so that flareCircle spawns a fresh barrier. Every
                            // later tick goes to flareCircle with the current count.
                            if (this.miscAnimationTicks == 1) {
                                LivingEntity target = this.m_5448_();
                                if (target != null) {
                                    pos = target.m_20182_();
                                } else {
                                    result = SkillHelper.getPlayerPOVHitResult(this.f_19853_, this, ClipContext.Fluid.NONE, 20.0);
                                    pos = result.m_82450_();
                                }

                                this.setFlarePos(pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
                                this.setFlareID(0);
                            } else {
                                this.flareCircle(this.miscAnimationTicks);
                            }
                        } else if (this.getMiscAnimation() == 6) {
                            this.m_21573_().m_26573_();
                            // combust fires once at tick 15 of 30, with shouldAttack as its
                            // filter, so a tamed clone's blast follows the owner rules.
                            if (this.miscAnimationTicks == 15) {
                                IfritEntity.combust(this, this::shouldAttack);
                                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, 1.0F);
                            }
                        }
                    }
                }

                // Example: for animation 1, getAnimationTick gives 15, so work runs on ticks 1 to
                // 16. The reset happens at tick 16, after that tick's work. Animation 5 gives 65,
                // so its ticks run to 66.
                if (this.miscAnimationTicks > this.getAnimationTick(this.getMiscAnimation())) {
                    this.setMiscAnimation(0);
                    this.miscAnimationTicks = 0;
                }

            }
        }
    }

    /**
     * Values not listed, 1 and 2 among them, fall through to 15 ticks.
     */
    private int getAnimationTick(int miscAnimation) {
        int i;
        switch (miscAnimation) {
            case -1:
                i = 200;
                break;
            case 0:
            case 1:
            case 2:
            default:
                i = 15;
                break;
            case 3:
            case 7:
            case 8:
                i = 40;
                break;
            case 4:
            case 6:
                i = 30;
                break;
            case 5:
                i = 65;
        }

        return i;
    }

    /**
     * With FLARE_ID 0 it spawns an orb 4 above the m_146892_ point and stores the orb's id. The
     * orb gets owner offset 4, damage three times attribute f_22281_, 100 burn ticks, explosion
     * radius 4.0 and delay 15. Otherwise, while the stored id names a FlameOrbProjectile with
     * getDelayTick above 0, each call adds 0.1 to its size. Any other entity, or none, clears the
     * id and recurses once; the recursion takes the spawn branch because the id is now 0.
     */
    private void flameOrb() {
        int orbID = this.getFlareID();
        if (orbID == 0) {
            FlameOrbProjectile orb = new FlameOrbProjectile(this.f_19853_, this);
            orb.setDamage((float) ((double) this.m_21133_(Attributes.f_22281_) * 3.0));
            orb.setBurnTicks(100);
            orb.setSpiritAttack(true);
            orb.setMpCost(500.0);
            // The skill is this entity's own FLAME_MANIPULATION instance if it has one, which
            // copySkills can supply from an owner; otherwise it is null.
            orb.setSkill((ManasSkillInstance) SkillAPI.getSkillsFrom(this).getSkill((ManasSkill) ExtraSkills.FLAME_MANIPULATION.get()).orElse(null));
            orb.setExplosionRadius(4.0F);
            orb.m_146884_(this.m_146892_().m_82520_(0.0, 4.0, 0.0));
            orb.setOwnerOffset(new Vec3(0.0, 4.0, 0.0));
            orb.setLookDistance(30.0F);
            orb.setDelayTick(15);
            orb.m_20242_(true);
            this.m_9236_().m_7967_(orb);
            this.setFlareID(orb.m_19879_());
        } else {
            Entity entity = this.m_9236_().m_6815_(orbID);
            if (entity instanceof FlameOrbProjectile) {
                FlameOrbProjectile orb = (FlameOrbProjectile) entity;
                if (orb.getDelayTick() > 0) {
                    orb.setSize(orb.getSize() + 0.1F);
                }
            } else {
                this.setFlareID(0);
                this.flameOrb();
            }
        }

        this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * heldTicks is miscAnimationTicks, passed from tick 2 on. Ticks 2 to 19 only send the
     * flare_circle_circle effect packet at FLARE_POS to trackers and this entity. From tick 20 the
     * barrier is spawned once, and each later tick calls increaseLife(2). Through tick 66 that is
     * 46 calls, adding 92 to its 30 life if it survives. A vanished barrier clears the id, and the
     * next tick spawns a new one.
     */
    private void flareCircle(int heldTicks) {
        BlockPos pos = this.getFlarePos();
        if (heldTicks >= 20) {
            int flareID = this.getFlareID();
            if (flareID == 0) {
                FlareCircleEntity barrier = new FlareCircleEntity((EntityType) TensuraEntityTypes.FLARE_CIRCLE.get(), this.f_19853_);
                barrier.m_5602_(this);
                barrier.setDamage((float) ((double) this.m_21133_(Attributes.f_22281_) * 2.0));
                barrier.setRadius(5.0F);
                barrier.setHeight(7.0F);
                barrier.setLife(30);
                barrier.setHealth(200.0F);
                barrier.m_146884_(new Vec3((double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_()));
                barrier.setMpCost(2000.0);
                barrier.setSkill((ManasSkillInstance) SkillAPI.getSkillsFrom(this).getSkill((ManasSkill) SpiritualMagics.FLARE_CIRCLE.get()).orElse(null));
                this.m_9236_().m_7967_(barrier);
                this.setFlareID(barrier.m_19879_());
            } else {
                Entity entity = this.m_9236_().m_6815_(flareID);
                if (entity instanceof BarrierEntity) {
                    BarrierEntity barrier = (BarrierEntity) entity;
                    barrier.increaseLife(2);
                } else {
                    this.setFlareID(0);
                }
            }

            this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0F, 1.0F);
        } else {
            TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> {
                return this;
            }), new RequestFxSpawningPacket(new ResourceLocation("tensura:flare_circle_circle"), pos, 0.0, 0.0, 0.0, 0, true));
        }

    }

    /**
     * While m_20069_ is true and moving upward, the vertical motion is halved before normal
     * travel; for example, 0.4 upward becomes 0.2. Downward and horizontal motion are untouched.
     */
    public void m_7023_(Vec3 travelVec) {
        if (this.m_20069_() && this.m_20184_().f_82480_ > 0.0) {
            this.m_20256_(this.m_20184_().m_82542_(1.0, 0.5, 1.0));
        }

        super.m_7023_(travelVec);
    }

    /**
     * Beyond 5 from the owner it turns flight on and aims the move control at the owner's y plus
     * owner.m_20206_. Within 5 it stops flying once f_19861_ is set. If still flying, it descends
     * toward getGround below itself; otherwise it paths to the owner on foot.
     */
    public void followEntity(TamableAnimal animal, LivingEntity owner, double followSpeed) {
        if ((double) this.m_20270_(owner) > 5.0) {
            this.setFlying(true);
            this.m_21566_().m_6849_(owner.m_20185_(), owner.m_20186_() + (double) owner.m_20206_(), owner.m_20189_(), followSpeed);
        } else {
            if (this.f_19861_) {
                this.setFlying(false);
            }

            if (this.m_29443_()) {
                BlockPos groundPos = getGround(this, this.m_20183_());
                this.m_21566_().m_6849_((double) groundPos.m_123341_(), (double) groundPos.m_123342_(), (double) groundPos.m_123343_(), followSpeed);
            } else {
                this.m_21573_().m_5624_(owner, followSpeed);
            }
        }

    }

    /**
     * Particles spawn only when the parent call has actually left m_6084_ false, so a cancelled
     * death shows none.
     */
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (!this.m_6084_()) {
            TensuraParticleHelper.addServerParticlesAroundSelf(this, (ParticleOptions) TensuraParticles.RED_FIRE.get());
            TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123796_);
            TensuraParticleHelper.addServerParticlesAroundSelf(this, (ParticleOptions) TensuraParticles.HEAT_EFFECT.get(), 2.0);
            TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123796_, 2.0);
        }
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_11701_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11704_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11703_;
    }

    /**
     * True during the flame orb (3), during casts of 5 and up, or when m_20096_ is true. predicate
     * uses it to choose the grounded idle over idle_fly.
     */
    public boolean shouldStand() {
        if (this.getMiscAnimation() == 3) {
            return true;
        } else if (this.getMiscAnimation() >= 5) {
            return true;
        } else {
            return this.m_20096_();
        }
    }

    /**
     * Branch order gives sleep priority over the -1 training pose, then movement, then idle. The
     * -1 pose also needs m_21825_, so it shows only while that is true.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.m_5803_()) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.sleep", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.m_21825_() && this.getMiscAnimation() == -1) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.idle_train", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (event.isMoving() && this.getMiscAnimation() < 5 && this.getMiscAnimation() != 3) {
            if (this.m_20096_()) {
                if (this.m_21660_()) {
                    event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.run", ILoopType.EDefaultLoopTypes.LOOP));
                } else {
                    event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.walk", ILoopType.EDefaultLoopTypes.LOOP));
                }
            } else {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.fly", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else if (this.shouldStand()) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.idle", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.idle_fly", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    /**
     * It acts only once the controller reports Stopped, meaning the previous one-shot has
     * finished. markNeedsReload is called first, so a repeated value such as two fire bolts in a
     * row can play again. 0 and -1 set nothing here.
     */
    private <E extends IAnimatable> PlayState miscPredicate(AnimationEvent<E> event) {
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            if (this.getMiscAnimation() == 1) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.fire_ball_right", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 2) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.fire_ball_left", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 3) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.fire_ball_massive", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 4) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.fire_wall", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 5) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.flare_circle", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 6) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.burst", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 7 || this.getMiscAnimation() == 8) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.ifrit.summon", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            }
        }

        return PlayState.CONTINUE;
    }

    /**
     * Two controllers run side by side: looping base poses from predicate and one-shot casts from
     * miscPredicate. Both use a 0.0F transition.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
        data.addAnimationController(new AnimationController(this, "miscController", 0.0F, this::miscPredicate));
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    static {
        MISC_ANIMATION = SynchedEntityData.m_135353_(IfritCloneEntity.class, EntityDataSerializers.f_135028_);
        FLYING = SynchedEntityData.m_135353_(IfritCloneEntity.class, EntityDataSerializers.f_135035_);
        FLARE_POS = SynchedEntityData.m_135353_(IfritCloneEntity.class, EntityDataSerializers.f_135038_);
        FLARE_ID = SynchedEntityData.m_135353_(IfritCloneEntity.class, EntityDataSerializers.f_135028_);
    }

    /**
     * Flight movement for the flying pair. It adds a fixed-size push toward the wanted position to
     * the current velocity each tick, instead of following path nodes.
     */
    class IfritMoveControl extends MoveControl {
        private final Mob parentEntity;

        public IfritMoveControl() {
            super(IfritCloneEntity.this);
            this.parentEntity = IfritCloneEntity.this;
        }

        public void m_8126_() {
            // Like the ground control, it ignores updates while the misc animation is 5 or higher,
            // so those casts freeze flight too.
            if (IfritCloneEntity.this.getMiscAnimation() >= 5) {
                return;
            }

            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                Vec3 toTarget = new Vec3(this.f_24975_ - this.parentEntity.m_20185_(), this.f_24976_ - this.parentEntity.m_20186_(), this.f_24977_ - this.parentEntity.m_20189_());
                double distance = toTarget.m_82553_();
                double width = this.parentEntity.m_20191_().m_82309_();
                // toTarget is multiplied by f_24978_ × 0.05 / distance, so the push does not grow
                // with distance. For example, f_24978_ 1.0 and distance 10 give factor 0.005. The
                // velocity then takes the 0.95 factor and loses 0.01 on y each tick.
                Vec3 step = toTarget.m_82490_(this.f_24978_ * 0.05 / distance);
                this.parentEntity.m_20256_(this.parentEntity.m_20184_().m_82549_(step).m_82490_(0.95).m_82520_(0.0, -0.01, 0.0));
                // Within the m_82309_ width it switches to WAIT. Otherwise the heading from step's
                // x and z is converted to degrees (57.295776 is 180/π) and passed to m_14148_ with
                // 8.0.
                if (distance < width) {
                    this.f_24981_ = MoveControl.Operation.WAIT;
                } else if (distance >= width) {
                    float yaw = -((float) Mth.m_14136_(step.f_82479_, step.f_82481_)) * 57.295776F;
                    this.parentEntity.m_146922_(Mth.m_14148_(this.parentEntity.m_146908_(), yaw, 8.0F));
                }
            }

        }
    }

    /**
     * Idle roaming that picks either a flight point steered by the move control or a land point
     * steered by the navigator. The choice is fixed in flightTarget when the goal starts.
     */
    public class WalkGoal extends Goal {
        protected final IfritCloneEntity entity;
        protected double x;
        protected double y;
        protected double z;
        private boolean flightTarget = false;

        public WalkGoal(IfritCloneEntity entity) {
            this.m_7021_(EnumSet.of(Flag.MOVE));
            this.entity = entity;
        }

        public boolean m_8036_() {
            // It roams only with m_20160_ false, no living target, m_20159_ false and m_21827_
            // false. A clone that is not flying proceeds only when m_188503_(30) returns 0, while
            // a flying one skips that roll.
            if (!this.entity.m_20160_() && (this.entity.m_5448_() == null || !this.entity.m_5448_().m_6084_()) && !this.entity.m_20159_() && !this.entity.m_21827_()) {
                if (this.entity.m_217043_().m_188503_(30) != 0 && !this.entity.m_29443_()) {
                    return false;
                } else {
                    if (this.entity.m_20096_()) {
                        this.flightTarget = IfritCloneEntity.this.f_19796_.m_188499_();
                    } else {
                        // In the air it keeps flying only on m_188503_(5) above 0 and only while
                        // timeFlying is under 200. After 200 ticks aloft, every new pick is a
                        // ground one.
                        this.flightTarget = IfritCloneEntity.this.f_19796_.m_188503_(5) > 0 && this.entity.timeFlying < 200;
                    }

                    Vec3 position = this.getPosition();
                    if (position == null) {
                        return false;
                    } else {
                        this.x = position.f_82479_;
                        this.y = position.f_82480_;
                        this.z = position.f_82481_;
                        return true;
                    }
                }
            } else {
                return false;
            }
        }

        public void m_8037_() {
            if (this.flightTarget) {
                this.entity.m_21566_().m_6849_(this.x, this.y, this.z, 1.0);
            } else {
                this.entity.m_21573_().m_26519_(this.x, this.y, this.z, 1.0);
                if (IfritCloneEntity.this.m_29443_() && this.entity.f_19861_) {
                    this.entity.setFlying(false);
                }
            }

            // After more than 10 ticks aloft, f_19861_ ends flight even when heading for a flight
            // point.
            if (IfritCloneEntity.this.m_29443_() && this.entity.f_19861_ && this.entity.timeFlying > 10) {
                this.entity.setFlying(false);
            }

        }

        @Nullable
        protected Vec3 getPosition() {
            Vec3 origin = this.entity.m_20182_();
            if (IfritCloneEntity.this.isOverWater(this.entity)) {
                this.flightTarget = true;
            }

            Vec3 pos = Vec3.m_82512_(this.entity.getWanderPos());
            double distance = (Double) TensuraConfig.INSTANCE.entitiesConfig.tamedWanderRadius.get();
            if (this.entity.isWandering() && this.entity.m_20238_(pos) >= distance * distance) {
                return pos;
            } else {
                if (this.flightTarget) {
                    if (this.entity.timeFlying < 50) {
                        return IfritCloneEntity.this.getBlockInViewAway(this.entity, origin, 0.0F);
                    } else {
                        return IfritCloneEntity.this.getBlockGrounding(this.entity, origin);
                    }
                } else {
                    return LandRandomPos.m_148488_(this.entity, 10, 7);
                }
            }
        }

        /**
         * A flight target holds while flying and m_20275_ to the point exceeds 2.0. A land target
         * holds until the navigator reports done or m_20160_ becomes true.
         */
        public boolean m_8045_() {
            if (this.entity.m_21827_()) {
                return false;
            } else if (this.flightTarget) {
                return this.entity.m_29443_() && this.entity.m_20275_(this.x, this.y, this.z) > 2.0;
            } else {
                return !this.entity.m_21573_().m_26571_() && !this.entity.m_20160_();
            }
        }

        public void m_8056_() {
            if (this.flightTarget) {
                this.entity.setFlying(true);
                this.entity.m_21566_().m_6849_(this.x, this.y, this.z, 1.0);
            } else {
                this.entity.m_21573_().m_26519_(this.x, this.y, this.z, 1.0);
            }

        }

        /**
         * The navigator is stopped so that a ground path does not keep running after another goal
         * takes over.
         */
        public void m_8041_() {
            this.entity.m_21573_().m_26573_();
            super.m_8041_();
        }
    }

    /**
     * Ranged combat that circles the target and picks a cast whenever the cooldown runs out. It
     * runs only without a melee weapon and while not m_21827_.
     */
    static class IfritAttackGoal extends Goal {
        private final IfritCloneEntity ifrit;
        private Vec3 startOrbitFrom;
        private int orbitTime;
        private int maxOrbitTime;
        private int attackCooldown;

        public IfritAttackGoal(IfritCloneEntity entity) {
            this.m_7021_(EnumSet.of(Flag.MOVE));
            this.ifrit = entity;
        }

        public boolean m_8036_() {
            if (this.ifrit.m_21827_()) {
                return false;
            } else if (this.ifrit.usingMeleeWeapon()) {
                return false;
            } else {
                LivingEntity target = this.ifrit.m_5448_();
                if (target != null && target.m_6084_()) {
                    // The orbit centre is taken once here, from the target's m_146892_, and
                    // m_8037_ never updates it. The circle stays where the target was until the
                    // goal restarts.
                    this.startOrbitFrom = target.m_146892_();
                    return true;
                } else {
                    return false;
                }
            }
        }

        public void m_8037_() {
            LivingEntity target = this.ifrit.m_5448_();
            if (target != null && target.m_6084_()) {
                this.ifrit.setFlying(true);
                // orbitTime and attackCooldown advance only while no misc animation plays, so each
                // cast pauses both.
                if (this.orbitTime < this.maxOrbitTime) {
                    if (this.ifrit.getMiscAnimation() == 0) {
                        ++this.orbitTime;
                        --this.attackCooldown;
                    }

                    // zoomIn falls from 1 to 0 over the orbit, so height over the centre goes from
                    // 7 down to 4. Example: maxOrbitTime 150 and orbitTime 75 give zoomIn 0.5 and
                    // height 5.5.
                    float zoomIn = 1.0F - (float) this.orbitTime / (float) this.maxOrbitTime;
                    Vec3 orbitPos = this.orbitAroundPos(15.0F).m_82520_(0.0, (double) (4.0F + zoomIn * 3.0F), 0.0);
                    this.ifrit.m_21573_().m_26519_(orbitPos.f_82479_, orbitPos.f_82480_, orbitPos.f_82481_, 1.2);
                    if (this.isTimeToAttack()) {
                        this.resetAttackCooldown();
                        // The chosen number goes to MISC_ANIMATION, where miscAnimationHandler
                        // casts it and miscPredicate animates it.
                        this.ifrit.setMiscAnimation(this.randomAttack(this.ifrit.m_20270_(target)));
                        this.ifrit.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
                    }
                } else {
                    // At maxOrbitTime the count restarts at 0 with no movement ordered that tick.
                    // The orbit repeats inside the same run of the goal.
                    this.orbitTime = 0;
                }

            }
        }

        public void m_8056_() {
            this.orbitTime = 0;
            // maxOrbitTime is 100 plus m_188503_(80). attackCooldown starts at 0, so the first
            // tick with no misc animation already picks an attack.
            this.maxOrbitTime = 100 + this.ifrit.m_217043_().m_188503_(80);
            this.ifrit.m_21561_(true);
            this.attackCooldown = 0;
        }

        public Vec3 orbitAroundPos(float circleDistance) {
            // angle is toRadians(orbitTime) times 9, so it reaches 2π at orbitTime 40, and the
            // offset of length circleDistance repeats every 40 steps.
            float angle = 3.0F * (float) (Math.toRadians((double) this.orbitTime) * 3.0);
            double extraX = (double) (circleDistance * Mth.m_14031_(angle));
            double extraZ = (double) (circleDistance * Mth.m_14089_(angle));
            return this.startOrbitFrom.m_82520_(extraX, 0.0, extraZ);
        }

        private void resetAttackCooldown() {
            this.attackCooldown = m_183277_(30);
        }

        private boolean isTimeToAttack() {
            return this.attackCooldown <= 0;
        }

        /**
         * Each comparison draws a fresh value, so each threshold applies only after the earlier
         * ones failed. Below 10, a failed combust roll falls through to the below-15 checks.
         * Anything that passes none of the rolls ends as 1 or 2.
         */
        private int randomAttack(double distance) {
            if (distance < 10.0 && (double) this.ifrit.f_19796_.m_188501_() <= 0.2) {
                return 6;
            } else {
                if (distance < 15.0) {
                    if ((double) this.ifrit.f_19796_.m_188501_() <= 0.05) {
                        return 4;
                    }

                    if ((double) this.ifrit.f_19796_.m_188501_() <= 0.1) {
                        return 5;
                    }
                }

                if ((double) this.ifrit.f_19796_.m_188501_() <= 0.4) {
                    return 3;
                } else {
                    return this.ifrit.m_217043_().m_188499_() ? 1 : 2;
                }
            }
        }
    }

    /**
     * Keeps an untamed clone near its closest IfritEntity and lets it take on that IfritEntity's
     * target.
     */
    static class FollowIfritGoal extends Goal {
        private final IfritCloneEntity clone;
        @Nullable
        private IfritEntity ifrit;
        private final double speedModifier;
        private int timeToRecalcPath;

        public FollowIfritGoal(IfritCloneEntity ifritClone, double pSpeedModifier) {
            this.clone = ifritClone;
            this.speedModifier = pSpeedModifier;
        }

        /**
         * Targets that are SalamanderEntity, IfritCloneEntity or IfritEntity do not count, so
         * aggro on an ally does not stop following.
         */
        private boolean hasTarget() {
            if (this.clone.m_5448_() == null) {
                return false;
            } else if (this.clone.m_5448_() instanceof SalamanderEntity) {
                return false;
            } else if (this.clone.m_5448_() instanceof IfritCloneEntity) {
                return false;
            } else {
                return !(this.clone.m_5448_() instanceof IfritEntity);
            }
        }

        public boolean m_8036_() {
            if (this.clone.m_21824_()) {
                return false;
            } else if (!this.clone.m_21523_() && !this.clone.m_20159_()) {
                // The search box is grown by 32 sideways and 16 vertically. On equal distances, <=
                // keeps the later entry.
                List<? extends IfritEntity> list = this.clone.f_19853_.m_45976_(IfritEntity.class, this.clone.m_20191_().m_82377_(32.0, 16.0, 32.0));
                IfritEntity lord = null;
                double closestDistance = Double.MAX_VALUE;

                for (IfritEntity parent : list) {
                    double distance = this.clone.m_20280_(parent);
                    if (distance <= closestDistance) {
                        closestDistance = distance;
                        lord = parent;
                    }
                }

                if (lord == null) {
                    return false;
                } else if (this.hasTarget()) {
                    return false;
                } else if (closestDistance > 256.0) {
                    this.ifrit = lord;
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        public boolean m_8045_() {
            if (this.clone.m_21824_()) {
                return false;
            } else if (!this.clone.m_21523_() && !this.clone.m_20159_()) {
                if (this.hasTarget()) {
                    return false;
                } else if (this.ifrit == null) {
                    return false;
                } else if (!this.ifrit.m_6084_()) {
                    return false;
                } else {
                    double distanceSq = this.clone.m_20280_(this.ifrit);
                    // 49 is 7 squared: the clone keeps following until it is closer than 7.
                    return distanceSq >= 49.0;
                }
            } else {
                return false;
            }
        }

        public void m_8056_() {
            this.timeToRecalcPath = 0;
            if (this.clone.m_5803_()) {
                // A sleeping clone is woken first so that it can move.
                this.clone.setSleeping(false);
            }

        }

        public void m_8041_() {
            this.ifrit = null;
            this.clone.m_21573_().m_26573_();
        }

        public void m_8037_() {
            if (--this.timeToRecalcPath > 0) {
                return;
            }

            if (this.ifrit == null) {
                return;
            }

            // It adopts the IfritEntity's target when its own is missing or allied, the target is
            // not this clone, and m_20270_ to it is at most 30.
            if (this.ifrit.m_5448_() != null && !this.hasTarget() && this.ifrit.m_5448_() != this.clone && this.ifrit.m_5448_().m_20270_(this.clone) <= 30.0F) {
                this.clone.m_6710_(this.ifrit.m_5448_());
            }

            // The path to the IfritEntity is refreshed only when the m_183277_(10) countdown
            // expires, not every tick.
            this.timeToRecalcPath = m_183277_(10);
            this.clone.m_21573_().m_5624_(this.ifrit, this.speedModifier);
        }
    }
}
