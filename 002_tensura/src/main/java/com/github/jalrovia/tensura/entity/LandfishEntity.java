/*
 * Defines a tamable fish mob that moves between water and land, with a moisture meter and a swim
 * timer deciding when it seeks water or leaves it. Each tick it swaps between ground and aquatic
 * movement controls based on m_20072_, drains or refills moisture on the server, and counts down
 * one-shot animations. The ISemiAquatic callbacks shouldEnterWater, shouldLeaveWater and
 * shouldFollow answer from that shared state. The synced variant picks attack effects and whether
 * the fish dries out, and becomes ELDER_GUARDIAN on evolution or lightning; breeding and spawning
 * choose variants by chance and biome. Player interaction covers healing, breeding, growth,
 * moisture refill, taming and commands, and two GeckoLib controllers choose looping and one-shot
 * clips from the entity's state.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.api.entity.ai.FindWaterGoal;
import com.github.jalrovia.tensura.api.entity.ai.LeaveWaterGoal;
import com.github.jalrovia.tensura.api.entity.ai.SemiAquaticFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.ai.SemiAquaticRandomSwimmingGoal;
import com.github.jalrovia.tensura.api.entity.controller.AquaticMoveController;
import com.github.jalrovia.tensura.api.entity.navigator.SemiAquaticNavigator;
import com.github.jalrovia.tensura.api.entity.subclass.IFollower;
import com.github.jalrovia.tensura.api.entity.subclass.IRanking;
import com.github.jalrovia.tensura.api.entity.subclass.ISemiAquatic;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.entity.variant.LandfishVariant;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ForgeEventFactory;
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

public class LandfishEntity extends TensuraTamableEntity implements IAnimatable, ISemiAquatic, IFollower, IRanking {
    /**
     * Synced id of the current one-shot animation: 0 none, 1 slap, 2 eat, 3 jump, as read by
     * miscPredicate; m_8119_ resets it to 0 after getAnimationTick ticks.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(LandfishEntity.class,
            EntityDataSerializers.f_135028_);
    /**
     * Synced rank counter, raised one step at a time by evolve and saved under EvoState.
     */
    private static final EntityDataAccessor<Integer> EVOLUTION_STATE = SynchedEntityData.m_135353_(LandfishEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced variant id, masked to its low 8 bits in both setVariant and getVariant, so only ids 0
     * to 255 round-trip.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(LandfishEntity.class, EntityDataSerializers.f_135028_);
    //Moisture of the landfish, 3000 = very wet, <= 300 = dry and looking for water, <= 0 = taking damage
    private static final EntityDataAccessor<Integer> MOISTNESS_LEVEL = SynchedEntityData.m_135353_(LandfishEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Local counter that is not synced; each side counts it on its own while MISC_ANIMATION is
     * non-zero.
     */
    public int miscAnimationTicks = 0;
    /**
     * Copied from swimProgress at the start of each tick, so the two values together give the
     * change over one tick.
     */
    public float prevSwimProgress;
    /**
     * Moves by one per tick between 0 out of water and 5 in water, so a full change takes five
     * ticks either way.
     */
    public float swimProgress;
    /**
     * Counts up each server tick in water and down out of it, with no bound. Starting at -1000, a
     * fish in water wants to leave once it passes 600, after 1601 ticks, and then needs 1601 ticks
     * out of water to fall back to -1000 and want water again.
     */
    private int swimTimer = -1000;
    /**
     * Records which pair switchNavigator last installed, so m_8119_ rebuilds the controls only
     * when the medium changes.
     */
    private boolean isLandNavigator;

    /**
     * Remembers the bolt already applied, so one bolt that strikes over several ticks upgrades the
     * fish once.
     */
    @Nullable
    private UUID lastLightningBoltUUID;

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Water path types get a zero malus so routes through water are not avoided. The fish starts
     * with the aquatic controls; the first tick swaps to ground controls if m_20072_ is false.
     */
    public LandfishEntity(EntityType<? extends LandfishEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.switchNavigator(false);
        this.f_19793_ = 1.0F;
        this.f_21364_ = 5;
    }

    /**
     * Base attribute set for the type; lightning later adds 10 to the base of the f_22276_ entry,
     * so 16 becomes 26.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22276_, 16.0D).m_22268_(Attributes.f_22279_, 0.20000000298023224D)
                .m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22278_, (double)0.01F).m_22265_();
    }

    /**
     * Goals go into f_21345_ and target goals into f_21346_; a lower number is a higher priority,
     * so sitting, breeding and following the owner are weighed before combat and the water goals.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new BreedGoal(this, 1.2));
        this.f_21345_.m_25352_(2, new SemiAquaticFollowOwnerGoal(this, 1.5, 10.0F, 5.0F, false, false));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.5, false));
        // Priority 4 puts the water search ahead of LeaveWaterGoal at 5.
        this.f_21345_.m_25352_(4, new FindWaterGoal(this));
        this.f_21345_.m_25352_(5, new LeaveWaterGoal(this));
        this.f_21345_.m_25352_(6, new TemptGoal(this, 1.2, Ingredient.m_204132_(TensuraTags.Items.FISHES), false));
        this.f_21345_.m_25352_(7, new SemiAquaticRandomSwimmingGoal(this, 1.2, 30));
        this.f_21345_.m_25352_(8, new TensuraTamableEntity.WanderAroundPosGoal(this, 60, 1, 10, 7));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, (new TensuraTamableEntity.TensuraHurtByTargetGoal(this)).m_26044_());
        // Targets players only when m_21674_ passes for them; shares priority 4 with the Dolphin
        // goal below.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        // The Dolphin and Guardian goals run only while the fish is untamed.
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, Dolphin.class, false, null));
        this.f_21346_.m_25352_(5, new NonTameRandomTargetGoal<>(this, Guardian.class, false, null));
        this.f_21346_.m_25352_(7, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    /**
     * Replaces move control and navigation together so the two always match: ground uses
     * MoveControl with GroundPathNavigation, water uses AquaticMoveController at 1.1 with
     * SemiAquaticNavigator.
     */
    private void switchNavigator(boolean onLand) {
        if (onLand) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.f_19853_);
            this.isLandNavigator = true;
        } else {
            this.f_21342_ = new AquaticMoveController(this, 1.1f);
            this.f_21344_ = new SemiAquaticNavigator(this, this.f_19853_);
            this.isLandNavigator = false;
        }
    }

    /**
     * Defines the four synced values; moisture starts at 3000, the wet maximum.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(EVOLUTION_STATE, 0);
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
        this.f_19804_.m_135372_(MOISTNESS_LEVEL, 3000);
    }

    /**
     * Writes the four synced values plus the local swimTimer; miscAnimationTicks and
     * lastLightningBoltUUID are not saved, so they start fresh after a reload.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128405_("EvoState", this.getCurrentEvolutionState());
        compound.m_128405_("Variant", this.getTypeVariant());
        compound.m_128405_("SwimTimer", this.swimTimer);
        compound.m_128405_("Moistness", this.getMoistnessLevel());
    }

    /**
     * Reads the same keys back; evolution and moisture go through their setters, while misc
     * animation and variant are written to the synced data directly.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
        this.setCurrentEvolutionState(compound.m_128451_("EvoState"));
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, compound.m_128451_("Variant"));
        this.swimTimer = compound.m_128451_("SwimTimer");
        this.setMoistnessLevel(compound.m_128451_("Moistness"));
    }

    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    public void setMiscAnimation(int animation) {
        this.f_19804_.m_135381_(MISC_ANIMATION, animation);
    }

    public LandfishVariant getVariant() {
        return LandfishVariant.byId(this.getTypeVariant() & 255);
    }

    private int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setVariant(LandfishVariant variant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, variant.getId() & 255);
    }

    public int getMoistnessLevel() {
        return this.f_19804_.m_135370_(MOISTNESS_LEVEL);
    }

    public void setMoistnessLevel(int pMoistnessLevel) {
        this.f_19804_.m_135381_(MOISTNESS_LEVEL, pMoistnessLevel);
    }

    /**
     * Dryness overrides everything except m_21827_: at 300 or below the target is dropped so the
     * fish stops fighting and heads for water. Otherwise water is wanted only once swimTimer has
     * fallen to -1000 and shouldLeaveWater is false.
     */
    @Override
    public boolean shouldEnterWater() {
        if (this.getMoistnessLevel() <= 300 && !this.m_21827_()) {
            if (this.m_5448_() != null) this.m_6710_(null);
            return true;
        } else return !this.shouldLeaveWater() && this.swimTimer <= -1000;
    }

    /**
     * Leaves to chase a target that is out of water, or after more than 600 net ticks in water.
     */
    @Override
    public boolean shouldLeaveWater() {
        if (this.m_5448_() != null && !this.m_5448_().m_20069_()) return true;
        return this.swimTimer > 600;
    }

    @Override
    public boolean shouldStopMoving() {
        return this.m_21827_();
    }

    @Override
    public int getWaterSearchRange() {
        return 45;
    }

    /**
     * Only water is excluded here, so the fish is not pushed by water but is by any other fluid
     * type; canDrownInFluidType below follows the same rule.
     */
    @Override
    public boolean isPushedByFluid(FluidType type) {
        return type != ForgeMod.WATER_TYPE.get();
    }

    @Override
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        return type != ForgeMod.WATER_TYPE.get();
    }

    /**
     * Follows the owner only when not m_21827_, not wandering, without a live target, and moist at
     * 300 or above; at exactly 300 both this and the dryness branch of shouldEnterWater hold.
     */
    @Override
    public boolean shouldFollow() {
        return !this.m_21827_() && !this.isWandering() && (this.m_5448_() == null || !this.m_5448_().m_6084_()) && this.getMoistnessLevel() >= 300;
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        boolean hit = super.m_7327_(pEntity);
        if (hit) {
            // Starts the slap only when no one-shot is playing, so a hit never cuts short eating
            // or jumping.
            if (this.getMiscAnimation() == 0) this.setMiscAnimation(1);
            // m_188503_(4) yields 0 to 3, so an effect lands on one hit in four, and only on
            // living targets; variants other than the two below add none.
            if (this.m_217043_().m_188503_(4) == 1 && pEntity instanceof LivingEntity target) {
                switch (this.getVariant()) {
                    // After the effect come duration in ticks, amplifier, and the ambient, visible
                    // and icon flags: 100 ticks for PUFFER and 400 for ELDER_GUARDIAN, both at
                    // amplifier 1.
                    case PUFFER -> target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 1, false, false, true), this);
                    case ELDER_GUARDIAN ->
                            target.m_147207_(new MobEffectInstance(MobEffects.f_19599_, 400, 1, false, false, true), this);
                }
            }
        }
        return hit;
    }

    @Override
    public int getCurrentEvolutionState() {
        return this.f_19804_.m_135370_(EVOLUTION_STATE);
    }

    @Override
    public void setCurrentEvolutionState(int state) {
        this.f_19804_.m_135381_(EVOLUTION_STATE, state);
    }

    /**
     * Raises the state by one up to getMaxEvolutionState, and a GUARDIAN also becomes
     * ELDER_GUARDIAN while other variants keep theirs. At the maximum nothing changes.
     */
    @Override
    public void evolve() {
        int current = this.getCurrentEvolutionState();
        if (current < this.getMaxEvolutionState()) {
            this.setCurrentEvolutionState(current + 1);
            if (this.getVariant().equals(LandfishVariant.GUARDIAN)) this.setVariant(LandfishVariant.ELDER_GUARDIAN);
        }
    }

    /**
     * Only a GUARDIAN reacts; once upgraded it is ELDER_GUARDIAN, so later bolts also return at
     * the first check.
     */
    @Override
    public void m_8038_(ServerLevel pLevel, LightningBolt pLightning) {
        if (!this.getVariant().equals(LandfishVariant.GUARDIAN)) return;
        UUID uuid = pLightning.m_20148_();
        if (!uuid.equals(this.lastLightningBoltUUID)) {
            this.setVariant(LandfishVariant.ELDER_GUARDIAN);
            AttributeInstance health = this.m_21051_(Attributes.f_22276_);
            // Changes the attribute's base value rather than adding a modifier; from the default
            // 16 this gives 26.
            if (health != null) health.m_22100_(health.m_22115_() + 10.0D);
            // Runs after the base change so that m_21233_() already reflects the new value.
            this.m_5634_(this.m_21233_());
            this.lastLightningBoltUUID = uuid;
            this.m_5496_(SoundEvents.f_11880_, 2.0F, 1.0F);
        }
    }

    /**
     * Variants with id 5 or more never dry out, and the rest are spared while the m_19608_ effect
     * is active. Every id randomVariant can give from its bound of 5 (0 to 4) is water-dependent.
     */
    private boolean needWater() {
        if (this.getVariant().getId() >= 5) return false;
        return !this.m_21023_(MobEffects.f_19608_);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.prevSwimProgress = this.swimProgress;
        // m_20072_ decides the medium each tick, and the controls are swapped only when it differs
        // from isLandNavigator.
        boolean ground = !this.m_20072_();
        if (!ground && this.isLandNavigator) this.switchNavigator(false);
        if (ground && !this.isLandNavigator) this.switchNavigator(true);
        if (ground && this.swimProgress > 0.0F) --this.swimProgress;

        if (!ground && this.swimProgress < 5.0F) ++this.swimProgress;

        // Moisture and swimTimer change only on the server; the client receives moisture through
        // the synced data.
        if (!this.f_19853_.f_46443_) {
            if (this.m_20071_()) {
                // m_20071_ refills moisture straight to 3000 rather than gradually.
                this.setMoistnessLevel(3000);
            } else if (this.needWater()) {
                // Loses 1 per tick: from 3000 it reaches 300, where shouldEnterWater starts
                // seeking water, after 2700 ticks and 0 after 3000; from then on it takes 1 damage
                // every tick while still dry and keeps going negative.
                this.setMoistnessLevel(this.getMoistnessLevel() - 1);
                if (this.getMoistnessLevel() <= 0) this.m_6469_(DamageSource.f_19324_, 1.0F);
            }

            // Counts with m_20069_, a different test from the m_20072_ used for the controls.
            if (this.m_20069_()) ++this.swimTimer;
            else --this.swimTimer;
        } else if (this.m_20069_() && this.m_20184_().m_82556_() > 0.01D) {
            Vec3 look = this.m_20252_(0.0F);
            float offsetX = Mth.m_14089_(this.m_146908_() * 0.017453292F) * 0.3F;
            float offsetZ = Mth.m_14031_(this.m_146908_() * 0.017453292F) * 0.3F;
            // The random float lies in [0, 1), so spread lies in (0.5, 1.2] and sets how far back
            // along the look vector the particles appear.
            float spread = 1.2F - this.f_19796_.m_188501_() * 0.7F;

            // Each pass places one particle on each side, mirrored by the offsets, so two passes
            // give four particles per tick.
            for(int particle = 0; particle < 2; ++particle) {
                this.f_19853_.m_7106_(ParticleTypes.f_123776_, this.m_20185_() - look.f_82479_ * (double)spread + (double)offsetX, this.m_20186_() - look.f_82480_, this.m_20189_() - look.f_82481_ * (double)spread + (double)offsetZ, 0.0D, 0.0D, 0.0D);
                this.f_19853_.m_7106_(ParticleTypes.f_123776_, this.m_20185_() - look.f_82479_ * (double)spread - (double)offsetX, this.m_20186_() - look.f_82480_, this.m_20189_() - look.f_82481_ * (double)spread - (double)offsetZ, 0.0D, 0.0D, 0.0D);
            }
        }

        // Runs on both sides; when the count reaches the length from getAnimationTick the id
        // returns to 0, so an eat (2) clears after 31 ticks.
        if (this.getMiscAnimation() != 0) {
            ++this.miscAnimationTicks;
            if (this.miscAnimationTicks >= this.getAnimationTick(this.getMiscAnimation())) {
                this.setMiscAnimation(0);
                this.miscAnimationTicks = 0;
            }
        }
    }

    /**
     * Lengths per id: slap 9, eat 31, and anything else, jump included, 10.
     */
    private int getAnimationTick(int miscAnimation) {
        return switch (miscAnimation) {
            case 1 -> 9;
            case 2 -> 31;
            default -> 10;
        };
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // The custom water movement runs only when m_6142_ holds and the fish is in water;
        // otherwise vanilla travel is used.
        if (this.m_6142_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Multiplying velocity by 0.9 each tick keeps speed from building up: a speed of 1.0
            // falls to about 0.35 after 10 ticks without new input.
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            // Without a target the fish sinks slowly, with 0.005 added downward per tick; with a
            // target no sinking is added.
            if (this.m_5448_() == null) this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
        } else super.m_7023_(travelVector);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11758_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11761_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11759_;
    }

    @Override
    public void m_27563_(ServerLevel pLevel, Animal pMate) {
        super.m_27563_(pLevel, pMate);
        // The jump animation is set after the inherited breeding logic has run.
        this.setMiscAnimation(3);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        LandfishEntity fish = TensuraEntityTypes.LANDFISH.get().m_20615_(pLevel);
        // Returns null when the entity type gives no instance.
        if (fish == null) return null;
        else {
            // The baby inherits this parent's owner, and m_7105_(true), only when this parent has
            // one; the other parent's owner is not checked.
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                fish.m_21816_(uuid);
                fish.m_7105_(true);
            }

            LandfishVariant variant;
            // Roll 0 to 8: 0 to 2 copy this parent (3 in 9), 3 to 5 copy the other parent when it
            // is a LandfishEntity, and the rest pick from randomVariant at this parent's position,
            // so with a non-landfish partner 6 of 9 rolls are random.
            int chance = this.f_19796_.m_188503_(9);
            if (chance < 3) variant = this.getVariant();
            else if (chance < 6 && pOtherParent instanceof LandfishEntity) variant = ((LandfishEntity) pOtherParent).getVariant();
            else variant = this.randomVariant(pLevel);

            fish.setVariant(variant);
            return fish;
        }
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        // Cooked fish serve for healing, breeding and growth, while raw FISHES serve for taming
        // and tempting.
        return pStack.m_204117_(TensuraTags.Items.COOKED_FISHES);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Cases are checked in order: healing potions go straight to super, then cooked fish, then
        // the f_42447_ item, then taming and commands.
        if (itemstack.m_41720_() instanceof HealingPotionItem) return super.m_6071_(player, hand);
        else if (this.m_6898_(itemstack)) {
            // Healing comes first: a hurt fish always eats, and breeding or growth is offered only
            // at full m_21223_.
            if (this.m_21223_() < this.m_21233_()) {
                if (!player.m_7500_()) itemstack.m_41774_(1);

                this.m_5634_(3.0F);
                this.setMiscAnimation(2);
                this.m_9236_().m_6269_(null, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            }

            int age = this.m_146764_();
            // Breeding needs the server side, age 0 and m_5957_; on the client this branch is
            // skipped and the code below answers.
            if (!this.f_19853_.m_5776_() && age == 0 && this.m_5957_()) {
                this.m_142075_(player, hand, itemstack);
                this.m_27595_(player);
                this.setMiscAnimation(1);
                return InteractionResult.SUCCESS;
            }

            if (this.m_6162_()) {
                this.m_142075_(player, hand, itemstack);
                this.m_146740_(m_216967_(-age), true);
                this.setMiscAnimation(2);
                this.m_9236_().m_6269_(player, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        } else if (itemstack.m_150930_(Items.f_42447_)) {
            if (!player.m_7500_()) itemstack.m_41774_(1);

            if (this.m_21223_() < this.m_21233_()) this.m_5634_(2.0F);

            this.setMoistnessLevel(3000);
            this.setMiscAnimation(3);
            // One roll in five only plays a sound; the other four give the player a new f_42446_
            // stack, dropped when m_36356_ fails.
            if (this.f_19796_.m_188503_(5) == 0) this.m_9236_().m_6269_(null, this, SoundEvents.f_12018_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            else {
                ItemStack stack = new ItemStack(Items.f_42446_);
                if (!player.m_36356_(stack)) player.m_36176_(stack, false);

                this.m_9236_().m_6269_(null, this, SoundEvents.f_11911_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            }

            return InteractionResult.SUCCESS;
        }

        // Cooked fish that a fish at full m_21223_ can neither breed nor grow from arrives here
        // unused.
        if (this.f_19853_.f_46443_) {
            // The client can't roll the taming chance, so it answers CONSUME for any case the
            // server might act on and PASS otherwise.
            boolean willConsume = this.m_21830_(player) || this.m_21824_() || itemstack.m_204117_(TensuraTags.Items.FISHES);
            return willConsume ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else {
            if (this.m_21824_()) {
                // Commands only when super did nothing (m_19077_ false), the player passes
                // m_21830_, and the fish is not m_6162_.
                if (!super.m_6071_(player, hand).m_19077_() && this.m_21830_(player) && !this.m_6162_()) {
                    this.commanding(player);
                    return InteractionResult.SUCCESS;
                } else return InteractionResult.PASS;
            } else if (itemstack.m_204117_(TensuraTags.Items.FISHES)) {
                if (!player.m_7500_()) itemstack.m_41774_(1);

                // Roll 0 of 0 to 2 tames, one in three, and only if onAnimalTame is not cancelled;
                // the fish then drops its path and target and sits via m_21839_(true). Entity
                // event 7 is broadcast on success and 6 on failure.
                if (this.f_19796_.m_188503_(3) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                    this.setMiscAnimation(3);
                    this.m_21828_(player);
                    this.f_21344_.m_26573_();
                    this.m_6710_(null);
                    this.m_21839_(true);
                    this.f_19853_.m_7605_(this, (byte)7);
                } else this.f_19853_.m_7605_(this, (byte)6);

                // Returns SUCCESS on either roll, so a failed attempt still uses up the fish.
                return InteractionResult.SUCCESS;
            } else return super.m_6071_(player, hand);
        }
    }

    // Spawns up to 13 blocks below sea level, with water below and water above
    public static boolean checkLandfishSpawnRules(EntityType<LandfishEntity> fish, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // With m_5736_ at 63 the bottom is 50, so y from 50 to 63 passes, both ends inclusive; the
        // fluid below and the block above are checked next.
        int top = pLevel.m_5736_();
        int bottom = top - 13;

        return pPos.m_123342_() >= bottom && pPos.m_123342_() <= top && pLevel.m_6425_(pPos.m_7495_()).m_205070_(FluidTags.f_13131_) && pLevel.m_8055_(pPos.m_7494_()).m_60713_(Blocks.f_49990_);
    }

    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // The config roll is tested first and short-circuits, so the inherited check runs only
        // when the roll passes.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.landfishSpawnRate.get(), this.m_217043_(), pSpawnReason) && super.m_5545_(pLevel, pSpawnReason);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Chooses the variant from the biome at the spawn position before the inherited setup
        // runs.
        this.setVariant(this.randomVariant(pLevel));
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    private LandfishVariant randomVariant(ServerLevelAccessor pLevel) {
        // Bound 8 (ids 0 to 7) for f_207602_ biomes, 7 (0 to 6) for f_207603_ ones, else 5 (0 to
        // 4); the first tag is tested first, so a biome in both uses 8.
        if (pLevel.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_207602_)) return LandfishVariant.byId(this.m_217043_().m_188503_(8));
        else if (pLevel.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_207603_)) return LandfishVariant.byId(this.m_217043_().m_188503_(7));
        return LandfishVariant.byId(this.m_217043_().m_188503_(5));
    }

    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        // Picks the looping base clip: movement first, then fluid, then m_21825_, then a hurt look
        // below a quarter of m_21233_; with m_21233_ at 16, m_21223_ under 4 uses the hurt clips.
        if (event.isMoving()) {
            if (this.isInFluidType()) event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.landfish.swim", ILoopType.EDefaultLoopTypes.LOOP));
            else if (this.m_21223_() < this.m_21233_() / 4.0F)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.landfish.walk_hurt", ILoopType.EDefaultLoopTypes.LOOP));
            else event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.landfish.walk", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.isInFluidType())
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.landfish.idle_swim", ILoopType.EDefaultLoopTypes.LOOP));
        else if (this.m_21825_())
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.landfish.stay", ILoopType.EDefaultLoopTypes.LOOP));
        else if (this.m_21223_() < this.m_21233_() / 4.0F)
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.landfish.idle_hurt", ILoopType.EDefaultLoopTypes.LOOP));
        else event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.landfish.idle", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable>PlayState miscPredicate(AnimationEvent<E> event) {
        // Starts a new clip only once the last one has stopped, and markNeedsReload lets the same
        // one-shot replay. For id 0, or 2 while m_21825_ holds, nothing is set.
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            if (this.getMiscAnimation() == 1)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.landfish.slap", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            else if (this.getMiscAnimation() == 2 && !this.m_21825_())
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.landfish.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            else if (this.getMiscAnimation() == 3)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.landfish.jump", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Both controllers run at once with a transition of 0: one plays the looping body clip,
        // the other the one-shots driven by MISC_ANIMATION.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
        data.addAnimationController(new AnimationController(this, "miscController", 0, this::miscPredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
