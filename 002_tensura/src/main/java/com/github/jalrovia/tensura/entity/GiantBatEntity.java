/*
 * Defines a tamable giant bat that walks, flies or hangs upside down beneath a block, can carry a
 * 27-slot chest and is animated through two GeckoLib controllers. Three synced values (hanging,
 * chested and a one-shot misc animation code) are written by the AI goals, interaction and tick
 * code and read by the size, animation and save code. handleFlying swaps the movement controller
 * and navigator through switchNavigator whenever flight mode changes. The attack goal bites and
 * then circles the bite spot, and while circling it can charge and fire an ultrasonic wave that
 * hits everything along a line to the target. Spawn checks and the spawn-time pose decide whether
 * a low natural spawn starts out flying or hanging.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.api.entity.ai.FlyingFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.navigator.NoSpinFlightPathNavigator;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.FLyingTamableEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;
import com.github.jalrovia.tensura.util.damage.TensuraEntityDamageSource;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;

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

public class GiantBatEntity extends FLyingTamableEntity implements IAnimatable {
    /**
     * Misc animation codes: 0 is none, 1 plays the bite animation and 2 plays the sonic attack
     * animation, as chosen in playOncePredicate.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(GiantBatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> HANGING = SynchedEntityData.m_135353_(GiantBatEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CHESTED = SynchedEntityData.m_135353_(GiantBatEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Cached result of canHangFrom for the block above the head, refreshed only when the tick code
     * rechecks instead of every tick.
     */
    private boolean validHangingPos = false;
    /**
     * Countdown to the next hanging recheck, reset to a random 5 to 9 ticks after each check.
     */
    private int checkHangingTime;
    private BlockPos prevHangPos;
    /**
     * Consecutive server ticks spent hanging; the tick code sets it back to 0 as soon as the bat
     * is not hanging.
     */
    public int timeHanging = 0;
    /**
     * Ticks the bat must stay grounded. It counts down each tick, handleFlying lands the bat while
     * it is positive, and the attack, hang and flight goals all yield to it.
     */
    public int stayGround = 0;
    /**
     * 27-slot storage created by initInventory; slots 3 to 17 are dropped when the chest is taken
     * off.
     */
    public SimpleContainer inventory;
    public MenuProvider inventoryMenu;
    /**
     * Set by setChested and cleared by the tick code once it has emptied the chest slots, so the
     * drop runs once per change rather than every tick.
     */
    private boolean hasChestVarChanged = false;
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Starts on the ground navigator. initInventory runs here so the container exists before any
     * saved data is loaded into it.
     */
    public GiantBatEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
        super(type, worldIn);
        this.switchNavigator(true);
        this.f_21364_ = 30;
        this.initInventory();
    }

    /**
     * Starts from the base monster attributes. The f_22281_ value of 8 is the one the attack goal
     * deals as bite damage and ultrasonicWave multiplies by 1.5. The f_22278_ value of 0.8 is what
     * ultrasonicWave subtracts from 1 to scale knockback on other mobs.
     */
    public static AttributeSupplier setAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 45.0D).m_22268_(Attributes.f_22281_, 8.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22279_, (double)0.3F).m_22268_(Attributes.f_22278_, 0.8D).m_22265_();
    }

    /**
     * Lower priority numbers win when goals share flags. Movement goals come first, then the
     * target goals in order: retaliation for the owner, retaliation for the bat itself, then
     * players, villagers and tagged prey animals.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        // Follows the owner in the air, starting at 10 blocks away and stopping at 4. On start it
        // drops the bat off its hanging spot so it can actually fly after the owner.
        this.f_21345_.m_25352_(2, new FlyingFollowOwnerGoal(this, 1.0, 10.0F, 4.0F, true, false) {
            public void m_8056_() {
                super.m_8056_();
                if (!GiantBatEntity.this.isHanging()) return;
                GiantBatEntity.this.setHanging(false);
                GiantBatEntity.this.setFlying(true);
            }
        });
        this.f_21345_.m_25352_(3, new GiantBatEntity.GiantBatAttackGoal(this));
        this.f_21345_.m_25352_(4, new GiantBatEntity.GiantBatRandomWanderGoal(this));
        this.f_21345_.m_25352_(4, new GiantBatEntity.BatFlyAndHangGoal(this));
        this.f_21345_.m_25352_(4, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, (new TensuraTamableEntity.TensuraHurtByTargetGoal(this)).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(3, new GiantBatEntity.BatTargetEntitiesGoal<>(this, Player.class, false, null));
        this.f_21346_.m_25352_(4, new GiantBatEntity.BatTargetEntitiesGoal<>(this, Villager.class, false, null));
        // Only animals whose type carries the ANIMAL_PREY tag are chosen as targets.
        this.f_21346_.m_25352_(5, new GiantBatEntity.BatTargetEntitiesGoal<>(this, Animal.class, false, (target) ->
                target.m_6095_().m_204039_(TensuraTags.EntityTypes.ANIMAL_PREY)));
        this.f_21346_.m_25352_(6, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * Installs either the walking pair (plain MoveControl and ground navigation) or the flying
     * pair (BatMoveControl and the flight navigator). wasFlying records which pair is active, so
     * handleFlying only swaps when the mode really changes.
     */
    protected void switchNavigator(boolean onLand) {
        if (onLand) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.f_19853_);
            this.wasFlying = false;
        } else {
            this.f_21342_ = new GiantBatEntity.BatMoveControl();
            this.f_21344_ = new NoSpinFlightPathNavigator(this, this.f_19853_);
            this.wasFlying = true;
        }
    }

    /**
     * Registers the three synced entries with their defaults; they have to exist before any getter
     * or setter reads them.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HANGING, false);
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(CHESTED, false);
    }

    /**
     * Writes only non-empty slots, each tagged with its slot index stored as a byte, so the list
     * length equals the number of filled slots.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("Hanging", this.isHanging());
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128379_("Chested", this.isChested());
        if (this.inventory != null) {
            ListTag listTag = new ListTag();

            for (int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.m_128344_("Slot", (byte) i);
                    itemstack.m_41739_(itemTag);
                    listTag.add(itemTag);
                }
            }

            compound.m_128365_("Items", listTag);
        }
    }

    /**
     * The hanging and misc values are written straight to synced data, so the setMiscAnimation
     * guard does not block a saved value. setChested also raises hasChestVarChanged, which makes
     * the next tick drop slots 3 to 17 if the saved chest flag is false.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(HANGING, compound.m_128471_("Hanging"));
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
        this.setChested(compound.m_128471_("Chested"));
        if (this.inventory != null) {
            // Type 10 asks for a list of compound tags. initInventory then rebuilds the container,
            // keeping copies of current items, before saved items overwrite their slots.
            ListTag listTag = compound.m_128437_("Items", 10);
            this.initInventory();

            for (int i = 0; i < listTag.size(); ++i) {
                CompoundTag itemTag = listTag.m_128728_(i);
                // Masking with 255 turns the signed stored byte back into an index from 0 to 255;
                // for example, a stored byte of -1 would read as 255.
                int j = itemTag.m_128445_("Slot") & 255;
                this.inventory.m_6836_(j, ItemStack.m_41712_(itemTag));
            }
        } else {
            ListTag listTag = compound.m_128437_("Items", 10);
            this.initInventory();

            for (int i = 0; i < listTag.size(); ++i) {
                CompoundTag itemTag = listTag.m_128728_(i);
                int j = itemTag.m_128445_("Slot") & 255;
                this.initInventory();
                this.inventory.m_6836_(j, ItemStack.m_41712_(itemTag));
            }
        }
    }

    /**
     * Reads the synced hanging flag. It is written on the server and read on both sides by the
     * size and animation code.
     */
    public boolean isHanging() {
        return (Boolean)this.f_19804_.m_135370_(HANGING);
    }

    public void setHanging(boolean hanging) {
        this.f_19804_.m_135381_(HANGING, hanging);
    }

    public int getMiscAnimation() {
        return (Integer)this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    public void setMiscAnimation(int animation) {
        // A running misc animation can only be replaced by resetting it to 0
        if (this.getMiscAnimation() != 0 && animation != 0) return;
        this.f_19804_.m_135381_(MISC_ANIMATION, animation);
    }

    public boolean isChested() {
        return (Boolean)this.f_19804_.m_135370_(CHESTED);
    }

    /**
     * Raising hasChestVarChanged here is what lets the tick code notice that the chest was
     * removed.
     */
    public void setChested(boolean chested) {
        this.f_19804_.m_135381_(CHESTED, chested);
        this.hasChestVarChanged = true;
    }

    /**
     * Recomputes the bounding box when HANGING or the inherited f_21798_ entry changes, because
     * m_6972_ enlarges the size while hanging or while m_21825_ holds.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (f_21798_.equals(key) || HANGING.equals(key)) this.m_6210_();
        super.m_7350_(key);
    }

    /**
     * A spot is usable only if the two blocks below pos are air, leaving room for the body, and
     * the downward face of the block at pos is sturdy enough to hang from.
     */
    public boolean canHangFrom(BlockPos pos, BlockState state) {
        if (!this.f_19853_.m_46859_(pos.m_7495_())) return false;
        if (!this.f_19853_.m_46859_(pos.m_6625_(2))) return false;
        return state.m_60783_(this.f_19853_, pos, Direction.DOWN);
    }

    /**
     * Gives the block just above the head. Adding 0.1 to the top of the box before flooring pushes
     * a box top of 64.95 into block 65, while a box top of 64.5 stays in block 64.
     */
    public BlockPos posAbove() {
        return new BlockPos(Mth.m_14107_(this.m_20185_()), Mth.m_14107_(this.m_20191_().f_82292_ + 0.10000000149011612), Mth.m_14107_(this.m_20189_()));
    }

    /**
     * The offspring inherits the parent's owner UUID and tamed state when the parent has an owner;
     * otherwise it is returned untamed. A null from the entity type is passed straight through.
     */
    public GiantBatEntity getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        GiantBatEntity bat = (GiantBatEntity)((EntityType)TensuraEntityTypes.GIANT_BAT.get()).m_20615_(level);
        if (bat == null) return null;
        UUID uuid = this.m_21805_();
        if (uuid != null) {
            bat.m_21816_(uuid);
            bat.m_7105_(true);
        }

        return bat;
    }

    /**
     * Inflates the box by 3 on every side, or by 1.5 when m_6162_ holds.
     */
    public AABB m_6921_() {
        double scale = this.m_6162_() ? (double)1.5F : (double)3.0F;
        return this.m_20191_().m_82377_(scale, scale, scale);
    }

    /**
     * Keeps the width and multiplies the height by 1.5 when the bat hangs or m_21825_ holds; for
     * example, a 2-block-tall box becomes 3 blocks tall.
     */
    public EntityDimensions m_6972_(Pose pPose) {
        EntityDimensions dimensions = super.m_6972_(pPose);
        return !this.m_21825_() && !this.isHanging() ? dimensions : dimensions.m_20390_(1.0F, 1.5F);
    }

    /**
     * The hanging upkeep runs only on the server. Besides the countdown, a 10 percent chance on
     * each tick and a change of the head block also force a fresh canHangFrom check.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_) {
            if (this.isHanging()) {
                BlockPos above = this.posAbove();
                if (this.checkHangingTime-- < 0 || this.f_19796_.m_188501_() < 0.1F || this.prevHangPos != above) {
                    this.validHangingPos = this.canHangFrom(above, this.f_19853_.m_8055_(above));
                    this.checkHangingTime = 5 + this.f_19796_.m_188503_(5);
                    this.prevHangPos = above;
                }

                if (this.validHangingPos) {
                    // Keeps the bat pressed to the ceiling. Horizontal speed is cut to a tenth and
                    // vertical speed to 0.3 of its value, then 0.08 is added upward; a falling
                    // speed of -0.08 becomes -0.024 + 0.08 = 0.056.
                    this.m_20256_(this.m_20184_().m_82542_((double)0.1F, (double)0.3F, (double)0.1F).m_82520_(0.0, 0.08, 0.0));
                } else {
                    // Once the block above can no longer be hung from, the bat falls back to
                    // flying rather than staying stuck in the hanging state.
                    this.setHanging(false);
                    this.setFlying(true);
                }

                ++this.timeHanging;
            } else {
                this.timeHanging = 0;
                this.validHangingPos = false;
                this.prevHangPos = null;
            }
        }

        // Only slots 3 to 17 are emptied. Items spawn only on the server, but the slots are
        // cleared on both sides so the two stay consistent.
        if (this.hasChestVarChanged && this.inventory != null && !this.isChested()) {
            for (int i = 3; i < 18; ++i) {
                if (!this.inventory.m_8020_(i).m_41619_()) {
                    if (!this.f_19853_.f_46443_) {
                        this.m_5552_(this.inventory.m_8020_(i), 1.0F);
                    }

                    this.inventory.m_8016_(i);
                }
            }

            this.hasChestVarChanged = false;
        }

        if (this.stayGround > 0) --this.stayGround;

        // miscAnimationTicks is compared before it is increased. With a limit of 15 the reset
        // happens on the 17th tick (counter 16), and the sonic code 2 uses a limit of 24 and
        // resets on the 26th tick.
        if (this.getMiscAnimation() != 0) {
            int stop = this.getMiscAnimation() == 2 ? 24 : 15;
            if (this.miscAnimationTicks++ > stop) {
                this.setMiscAnimation(0);
                this.miscAnimationTicks = 0;
            }
        }

    }

    /**
     * Runs only on the server. While flying it turns gravity off and plays the flap sound whenever
     * timeFlying is a multiple of 10, starting with the first tick. It forces a landing while
     * stayGround is positive or m_21827_ holds.
     */
    protected void handleFlying() {
        if (!this.f_19853_.m_5776_()) {
            if (this.m_29443_()) {
                if (this.timeFlying % 10 == 0) this.m_216990_(SoundEvents.f_12230_);
                ++this.timeFlying;
                this.m_20242_(true);
                if (!this.wasFlying) this.switchNavigator(false);
                if (this.stayGround > 0 || this.m_21827_()) this.setFlying(false);
            } else {
                this.timeFlying = 0;
                this.m_20242_(false);
                if (this.wasFlying) this.switchNavigator(true);
            }
        }
    }

    /**
     * True only when the skill storage holds the ULTRASONIC_WAVES intrinsic skill; the attack goal
     * checks this before charging a wave.
     */
    public boolean hasUltrasonicWave() {
        return SkillAPI.getSkillsFrom(this).getSkill((ManasSkill) IntrinsicSkills.ULTRASONIC_WAVES.get()).isPresent();
    }

    /**
     * Must run on the server, because the level is cast to ServerLevel for the particles. The
     * sound is played at the bat's feet, while the beam starts at eye height.
     */
    public void ultrasonicWave(LivingEntity target) {
        Level level = this.m_9236_();
        Vec3 targetPos = target.m_146892_();
        Vec3 source = this.m_20182_().m_82520_((double)0.0F, (double)this.m_20192_(), (double)0.0F);
        Vec3 sourceToTarget = targetPos.m_82546_(source);
        Vec3 normalizes = sourceToTarget.m_82541_();
        level.m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 5.0F, 1.0F);

        // Steps one block at a time from the eyes toward the target's eyes, stopping before the
        // floored distance. At a distance of 10.4 the steps are 1 through 9, so the last particle
        // is about one block short of the target.
        for(int particleIndex = 1; particleIndex < Mth.m_14107_(sourceToTarget.m_82553_()); ++particleIndex) {
            Vec3 particlePos = source.m_82549_(normalizes.m_82490_(particleIndex));
            ((ServerLevel)level).m_8767_(ParticleTypes.f_235902_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, (double)0.0F, 0.0, 0.0, (double)0.0F);
            // Each step checks the block containing that point, grown by 2 in every direction, and
            // hits every living entity in it except the bat itself.
            AABB aabb = (new AABB(new BlockPos(particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_))).m_82400_((double)2.0F);
            List<LivingEntity> list = level.m_6443_(LivingEntity.class, aabb, (living) -> !living.m_7306_(this));
            if (!list.isEmpty()) {
                for(LivingEntity living : list) {
                    DamageSource damagesource = (new TensuraEntityDamageSource("sonic_boom", this)).setMpCost((double)30.0F).setSkill(SkillUtils.getSkillOrNull(this, (ManasSkill)IntrinsicSkills.ULTRASONIC_WAVES.get())).m_19389_();
                    // Damage is 1.5 times the bat's f_22281_ attribute, so the default 8 gives 12.
                    // The damage source also carries an MP cost of 30 and the bat's
                    // ULTRASONIC_WAVES skill, or null if the bat lacks it.
                    living.m_6469_(damagesource, (float)this.m_21133_(Attributes.f_22281_) * 1.5F);
                    // Knockback follows the bat's view direction with strength 0.2 times (1 minus
                    // the target's f_22278_). A value of 0.8 gives 0.04, and 1 or more gives zero,
                    // which the length check then skips.
                    double resistance = Math.max(0.0, (double)1.0F - living.m_21133_(Attributes.f_22278_));
                    Vec3 knockback = this.m_20252_(1.0F).m_82541_().m_82490_((double)2.0F * resistance * (double)0.1F);
                    if (knockback.m_82556_() > (double)0.0F) {
                        living.m_5997_(knockback.f_82479_, knockback.f_82480_, knockback.f_82481_);
                    }
                }
            }
        }

    }

    /**
     * Healing potions go to the parent handler first and food is tried next. Any other item, on
     * the client, only reports CONSUME to the owner or for a tamed bat, leaving the real decision
     * to the server.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_41720_() instanceof HealingPotionItem) return super.m_6071_(player, hand);
        InteractionResult eating = this.handleEating(player, hand, itemstack);
        if (eating.m_19077_()) {
            return eating;
        } else {
            if (this.f_19853_.f_46443_) {
                boolean ownerOrTamed = this.m_21830_(player) || this.m_21824_();
                return ownerOrTamed ? InteractionResult.CONSUME : InteractionResult.PASS;
            } else if (this.m_21824_() && this.m_21830_(player)) {
                if (!this.m_6162_()) {
                    Item item = itemstack.m_41720_();
                    // Any item tagged as a wooden chest fits a chest. The item is used up unless
                    // the player's f_35937_ ability is set.
                    if (!this.isChested() && itemstack.m_204117_(Tags.Items.CHESTS_WOODEN)) {
                        this.setChested(true);
                        this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }

                        return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                    }

                    // Using f_42574_ on a chested bat drops the chest block and every stored
                    // stack, then clears the container and the flag.
                    if (this.isChested() && item.equals(Items.f_42574_)) {
                        this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        this.m_19998_(Blocks.f_50087_);

                        for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                            this.m_19983_(this.inventory.m_8020_(i));
                        }

                        this.inventory.m_6211_();
                        this.setChested(false);
                        return InteractionResult.SUCCESS;
                    }
                }

                if (!player.m_36341_() && this.isChested()) {
                    if (this.isChested()) {
                        this.openCustomInventoryScreen(player);
                    }
                } else {
                    this.commanding(player);
                }

                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            } else {
                return super.m_6071_(player, hand);
            }
        }
    }

    /**
     * Food below full health heals the bat and uses one item. At full health, an adult with age 0
     * that passes m_5957_ goes into love mode through m_27595_, and an m_6162_ bat ages forward by
     * m_216967_(-i). Anything else passes.
     */
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack itemstack) {
        if (this.m_6898_(itemstack)) {
            if (this.m_21223_() < this.m_21233_()) {
                if (!player.m_7500_()) {
                    itemstack.m_41774_(1);
                }

                this.m_8035_();
                this.m_9236_().m_6269_((Player)null, this, (SoundEvent)TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            } else {
                int i = this.m_146764_();
                if (!this.f_19853_.m_5776_() && i == 0 && this.m_5957_()) {
                    this.m_142075_(player, hand, itemstack);
                    this.m_27595_(player);
                    this.setMiscAnimation(1);
                    return InteractionResult.SUCCESS;
                } else if (this.m_6162_()) {
                    this.m_142075_(player, hand, itemstack);
                    this.m_146740_(this.m_216967_(-i), true);
                    this.m_9236_().m_6269_(player, this, (SoundEvent)TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                } else {
                    return InteractionResult.PASS;
                }
            }
        } else {
            return InteractionResult.PASS;
        }
    }

    /**
     * Every eat triggers the bite animation and heals 5. An m_6162_ bat also ages forward by 60.
     */
    public void m_8035_() {
        super.m_8035_();
        this.setMiscAnimation(1);
        this.m_5634_(5.0F);
        if (this.m_6162_()) {
            this.m_146758_(60);
        }

    }

    /**
     * Counts as food any stack whose food properties exist and have the m_38746_ flag set.
     */
    public boolean m_6898_(ItemStack stack) {
        FoodProperties food = stack.getFoodProperties(this);
        return food != null && food.m_38746_();
    }

    /**
     * Replaces the container with a fresh 27-slot one. Copies of the old stacks are kept in the
     * same slots, up to the smaller of the two sizes. The new container only stays usable while
     * m_6084_ holds and f_19817_ is false.
     */
    private void initInventory() {
        SimpleContainer chest = this.inventory;
        this.inventory = new SimpleContainer(27) {
            public boolean m_6542_(Player player) {
                return GiantBatEntity.this.m_6084_() && !GiantBatEntity.this.f_19817_;
            }
        };
        if (chest != null) {
            int i = Math.min(chest.m_6643_(), this.inventory.m_6643_());

            for(int j = 0; j < i; ++j) {
                ItemStack itemstack = chest.m_8020_(j);
                if (!itemstack.m_41619_()) {
                    this.inventory.m_6836_(j, itemstack.m_41777_());
                }
            }
        }

    }

    /**
     * Does nothing without a chest or container. On the server it also emits a game event for the
     * opening player.
     */
    public void openCustomInventoryScreen(Player player) {
        if (!this.isChested()) return;
        if (this.inventory == null) return;
        player.m_5893_(this.getMenu());
        if (!player.f_19853_.f_46443_) {
            this.m_146852_(GameEvent.f_157803_, player);
        }

    }

    /**
     * Drops every stored stack on the server with no height offset. The m_6084_ check skips the
     * drop if the parent death handling left the bat counted as alive.
     */
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        if (this.f_19853_.m_5776_()) return;
        if (this.inventory == null) return;
        if (this.m_6084_()) return;

        for(int i = 0; i < this.inventory.m_6643_(); ++i) {
            ItemStack itemstack = this.inventory.m_8020_(i);
            if (!itemstack.m_41619_()) {
                this.m_5552_(itemstack, 0.0F);
            }
        }

    }

    /**
     * Built once and reused. Each menu it creates reads the inventory field at that moment, so a
     * container replaced by initInventory is still shown. It uses 3 rows, matching the 27 slots.
     */
    public MenuProvider getMenu() {
        if (this.inventoryMenu == null) {
            this.inventoryMenu = new MenuProvider() {
                public AbstractContainerMenu m_7208_(int menu, Inventory inventory, Player player) {
                    return new ChestMenu(MenuType.f_39959_, menu, inventory, GiantBatEntity.this.inventory, 3);
                }

                public Component m_5446_() {
                    return Component.m_237115_("container.chest");
                }
            };
        }

        return this.inventoryMenu;
    }

    /**
     * Drops the chest block and its contents on the server, then clears the container and the flag
     * on both sides.
     */
    protected void m_5907_() {
        super.m_5907_();
        if (this.isChested()) {
            if (!this.f_19853_.f_46443_) {
                this.m_19998_(Blocks.f_50087_);

                for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                    this.m_19983_(this.inventory.m_8020_(i));
                }
            }

            this.inventory.m_6211_();
            this.setChested(false);
        }

    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Only natural spawns at y 50 or below choose a spawn pose; the parent setup runs in every
        // case.
        if (reason == MobSpawnType.NATURAL && this.m_20186_() <= (double)50.0F) this.doSpawnPose(worldIn);
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * Fails on peaceful and when the base monster spawn check fails. Above y 50 it defers to the
     * level's m_46462_ check.
     */
    public static boolean checkBatSpawnRules(EntityType<GiantBatEntity> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        if (level.m_46791_() == Difficulty.PEACEFUL) return false;
        else if (!m_217057_(type, level, spawnType, pos, random)) return false;
        else {
            if (pos.m_123342_() <= 50) {
                // Underground spawns need more than five blocks of open air above
                BlockPos.MutableBlockPos above = new BlockPos.MutableBlockPos();
                above.m_122190_(pos);

                int k = 0;
                // k counts moves through air. For example, if pos and the five blocks above it are
                // air, the sixth move makes k 6 and the spawn passes; a solid block within that
                // span ends the loop and fails it.
                while (level.m_46859_(above) && above.m_123342_() < level.m_151558_()) {
                    above.m_122184_(0, 1, 0);
                    if (++k > 5) return true;
                }

                return false;
            } else {
                return level.m_6018_().m_46462_();
            }
        }
    }

    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnReason) {
        return SpawnRateConfig.rollSpawn((Integer)SpawnRateConfig.INSTANCE.giantBatSpawnRate.get(), this.m_217043_(), spawnReason) && super.m_5545_(level, spawnReason);
    }

    /**
     * Climbs through air for at most 100 blocks or until the build limit. If it is still in air it
     * flies; if it hit a block it hangs from that block.
     */
    private void doSpawnPose(LevelAccessor level) {
        BlockPos above = this.m_20183_();
        int upBy = 100;

        int k;
        for(k = 0; level.m_46859_(above) && above.m_123342_() < this.f_19853_.m_151558_() && k < upBy; ++k) {
            above = above.m_7494_();
        }

        if (level.m_46859_(above)) this.setFlying(true);
        else this.setHanging(true);
        // Centres the bat on the block horizontally and puts the top of its box at the block's
        // bottom. For a ceiling block at y 40 and a box 2 tall, the feet go to y 38.
        this.m_6034_((double)((float)above.m_123341_() + 0.5F), (double)((float)above.m_123342_() - this.m_20191_().m_82376_()), (double)((float)above.m_123343_() + 0.5F));
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_11731_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11733_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11732_;
    }

    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    /**
     * Picks a looping animation by priority: hanging, then m_21825_, then crawl or stand on ground
     * or in fluid, and otherwise fly. Hovering, or code 2 in the air, uses idle_fly.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name;
        if (this.isHanging()) name = "animation.giant_bat.hang";
        else if (this.m_21825_()) name = "animation.giant_bat.stay";
        else if (this.m_20096_() || this.isInFluidType()) if (event.isMoving()) name = "animation.giant_bat.crawl";
        else name = "animation.giant_bat.stand";
        else if (!event.isMoving() || this.getMiscAnimation() == 2) name = "animation.giant_bat.idle_fly";
        else name = "animation.giant_bat.fly";

        event.getController().setAnimation((new AnimationBuilder()).addAnimation(name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    /**
     * Starts a one-shot animation only when the controller has stopped, so a bite in progress is
     * not restarted every frame. markNeedsReload lets the same animation play again on the next
     * trigger.
     */
    private <T extends IAnimatable> PlayState playOncePredicate(AnimationEvent<T> event) {
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            if (this.getMiscAnimation() == 1) {
                event.getController().markNeedsReload();
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.giant_bat.bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 2) {
                event.getController().markNeedsReload();
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.giant_bat.sonic_attack", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            }
        }

        return PlayState.CONTINUE;
    }

    /**
     * The looping controller and the one-shot controller run side by side, so a bite can play over
     * a fly or stand loop.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
        data.addAnimationController(new AnimationController(this, "miscController", 0.0F, this::playOncePredicate));
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }

    /**
     * Flight steering that pushes the bat toward the wanted position each tick rather than setting
     * its speed outright.
     */
    class BatMoveControl extends MoveControl {
        private final Mob parentEntity;

        public BatMoveControl() {
            super(GiantBatEntity.this);
            this.parentEntity = GiantBatEntity.this;
        }

        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                Vec3 toTarget = new Vec3(this.f_24975_ - this.parentEntity.m_20185_(), this.f_24976_ - this.parentEntity.m_20186_(), this.f_24977_ - this.parentEntity.m_20189_());
                double distance = toTarget.m_82553_();
                double width = this.parentEntity.m_20191_().m_82309_();
                // The push is the direction to the target scaled to 0.05 times the speed modifier.
                // Velocity is then damped by 0.95 and lowered by 0.01, so at modifier 1 it tends
                // toward about 1 block per tick.
                Vec3 step = toTarget.m_82490_(this.f_24978_ * 0.05 / distance);
                this.parentEntity.m_20256_(this.parentEntity.m_20184_().m_82549_(step).m_82490_(0.95).m_82520_(0.0, -0.01, 0.0));
                // It stops within one box width of the goal. Otherwise it turns at most 8 degrees
                // per tick toward the push direction, converting radians to degrees with 180/pi.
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
     * Melee and sonic attack. It approaches until a bite lands, then circles the bite spot until
     * the orbit time runs out, and then approaches again.
     */
    static class GiantBatAttackGoal extends Goal {
        private final GiantBatEntity bat;
        /**
         * Counts down only during orbit ticks. The wave is charged at 25 or less, its animation
         * set at 15 or less, and it fires at 0.
         */
        private int sonicCoolDown = 100;
        private Vec3 startOrbitFrom;
        private int orbitTime;
        private int maxOrbitTime;
        private boolean clockwise;

        public GiantBatAttackGoal(GiantBatEntity entity) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
            this.bat = entity;
        }

        /**
         * Runs only when m_21827_ is false and there is a living target.
         */
        public boolean m_8036_() {
            if (this.bat.m_21827_()) return false;
            LivingEntity target = this.bat.m_5448_();
            return target != null && target.m_6084_();
        }

        /**
         * Takes off or drops from hanging when no ground time is due, and lands while stayGround
         * is positive.
         */
        public void m_8037_() {
            if (this.bat.stayGround <= 0) {
                if (this.bat.isHanging()) {
                    this.bat.setHanging(false);
                    this.bat.setFlying(true);
                } else if (!this.bat.m_29443_()) {
                    this.bat.setFlying(true);
                }
            } else {
                this.bat.setFlying(false);
            }

            LivingEntity target = this.bat.m_5448_();
            if (target != null && target.m_6084_()) {
                double distance = (double)this.bat.m_20270_(target);
                float reach = this.bat.m_20205_() + target.m_20205_();
                if (this.startOrbitFrom == null) {
                    // While approaching it holds position during the sonic animation (code 2), so
                    // a charged wave is not disturbed by fresh pathing.
                    if (this.bat.getMiscAnimation() != 2) {
                        this.bat.m_21573_().m_5624_(target, this.bat.m_29443_() ? 2.5 : (double)1.0F);
                        this.bat.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
                    }
                } else if (this.orbitTime < this.maxOrbitTime && this.bat.stayGround <= 0) {
                    // Circle the bite spot, closing in as the orbit runs out
                    ++this.orbitTime;
                    --this.sonicCoolDown;
                    // zoomIn falls from 1 to 0 over the orbit. The circle starts 8 blocks wide and
                    // 7 up and shrinks to 3 wide and 4 up; halfway through it is 5.5 wide and 5.5
                    // up.
                    float zoomIn = 1.0F - (float)this.orbitTime / (float)this.maxOrbitTime;
                    Vec3 orbitPos = this.orbitAroundPos(3.0F + zoomIn * 5.0F).m_82520_((double)0.0F, (double)(4.0F + zoomIn * 3.0F), (double)0.0F);
                    this.bat.m_21573_().m_26519_(orbitPos.f_82479_, orbitPos.f_82480_, orbitPos.f_82481_, this.bat.m_29443_() ? 2.5 : (double)1.0F);
                    // Charging needs flight, a cooldown of 25 or less, a target closer than 12 and
                    // the skill. For example, from a fresh cooldown of 100 the animation is set
                    // after 85 orbit ticks.
                    if (this.bat.m_29443_() && this.sonicCoolDown <= 25 && distance < (double)12.0F && this.bat.hasUltrasonicWave()) {
                        if (this.sonicCoolDown <= 15) this.bat.setMiscAnimation(2);
                        this.bat.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
                    } else {
                        this.bat.m_7618_(EntityAnchorArgument.Anchor.EYES, orbitPos);
                    }
                } else {
                    this.orbitTime = 0;
                    this.startOrbitFrom = null;
                }

                // A bite needs the target within the two widths plus 0.5 and in sight. A hit that
                // deals damage heals 5, and each bite starts a new orbit lasting 60 to 139 ticks.
                if (distance < (double)reach + (double)0.5F) {
                    if (this.bat.m_142582_(target)) {
                        this.bat.setMiscAnimation(1);
                        if (target.m_6469_(DamageSource.m_19370_(this.bat), (float)this.bat.m_21133_(Attributes.f_22281_))) this.bat.m_5634_(5.0F);
                        this.maxOrbitTime = 60 + this.bat.m_217043_().m_188503_(80);
                        this.startOrbitFrom = target.m_146892_();
                    }
                } else if (this.bat.getMiscAnimation() == 2 && this.sonicCoolDown <= 0) {
                    this.bat.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
                    this.sonicCoolDown = 100;
                    this.bat.ultrasonicWave(target);
                    this.bat.setMiscAnimation(0);
                }

            }
        }

        /**
         * Each fresh start begins in approach mode, with a default orbit length of 80.
         */
        public void m_8056_() {
            this.orbitTime = 0;
            this.maxOrbitTime = 80;
            this.startOrbitFrom = null;
        }

        /**
         * The angle grows by 9 degrees per orbit tick (3 times orbitTime times 3 degrees), so tick
         * 10 is at 90 degrees and a full circle takes 40 ticks. startOrbitFrom must be set before
         * this is called.
         */
        public Vec3 orbitAroundPos(float circleDistance) {
            float angle = 3.0F * (float)Math.toRadians((double)((this.clockwise ? -this.orbitTime : this.orbitTime) * 3.0F));
            double extraX = (double)(circleDistance * Mth.m_14031_(angle));
            double extraZ = (double)(circleDistance * Mth.m_14089_(angle));
            return this.startOrbitFrom.m_82520_(extraX, (double)0.0F, extraZ);
        }
    }

    /**
     * Idle flight: picks random flight targets, and after more than 300 ticks of flying looks for
     * a ceiling spot to hang from.
     */
    static class BatFlyAndHangGoal extends Goal {
        private final GiantBatEntity entity;
        private boolean shouldHang = false;
        private double x;
        private double y;
        private double z;

        public BatFlyAndHangGoal(GiantBatEntity entity) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
            this.entity = entity;
        }

        /**
         * It yields to sitting, riders, vehicles, a living target, hanging and ground time. A
         * grounded bat only takes off on a 1 in 70 roll per check.
         */
        public boolean m_8036_() {
            if (this.entity.m_21827_()) return false;
            else if (this.entity.m_20160_()) return false;
            else if (this.entity.m_5448_() != null && this.entity.m_5448_().m_6084_()) return false;
            else if (this.entity.m_20159_()) return false;
            else if (this.entity.isHanging()) return false;
            else if (this.entity.stayGround > 0) return false;
            else if (!this.entity.m_29443_() && this.entity.m_217043_().m_188503_(70) != 0) return false;
            else {
                this.shouldHang = this.entity.timeFlying > 300;
                Vec3 target = this.getPosition();
                if (target == null) return false;
                this.x = target.f_82479_;
                this.y = target.f_82480_;
                this.z = target.f_82481_;
                return true;
            }
        }

        @Nullable
        private Vec3 getPosition() {
            if (this.shouldHang) return this.findHangFromPos();
            else return this.findFlightPos();
        }

        /**
         * Always takes off and leaves any hanging state, then paths at speed 1 to the chosen spot.
         */
        public void m_8056_() {
            this.entity.setFlying(true);
            this.entity.setHanging(false);
            this.entity.m_21573_().m_26519_(this.x, this.y, this.z, (double)1.0F);
        }

        /**
         * When seeking a hanging spot, it hangs as soon as the block above the head allows. A bat
         * that has flown more than 40 ticks and touches ground lands.
         */
        public void m_8037_() {
            if (this.shouldHang) {
                boolean canHang = this.entity.canHangFrom(this.entity.posAbove(), this.entity.f_19853_.m_8055_(this.entity.posAbove()));
                if (!this.entity.isHanging() && canHang) {
                    this.entity.setHanging(true);
                    this.entity.setFlying(false);
                }
            }

            if (this.entity.m_29443_() && this.entity.m_20096_() && this.entity.timeFlying > 40) this.entity.setFlying(false);
        }

        /**
         * A hanging trip ends once the bat hangs or the path finishes. A flight trip also ends
         * when the bat stops flying, and both end when ground time is due.
         */
        public boolean m_8045_() {
            if (this.shouldHang) return !this.entity.m_21573_().m_26571_() && !this.entity.isHanging() && this.entity.stayGround <= 0;
            else return this.entity.m_29443_() && !this.entity.m_21573_().m_26571_() && this.entity.stayGround <= 0;
        }

        /**
         * Only a hanging trip stops the navigator; a plain flight keeps its current path.
         */
        public void m_8041_() {
            if (this.shouldHang) this.entity.m_21573_().m_26573_();

            this.shouldHang = false;
        }

        /**
         * Offsets x and z by -13 to 12 blocks. Under open sky the target is 4 to 6 blocks above
         * the ground found there.
         */
        private Vec3 findFlightPos() {
            int range = 13;
            Vec3 heightAdjusted = this.entity.m_20182_().m_82520_((double)(this.entity.m_217043_().m_188503_(range * 2) - range), (double)0.0F, (double)(this.entity.m_217043_().m_188503_(range * 2) - range));
            if (this.entity.f_19853_.m_45527_(new BlockPos(Mth.m_14107_(heightAdjusted.f_82479_), Mth.m_14107_(heightAdjusted.f_82480_), Mth.m_14107_(heightAdjusted.f_82481_)))) {
                Vec3 ground = this.groundPosition(heightAdjusted);
                heightAdjusted = new Vec3(heightAdjusted.f_82479_, ground.f_82480_ + (double)4.0F + (double)this.entity.m_217043_().m_188503_(3), heightAdjusted.f_82481_);
            } else {
                // Under a roof: pick a height somewhere between the ground and the ceiling
                Vec3 ground = this.groundPosition(heightAdjusted);
                BlockPos ceiling;
                for(ceiling = (new BlockPos(Mth.m_14107_(ground.f_82479_), Mth.m_14107_(ground.f_82480_), Mth.m_14107_(ground.f_82481_))).m_6630_(2); ceiling.m_123342_() < this.entity.f_19853_.m_151558_() && !this.entity.f_19853_.m_8055_(ceiling).m_60804_(this.entity.f_19853_, ceiling); ceiling = ceiling.m_7494_()) {
                }

                float randCeilVal = 0.3F + this.entity.m_217043_().m_188501_() * 0.5F;
                // The height is a random 0.3 to 0.8 fraction of the gap. With ground at 60, the
                // ceiling at 70 and a roll of 0.5, the target height is 65.
                heightAdjusted = new Vec3(heightAdjusted.f_82479_, ground.f_82480_ + ((double)ceiling.m_123342_() - ground.f_82480_) * (double)randCeilVal, heightAdjusted.f_82481_);
            }

            // Traces from the eyes to the target and uses the hit point if a block is in the way,
            // so the target is never behind a wall.
            BlockHitResult result = this.entity.f_19853_.m_45547_(new ClipContext(this.entity.m_146892_(), heightAdjusted, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this.entity));
            return result.m_6662_() == HitResult.Type.MISS ? heightAdjusted : result.m_82450_();
        }

        /**
         * Moves up while blocks are neither solid nor fluid, then back down through such blocks to
         * a floor. If the start was open, the result is the centre of the block above the floor
         * found; otherwise it is the centre of the block below where the descent stopped.
         */
        public Vec3 groundPosition(Vec3 airPosition) {
            BlockPos.MutableBlockPos ground = new BlockPos.MutableBlockPos();
            ground.m_122169_(airPosition.f_82479_, airPosition.f_82480_, airPosition.f_82481_);
            boolean movedUp = false;

            while(ground.m_123342_() < this.entity.f_19853_.m_151558_() && !this.entity.f_19853_.m_8055_(ground).m_60804_(this.entity.f_19853_, ground) && this.entity.f_19853_.m_6425_(ground).m_76178_()) {
                ground.m_122184_(0, 1, 0);
                movedUp = true;
            }

            ground.m_122184_(0, -1, 0);

            while(ground.m_123342_() > this.entity.f_19853_.m_141937_() && !this.entity.f_19853_.m_8055_(ground).m_60804_(this.entity.f_19853_, ground) && this.entity.f_19853_.m_6425_(ground).m_76178_()) {
                ground.m_122184_(0, -1, 0);
            }

            return Vec3.m_82512_(movedUp ? ground.m_7494_() : ground.m_7495_());
        }

        @Nullable
        public Vec3 findHangFromPos() {
            BlockPos blockpos = null;
            Random random = new Random();
            int range = 14;

            for(int i = 0; i < 15; ++i) {
                BlockPos pos = this.entity.m_20183_().m_7918_(random.nextInt(range) - range / 2, 0, random.nextInt(range) - range / 2);
                if (this.entity.f_19853_.m_46859_(pos) && this.entity.f_19853_.m_46749_(pos)) {
                    while(this.entity.f_19853_.m_46859_(pos) && pos.m_123342_() < this.entity.f_19853_.m_151558_()) {
                        pos = pos.m_7494_();
                    }

                    // The found block must be above the bat's y minus 1, be hangable and be
                    // reachable in a straight line; the first match wins. Null makes canUse fail.
                    if (pos.m_123342_() > this.entity.m_20186_() - (double)1.0F && this.entity.canHangFrom(pos, this.entity.f_19853_.m_8055_(pos)) && this.hasLineOfToPos(pos)) {
                        blockpos = pos;
                        break;
                    }
                }
            }

            return blockpos == null ? null : Vec3.m_82512_(blockpos);
        }

        /**
         * Passes when the ray from the eyes ends on the wanted block, or at a position that is
         * air.
         */
        public boolean hasLineOfToPos(BlockPos in) {
            BlockHitResult clip = this.entity.f_19853_.m_45547_(new ClipContext(this.entity.m_20299_(1.0F), new Vec3((double)in.m_123341_() + (double)0.5F, (double)in.m_123342_() + (double)0.5F, (double)in.m_123343_() + (double)0.5F), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this.entity));
            BlockPos pos = clip.m_82425_();
            return pos.equals(in) || this.entity.f_19853_.m_46859_(pos);
        }
    }

    static class BatTargetEntitiesGoal<T extends LivingEntity> extends NonTameRandomTargetGoal<T> {
        private final GiantBatEntity entity;

        public BatTargetEntitiesGoal(GiantBatEntity mob, Class<T> clazz, boolean mustSee, @Nullable Predicate<LivingEntity> targetPredicate) {
            super(mob, clazz, mustSee, targetPredicate);
            this.entity = mob;
        }

        /**
         * While hanging, it searches a narrow column: the horizontal reach is an eighth of the
         * distance, downward it reaches 5 below the world's minimum height, and upward 1 above the
         * box. A distance of 32 gives 4 blocks each way.
         */
        protected AABB m_7255_(double distance) {
            if (this.entity.isHanging()) {
                // While hanging, search a narrow column reaching down to the bottom of the world
                AABB aabb = this.entity.m_20191_();
                double newDistance = distance / (double)8.0F;
                return new AABB(aabb.f_82288_ - newDistance, (double)(this.entity.f_19853_.m_141937_() - 5), aabb.f_82290_ - newDistance, aabb.f_82291_ + newDistance, aabb.f_82292_ + (double)1.0F, aabb.f_82293_ + newDistance);
            } else {
                return this.entity.m_20191_().m_82377_(distance, distance, distance);
            }
        }
    }

    /**
     * Ground wandering with an interval of 15. It is blocked whenever the bat sits, flies or
     * hangs, both at start and on every continue check.
     */
    static class GiantBatRandomWanderGoal extends RandomStrollGoal {
        private final GiantBatEntity entity;

        public GiantBatRandomWanderGoal(GiantBatEntity bat) {
            super(bat, (double)1.0F, 15, false);
            this.entity = bat;
        }

        public boolean m_8036_() {
            if (this.entity.m_21827_()) return false;
            else if (this.entity.m_29443_()) return false;
            else if (this.entity.isHanging()) return false;
            else return super.m_8036_();
        }

        public boolean m_8045_() {
            if (this.entity.m_21827_()) return false;
            else if (this.entity.m_29443_()) return false;
            else if (this.entity.isHanging()) return false;
            else return super.m_8045_();
        }

        @Nullable
        protected Vec3 m_7037_() {
            // Compares squared distances. With a radius of 10, a bat 10 or more blocks from its
            // wander point is sent back to it, provided it is wandering; otherwise a random stroll
            // target is used.
            Vec3 pos = Vec3.m_82512_(this.entity.getWanderPos());
            double distance = (Double)TensuraConfig.INSTANCE.entitiesConfig.tamedWanderRadius.get();
            return this.entity.isWandering() && this.entity.m_20238_(pos) >= distance * distance ? pos : super.m_7037_();
        }
    }
}
