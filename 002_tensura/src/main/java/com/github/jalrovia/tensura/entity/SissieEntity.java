/*
 * A mob entity that spawns in tagged fluid, can be fitted with a saddle and a chest, and carries
 * up to three riders. One synced integer, MISC_ANIMATION, serves as its action state: attack
 * goals, interaction and rider jump input set it, m_8119_ advances it each tick (sweeping damage
 * ahead of the body in states 3 to 5) and clears it after a per-state duration, and both GeckoLib
 * controllers read it to pick clips. Saddle and chest flags are synced values, while the 54-slot
 * container is saved under "Items" and shown through a six-row chest menu. Ridden travel in
 * m_7023_ spends the jump scale stored by m_7888_.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.api.entity.ai.RandomFluidSwimmingGoal;
import com.github.jalrovia.tensura.api.entity.ai.SemiAquaticFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.ai.UndergroundTargetingEntitiesGoal;
import com.github.jalrovia.tensura.api.entity.subclass.ITensuraMount;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.entity.template.SwimmingTamableEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.Tags;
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

public class SissieEntity extends SwimmingTamableEntity implements IAnimatable, ITensuraMount, HasCustomInventoryScreen, PlayerRideableJumping {
    /**
     * Action state: 0 is idle, 1 the bite clip, 2 the jump attack clip, 3 and 5 the chase_bite
     * loop, 4 the chase_thrash loop; writes should go through setMiscAnimation so a running state
     * is not replaced.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(SissieEntity.class,
            EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(SissieEntity.class,
            EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CHESTED = SynchedEntityData.m_135353_(SissieEntity.class,
            EntityDataSerializers.f_135035_);

    /**
     * Ticks spent in the current non-zero state; kept per side, not saved, and compared against
     * getAnimationTick in m_8119_.
     */
    public int miscAnimationTicks = 0;

    /**
     * Built by initInventory, which makes a fresh 54-slot container on each call and copies any
     * existing stacks across.
     */
    public SimpleContainer inventory;
    public MenuProvider inventoryMenu;
    /**
     * Raised by setChested so the next m_8119_ can drop chest-only slots once the chest flag is
     * false; cleared only after that drop runs.
     */
    private boolean hasChestVarChanged = false;

    /**
     * Scale from 0.4 to 1.0 written by m_7888_ and reset to 0 by the first ridden jump in fluid,
     * or discarded when a ridden travel step ends in fluid.
     */
    protected float playerJumpPendingScale;
    /**
     * Blocks a second ridden jump until a travel step ends in fluid; m_7023_ sets it on a jump and
     * clears it there.
     */
    protected boolean playerJumping;

    /**
     * The container exists before any data load, so m_7378_ finds a non-null inventory; f_21364_
     * is set to 40 after the super constructor.
     */
    public SissieEntity(EntityType<? extends SissieEntity> type, Level level) {
        super(type, level);
        this.initInventory();
        this.f_21364_ = 40;
    }

    /**
     * Defaults layered on Mob.m_21552_(): f_22281_ at 24 is the base for the sweep damage in
     * m_8119_, f_22279_ at 0.2 becomes the ridden speed in m_7023_, and f_22288_ at 2 is what
     * getCustomJump returns.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22281_, 24.0D)
                .m_22268_(Attributes.f_22276_, 80.0D)
                .m_22268_(Attributes.f_22279_, 0.20000000298023224D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22284_, 5.0D)
                .m_22268_(Attributes.f_22278_, 0.40000000596046448D)
                .m_22268_(Attributes.f_22288_, 2.0D)
                .m_22265_();
    }

    /**
     * Movement goals go into f_21345_ and target goals into f_21346_; lower numbers run first, so
     * finding water (1) and sitting on order (2) outrank swimming, following and both attack
     * goals.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));

        // Wanders only toward fluid whose state carries FluidTags.f_13131_, the same tag the spawn
        // rule requires.
        this.f_21345_.m_25352_(4, new RandomFluidSwimmingGoal(this, 1.0, 8, (fluidState) -> {
            return fluidState.m_205070_(FluidTags.f_13131_);
        }));
        this.f_21345_.m_25352_(4, new SemiAquaticFollowOwnerGoal(this, 1.5D, 10.0F, 5.0F, false, true));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        // Both attack goals share priority 6; the jump goal can enter state 2, during which
        // shouldFollow returns false.
        this.f_21345_.m_25352_(6, new SissieJumpAttackGoal(this));
        this.f_21345_.m_25352_(6, new SissieAttackGoal(this, 2.0D, true));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, (new TensuraTamableEntity.TensuraHurtByTargetGoal(this)).m_26044_());
        // Candidates within 64 blocks must pass shouldAttack before becoming the target.
        this.f_21346_.m_25352_(4, new UndergroundTargetingEntitiesGoal<>(this, LivingEntity.class, false, 64.0f, this::shouldAttack));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    /**
     * An entity for which m_20096_() holds is rejected when more than 3 blocks above this body or
     * more than 6 away, e.g. one 4 blocks higher is skipped; otherwise players, villagers, giant
     * cod and salmon, guardians and any Animal other than another Sissie are accepted.
     */
    private boolean shouldAttack(LivingEntity entity) {
        if (entity.m_20096_()) {
            if (entity.m_20186_() - this.m_20186_() > 3.0D) return false;
            if (this.m_20270_(entity) > 6.0f) return false;
        }
        if (entity instanceof Player) return true;
        if (entity instanceof Villager) return true;
        if (entity instanceof GiantCodEntity || entity instanceof GiantSalmonEntity) return true;
        if (entity instanceof Animal) return !(entity instanceof SissieEntity);
        return entity instanceof Guardian;
    }

    /**
     * Gate for shouldUseJumpAttack; returning false disables the jump attack entirely.
     */
    protected boolean isJumper() {
        return true;
    }

    /**
     * Registers the three synced values as idle, unsaddled and unchested; super runs first so the
     * inherited values exist.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(SADDLED, false);
        this.f_19804_.m_135372_(CHESTED, false);
    }

    /**
     * Writes the state, both flags and every non-empty slot, each stack tagged with its slot index
     * as a byte, which holds all 54 indices.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128379_("Saddled", this.isSaddled());
        compound.m_128379_("Chested", this.isChested());
        if (this.inventory != null) {
            ListTag listTag = new ListTag();
            for (int i = 0; i < this.inventory.m_6643_(); i++) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag compoundTag = new CompoundTag();
                    compoundTag.m_128344_("Slot", (byte) i);
                    itemstack.m_41739_(compoundTag);
                    listTag.add(compoundTag);
                }
            }
            compound.m_128365_("Items", listTag);
        }
    }

    /**
     * Reads back what m_7380_ wrote; the flag setters keep hasChestVarChanged in step with the
     * loaded chest flag.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Written directly rather than through setMiscAnimation, so a saved non-zero state
        // replaces the current one.
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
        this.setSaddled(compound.m_128471_("Saddled"));
        this.setChested(compound.m_128471_("Chested"));
        if (this.inventory != null) {
            // Type 10 requests a list of compound tags; a missing key yields an empty list and
            // leaves the rebuilt container unchanged.
            ListTag listTag = compound.m_128437_("Items", 10);
            // initInventory copies stacks already present first, so only slots named in the saved
            // list are overwritten.
            this.initInventory();
            for (int i = 0; i < listTag.size(); ++i) {
                CompoundTag compoundTag = listTag.m_128728_(i);
                // Masking with 255 reads the stored byte back as an unsigned index, e.g. a byte of
                // 5 gives slot 5.
                int j = compoundTag.m_128445_("Slot") & 255;
                this.inventory.m_6836_(j, ItemStack.m_41712_(compoundTag));
            }
        } else {
            ListTag listTag = compound.m_128437_("Items", 10);
            this.initInventory();
            for (int i = 0; i < listTag.size(); ++i) {
                CompoundTag compoundTag = listTag.m_128728_(i);
                int j = compoundTag.m_128445_("Slot") & 255;
                this.initInventory();
                this.inventory.m_6836_(j, ItemStack.m_41712_(compoundTag));
            }
        }
    }

    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    /**
     * Only moves to or from idle are accepted: while a state runs, any non-zero request is
     * ignored, e.g. asking for 1 during state 3 leaves 3 until something writes 0.
     */
    public void setMiscAnimation(int animation) {
        if (getMiscAnimation() != 0 && animation != 0) return;
        this.f_19804_.m_135381_(MISC_ANIMATION, animation);
    }

    public boolean isSaddled() {
        return this.f_19804_.m_135370_(SADDLED);
    }

    public void setSaddled(boolean saddled) {
        this.f_19804_.m_135381_(SADDLED, saddled);
    }

    public boolean isChested() {
        return this.f_19804_.m_135370_(CHESTED);
    }

    /**
     * Also raises hasChestVarChanged so m_8119_ checks whether chest slots must be dropped.
     */
    public void setChested(boolean chested) {
        this.f_19804_.m_135381_(CHESTED, chested);
        this.hasChestVarChanged = true;
    }

    /**
     * Accepts a stack only when its food properties exist and report m_38746_(); stacks without
     * them are refused.
     */
    @Override
    public boolean m_6898_(ItemStack pStack) {
        FoodProperties food = pStack.getFoodProperties(this);
        return food != null && food.m_38746_();
    }

    /**
     * Always returns false and does no work, whatever the distance, multiplier or source.
     */
    @Override
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        return false;
    }

    /**
     * Water does not push the body; every other fluid type does.
     */
    @Override
    public boolean isPushedByFluid(FluidType type) {
        return type != ForgeMod.WATER_TYPE.get();
    }

    /**
     * Returns true for three fixed DamageSource constants and otherwise defers to super.
     */
    @Override
    public boolean m_6673_(DamageSource source) {
        return source == DamageSource.f_19314_ || source == DamageSource.f_19325_ || source == DamageSource.f_19310_
                || super.m_6673_(source);
    }

    /**
     * The new SISSIE entity gets this parent's m_21805_() UUID via m_21816_ plus m_7105_(true);
     * with no UUID neither call happens, and a failed creation returns null.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        SissieEntity fish = TensuraEntityTypes.SISSIE.get().m_20615_(pLevel);
        if (fish == null) return null;
        UUID uuid = this.m_21805_();
        if (uuid != null) {
            fish.m_21816_(uuid);
            fish.m_7105_(true);
        }
        return fish;
    }

    /**
     * Returns false during state 2 and otherwise defers to the inherited rule.
     */
    @Override
    public boolean shouldFollow() {
        if (this.getMiscAnimation() == 2) return false;
        return super.shouldFollow();
    }

    /**
     * Allowed only below state 3, with zero cooldown, when the target is neither flagged by
     * m_20069_() nor riding a Boat, and when nothing collidable lies within 10 blocks below the
     * target's m_146892_() point.
     */
    @Override
    public boolean shouldUseJumpAttack(final LivingEntity target) {
        if (!this.isJumper()) return false;
        if (this.getMiscAnimation() >= 3) return false;
        if (this.jumpCooldown != 0) return false;
        if (target.m_20069_() || target.m_20202_() instanceof Boat) return false;
        // The ray ignores fluids, so a target 12 blocks above the nearest solid block gives MISS
        // and qualifies, while one 8 blocks above does not.
        final Vec3 eye = target.m_146892_();
        final Vec3 below = eye.m_82520_(0.0D, -10.0D, 0.0D);
        return this.f_19853_.m_45547_(new ClipContext(eye, below, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, this)).m_6662_().equals(HitResult.Type.MISS);
    }

    /**
     * A landed hit while idle starts state 1 and plays a sound; in any other state the hit still
     * counts but the state is left alone.
     */
    @Override
    public boolean m_7327_(Entity pEntity) {
        boolean hit = super.m_7327_(pEntity);
        if (hit && this.getMiscAnimation() == 0) {
            setMiscAnimation(1);
            this.m_5496_(SoundEvents.f_11865_, 1f, 1f);
        }
        return hit;
    }

    /**
     * super runs first, then the state machine advances and any pending chest removal is handled.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.getMiscAnimation() != 0) {
            miscAnimationTicks++;
            LivingEntity target = m_5448_();
            // Sweep damage runs for states 3 and 4 only while a target exists, and for state 5
            // even without one.
            if (getMiscAnimation() >= 3 && (target != null || getMiscAnimation() == 5)) {
                // State 3 multiplies the f_22281_ value by 1.5, e.g. 24 becomes 36; states 4 and 5
                // use it unchanged.
                float damage = (float) this.m_21133_(Attributes.f_22281_);
                if (getMiscAnimation() == 3) damage *= 1.5f;
                // With a target, the move control is aimed at its position at the current speed
                // and the look control at the target, every tick.
                if (target != null) {
                    this.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(),
                            this.m_21566_().m_24999_());
                    this.m_21563_().m_148051_(target);
                }

                // The hit box is the bounding box shifted along the view vector by 4 blocks (2
                // when m_6162_() is true) and, for state 4 only, grown by 1 block on every side.
                double radius = getMiscAnimation() == 4 ? 1.0D : 0.0D;
                AABB aabb = this.m_20191_().m_82383_(this.m_20252_(1.0F).m_82490_(this.m_6162_() ? 2.0D : 4.0D)).m_82400_(radius);
                // Excludes this entity, anything whose m_20202_() is this entity, and entities
                // failing m_6084_().
                List<LivingEntity> list = this.m_9236_().m_6443_(LivingEntity.class, aabb, (living1) -> {
                    return !living1.m_7306_(this) && living1.m_20202_() != this && living1.m_6084_();
                });
                // Every entity in the box takes damage on each tick the sweep runs; reaching the
                // target itself ends the state by writing 0.
                if (getMiscAnimation() == 3 || getMiscAnimation() == 5) {
                    for (LivingEntity living : list) {
                        living.m_6469_(DamageSource.m_19370_(this), damage);
                        if (living == target) setMiscAnimation(0);
                    }
                } else if (getMiscAnimation() == 4) {
                    for (LivingEntity living : list) {
                        living.m_6469_(DamageSource.m_19370_(this), damage);
                        if (living == target) setMiscAnimation(0);
                    }
                }
            }
            // States 3 and 4 end at once when the target is lost; state 5 has no such check and
            // runs its full duration.
            boolean shouldStop = (getMiscAnimation() == 3 || getMiscAnimation() == 4) && target == null;
            // The limit is looked up for the state now held, so after the sweep has written 0 the
            // limit of 9 applies.
            if (miscAnimationTicks >= this.getAnimationTick(getMiscAnimation()) || shouldStop) {
                setMiscAnimation(0);
                miscAnimationTicks = 0;
            }
        }

        // Runs after a chest flag change once no chest is fitted; while a chest is fitted the flag
        // simply stays raised.
        if(hasChestVarChanged && inventory != null && !this.isChested()) {
            // Slots 3 to 17 are emptied: each non-empty one is spawned as a drop only when
            // f_46443_ is false, and removed from the container either way.
            for(int i = 3; i < 18; ++i) {
                if (!inventory.m_8020_(i).m_41619_()) {
                    if(!f_19853_.f_46443_){
                        this.m_5552_(inventory.m_8020_(i), 1.0f);
                    }
                    inventory.m_8016_(i);
                }
            }
            this.hasChestVarChanged = false;
        }
    }

    @Override
    protected void swimmingParticle() {
    }

    /**
     * Duration in ticks: 20 for state 5, 600 for states 3 and 4, 38 for state 2, and 9 for
     * anything else, including 0 and 1.
     */
    private int getAnimationTick(int miscAnimation) {
        if(miscAnimation == 5) return 20;
        if(miscAnimation > 2) return 600;
        if(miscAnimation == 2) return 38;
        return 9;
    }

    /**
     * Starts state 5 unless state 2 is running; setMiscAnimation still refuses it while any other
     * non-zero state runs.
     */
    @Override
    public void mountAbility(Player rider) {
        if(this.getMiscAnimation() == 2) return;
        this.setMiscAnimation(5);
    }

    /**
     * Healing potions go straight to super, then food is tried, and only after that the saddle,
     * chest, removal and riding logic apply when f_46443_ is false.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_41720_() instanceof HealingPotionItem) return super.m_6071_(player, hand);
        InteractionResult eating = handleEating(player, hand, itemstack);
        if (eating.m_19077_()) return eating;

        // When f_46443_ is true the result is only predicted: CONSUME when m_21830_(player) or
        // m_21824_() holds, PASS otherwise, with no state change.
        if (this.f_19853_.f_46443_) {
            boolean canInteract = this.m_21830_(player) || this.m_21824_();
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        if (this.m_21824_()) {
            // Equipment changes need m_21824_(), m_6162_() false and m_21830_(player); a saddle
            // uses up one item unless the player's f_35937_ ability flag is set.
            if (!this.m_6162_() && this.m_21830_(player)) {
                Item item = itemstack.m_41720_();
                if (item.equals(TensuraMaterialItems.MONSTER_SADDLE.get()) && !this.isSaddled()) {
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                    this.setSaddled(true);
                    this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                } else if (!this.isChested() && itemstack.m_204117_(Tags.Items.CHESTS_WOODEN) && (
                        itemstack.m_41613_() >= 2 || player.m_150110_().f_35937_)) {
                    // A wooden-chest tag match with at least two in hand, or the f_35937_ flag,
                    // fits the chest; two items are taken, matching the two chest blocks dropped
                    // on removal.
                    this.setChested(true);
                    this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(2);
                    }
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                } else if (this.isChested() && item.equals(Items.f_42574_)) {
                    this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    this.m_19998_(Blocks.f_50087_);
                    this.m_19998_(Blocks.f_50087_);
                    for (int i = 0; i < this.inventory.m_6643_(); i++) {
                        this.m_19983_(this.inventory.m_8020_(i));
                    }
                    this.inventory.m_6211_();
                    this.setChested(false);
                    return InteractionResult.SUCCESS;
                } else if (this.isSaddled() && item.equals(Items.f_42574_)) {
                    this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    this.m_19998_(TensuraMaterialItems.MONSTER_SADDLE.get());
                    this.setSaddled(false);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }
            }
            // A player passing m_21830_ gets commanding when m_36341_() holds or nothing is
            // fitted; a saddled body is mounted by such a player, or by others once a controlling
            // passenger is aboard, taking an extra seat.
            if (this.m_21830_(player) && (player.m_36341_() || (!this.isSaddled() && !this.isChested()))) {
                this.commanding(player);
            } else if (this.isSaddled() && (this.getControllingPassenger() != null || this.m_21830_(player))) {
                // Mounting by that player first calls m_21839_(false) and clears wandering.
                if (this.m_21830_(player)) {
                    this.m_21839_(false);
                    this.setWandering(false);
                }
                player.m_7998_(this, false);
            } else if (this.isChested()) {
                this.m_213583_(player);
            }
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Stacks refused by m_6898_ give PASS so the caller continues with its other checks.
     */
    public InteractionResult handleEating(net.minecraft.world.entity.player.Player pPlayer, InteractionHand hand, ItemStack itemstack) {
        if (this.m_6898_(itemstack)) {
            // Healing comes first: while m_21223_() is below m_21233_(), one item is used (kept
            // when m_7500_() is true) and m_8035_ runs.
            if (this.m_21223_() < this.m_21233_()) {
                if (!pPlayer.m_7500_()) itemstack.m_41774_(1);
                this.m_8035_();
                this.m_9236_().m_6269_(null, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1f, 1f);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }

            // At full health, when m_5776_() is false, m_146764_() is 0 and m_5957_() holds, the
            // stack goes to m_142075_ and m_27595_ instead.
            int i = this.m_146764_();
            if (!this.f_19853_.m_5776_() && i == 0 && this.m_5957_()) {
                this.m_142075_(pPlayer, hand, itemstack);
                this.m_27595_(pPlayer);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }

            // Otherwise, when m_6162_() holds, m_146740_ receives m_216967_(-i), using the negated
            // m_146764_() value.
            if (this.m_6162_()) {
                this.m_142075_(pPlayer, hand, itemstack);
                this.m_8035_();
                this.m_146740_(this.m_216967_(-i), true);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * After super, starts the state 1 bite clip if idle and calls m_5634_(5).
     */
    @Override
    public void m_8035_() {
        super.m_8035_();
        this.setMiscAnimation(1);
        this.m_5634_(5);
    }

    /**
     * Copies of the old stacks keep their slot indices, up to the smaller container size; the
     * anonymous subclass reports the container usable only while this entity passes m_6084_() and
     * f_19817_ is false.
     */
    private void initInventory() {
        SimpleContainer chest = this.inventory;
        this.inventory = new SimpleContainer(54) {
            public boolean m_6542_(Player player) {
                return SissieEntity.this.m_6084_() && !SissieEntity.this.f_19817_;
            }
        };
        if (chest != null) {
            int i = Math.min(chest.m_6643_(), this.inventory.m_6643_());
            for (int j = 0; j < i; j++) {
                ItemStack itemstack = chest.m_8020_(j);
                if (!itemstack.m_41619_()) this.inventory.m_6836_(j, itemstack.m_41777_());
            }
        }
    }

    /**
     * Opens nothing unless a chest is fitted; the game event fires only when the player's level
     * has f_46443_ false.
     */
    public void m_213583_(Player pPlayer) {
        if (!this.isChested()) return;
        if (this.inventory == null) return;
        pPlayer.m_5893_(this.getMenu());
        if (!pPlayer.f_19853_.f_46443_) this.m_146852_(GameEvent.f_157803_, pPlayer);
    }

    /**
     * After super, every non-empty slot is spawned as a drop, but only when m_5776_() is false,
     * the container exists and m_6084_() is already false.
     */
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        if (this.f_19853_.m_5776_()) return;
        if (this.inventory == null) return;
        if (this.m_6084_()) return;
        for (int i = 0; i < this.inventory.m_6643_(); ++i) {
            ItemStack itemstack = this.inventory.m_8020_(i);
            if (!itemstack.m_41619_()) {
                this.m_5552_(itemstack, 0.0F);
            }
        }
    }

    /**
     * Built once and reused; it wraps the current inventory field in a ChestMenu of six rows, and
     * six rows of nine match the 54 slots.
     */
    public MenuProvider getMenu() {
        if (this.inventoryMenu == null) {
            this.inventoryMenu = new MenuProvider() {
                public AbstractContainerMenu m_7208_(int menu, Inventory inventory, Player player) {
                    return new ChestMenu(MenuType.f_39962_, menu, inventory, SissieEntity.this.inventory, 6);
                }

                public Component m_5446_() {
                    return Component.m_237115_("container.chest");
                }
            };
        }
        return this.inventoryMenu;
    }

    /**
     * The saddle drops only when m_5776_() is false; chest drops need f_46443_ false, but the
     * container is cleared and the flag reset on both sides.
     */
    protected void m_5907_() {
        super.m_5907_();
        if (this.isSaddled() && !this.m_9236_().m_5776_()) {
            this.m_19998_(TensuraMaterialItems.MONSTER_SADDLE.get());
        }
        if (this.isChested()) {
            if (!this.f_19853_.f_46443_) {
                this.m_19998_(Blocks.f_50087_);
                this.m_19998_(Blocks.f_50087_);
                for (int i = 0; i < this.inventory.m_6643_(); i++) this.m_19983_(this.inventory.m_8020_(i));
            }
            this.inventory.m_6211_();
            this.setChested(false);
        }
    }

    public boolean m_7132_() {
        return this.m_20160_();
    }

    /**
     * Base for ridden jump strength, read from f_22288_ (2 by default).
     */
    public double getCustomJump() {
        return this.m_21133_(Attributes.f_22288_);
    }

    /**
     * Only a player rider equal to m_21826_() counts; other riders never steer, and with no such
     * rider this returns null.
     */
    @Nullable
    public LivingEntity getControllingPassenger() {
        for (Entity entity : this.m_20197_()) {
            if (entity instanceof Player player && player.equals(this.m_21826_())) return player;
        }
        return null;
    }

    /**
     * Seat height is f_20378_ of the standing-pose dimensions minus 0.5.
     */
    @Override
    public double m_6048_() {
        return this.m_6972_(Pose.STANDING).f_20378_ - 0.5D;
    }

    /**
     * Places each rider relative to the body yaw f_20883_, choosing the seat by the rider's index
     * in the passenger list; m_183634_() is called on the rider first.
     */
    public void m_7332_(Entity passenger) {
        if (!this.m_20363_(passenger)) return;

        passenger.m_183634_();

        // A radius of -1 makes extraX equal sin(angle) and extraZ equal -cos(angle), e.g. at angle
        // 0 the base seat sits 1 block toward negative Z.
        float radius = 0.0F;
        radius += -1.0F;
        float angle = (0.017453292F * this.f_20883_);
        double extraX = (double) (radius * Mth.m_14031_((float) (Math.PI + angle)));
        double extraZ = (double) (radius * Mth.m_14089_(angle));
        double yOffset = m_20186_() + this.m_6048_() + passenger.m_6049_();
        // Index 0 takes the base seat; indices 1 and 2 sit at 1.25 times the base offset plus 1.5
        // blocks toward 145 degrees either side of m_146908_().
        switch (this.m_20197_().indexOf(passenger)) {
            case 1 -> {
                float yaw = this.m_146908_() * 0.017453292F;
                final float sinOffset = Mth.m_14031_((float) (yaw + Math.toRadians(145)));
                final float cosOffset = -Mth.m_14089_((float) (yaw + Math.toRadians(145)));
                passenger.m_6034_(m_20185_() + extraX * 1.25 + sinOffset * 1.5, yOffset, m_20189_() + extraZ * 1.25 + cosOffset * 1.5);
            }
            case 2 -> {
                float yaw = this.m_146908_() * 0.017453292F;
                final float sinOffset = Mth.m_14031_((float) (yaw + Math.toRadians(-145)));
                final float cosOffset = -Mth.m_14089_((float) (yaw + Math.toRadians(-145)));
                passenger.m_6034_(m_20185_() + extraX * 1.25 + sinOffset * 1.5, yOffset, m_20189_() + extraZ * 1.25 + cosOffset * 1.5);
            }
            default -> {
                passenger.m_6034_(m_20185_() + extraX, yOffset, m_20189_() + extraZ);
            }
        }
    }

    /**
     * Accepts another rider only while fewer than three ride, so seat indices never exceed 2.
     */
    public boolean m_7310_(Entity other) {
        return this.m_20197_().size() < 3;
    }

    /**
     * A charge of 90 or more gives 1.0, negatives clamp to 0, and others give 0.4 + 0.4 × power /
     * 90, e.g. 45 gives 0.6 and 0 gives 0.4.
     */
    @Override
    public void m_7888_(int pJumpPower) {
        if (pJumpPower >= 90) {
            this.playerJumpPendingScale = 1.0F;
        } else {
            if (pJumpPower < 0) pJumpPower = 0;
            this.playerJumpPendingScale = 0.4F + 0.4F * pJumpPower / 90.0F;
        }
    }

    /**
     * A charge below 50 does nothing; from 50 up, state 2 starts when canJumpOutOfWater() allows
     * it.
     */
    @Override
    public void m_7199_(int pJumpPower) {
        if (pJumpPower < 50) return;
        if (this.canJumpOutOfWater()) {
            this.setMiscAnimation(2);
        }
    }

    @Override
    public void m_8012_() {
    }

    /**
     * With a controlling player aboard, the body copies the rider's yaw at pitch 0 and rider input
     * drives movement; otherwise the swim speed base returns to 1 and inherited travel runs.
     */
    public void m_7023_(Vec3 travelVector) {
        if (m_6084_()) {
            LivingEntity controller = this.getControllingPassenger();
            if (m_20160_() && controller != null) {
                this.m_146922_(controller.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(0.0F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;

                // Sideways input is halved and backward input quartered, e.g. -1 backward becomes
                // -0.25.
                float strafe = controller.f_20900_ * 0.5f;
                float forward = controller.f_20902_;

                if (forward <= 0.0F) {
                    forward *= 0.25F;
                }

                // A pending jump fires once, only in fluid, only if canJumpOutOfWater() holds and
                // no jump is marked yet.
                if (this.playerJumpPendingScale > 0.0F && this.canJumpOutOfWater() && !this.isPlayerJumping() && this.isInFluidType()) {
                    // With getCustomJump() of 2 and scale 0.6 the product is 1.2 times m_20098_(),
                    // before m_182332_() is added; horizontal velocity is kept.
                    double jumpPower = this.getCustomJump() * (double) this.playerJumpPendingScale * (double) m_20098_();
                    double jumpY = jumpPower + (double) m_182332_();
                    Vec3 velocity = m_20184_();
                    this.m_20334_(velocity.f_82479_, jumpY, velocity.f_82481_);
                    this.setPlayerJumping(true);
                    this.f_19812_ = true;
                    net.minecraftforge.common.ForgeHooks.onLivingJump(this);
                    // Forward input adds a push of 0.4 × scale along the facing direction, e.g.
                    // 0.4 at full scale.
                    if (forward > 0.0F) {
                        float sinYaw = Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
                        float cosYaw = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
                        this.m_20256_(this.m_20184_().m_82520_(-0.4F * sinYaw * this.playerJumpPendingScale, 0.0D, 0.4F * cosYaw * this.playerJumpPendingScale));
                    }
                    this.playerJumpPendingScale = 0.0F;
                }

                this.f_20887_ = this.m_6113_() * 0.2F;
                // Speed and input apply only when m_6109_() holds; otherwise a player controller
                // gets the velocity zeroed.
                if (this.m_6109_()) {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                    // Holding f_20899_ adds 0.07 upward per step once fluid height exceeds
                    // m_20204_(); the descend keybind is checked only when that rise does not
                    // apply.
                    if (this.isInFluidType((fluidType, height) -> height > this.m_20204_()) && controller.f_20899_) {
                        this.m_20256_(this.m_20184_().m_82520_(0.0, 0.07d, 0.0));
                    } else if(this.isInFluidType() && TensuraKeybinds.MOUNT_DESCENDING.m_90857_()) {
                        descending(this, controller);
                    }
                    // Swim speed base becomes 10 when the controller's m_20142_() is true and 8
                    // otherwise.
                    AttributeInstance instance = this.m_21204_().m_22146_(ForgeMod.SWIM_SPEED.get());
                    if(instance != null) instance.m_22100_(controller.m_20142_() ? 10d : 8d);
                    super.m_7023_(new Vec3(strafe, travelVector.f_82480_, forward));
                } else if (controller instanceof Player) {
                    this.m_20256_(Vec3.f_82478_);
                }

                // Ending a step in fluid clears both jump fields, discarding any charge the jump
                // check above did not spend and allowing the next jump.
                if (this.isInFluidType()) {
                    this.playerJumpPendingScale = 0.0F;
                    this.setPlayerJumping(false);
                }
                this.m_146872_();
            } else {
                // The base is written only when it differs from 1, so unridden ticks do not
                // rewrite it.
                AttributeInstance instance = this.m_21204_().m_22146_(ForgeMod.SWIM_SPEED.get());
                if (instance != null && instance.m_22115_() != 1d) instance.m_22100_(1d);
                this.f_20887_ = 0.04F;
                super.m_7023_(travelVector);
            }
        }
    }

    @Override
    public int m_5792_() {
        return 1;
    }

    /**
     * The Y must be strictly above 30 and strictly below m_5736_(), and the fluid must carry
     * FluidTags.f_13131_; e.g. Y 30 fails, Y 31 in that fluid passes.
     */
    public static boolean checkSissieSpawnRules(EntityType<SissieEntity> type, LevelAccessor level, MobSpawnType reason,
                                                BlockPos pos, RandomSource source) {
        if(pos.m_123342_() <= 30 || pos.m_123342_() >= level.m_5736_()) return false;
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_);
    }

    /**
     * The configured sissieSpawnRate roll runs first, and the inherited check must pass as well.
     */
    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.sissieSpawnRate.get(), this.m_217043_(), pSpawnReason)
                && super.m_5545_(pLevel, pSpawnReason);
    }

    /**
     * Out of fluid, neither branch may match, leaving the previous looping clip in place.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (!this.isInFluidType()) {
            // flop plays when the block below passes m_76334_(), or when the block two below does
            // and the fluid one below is empty; fall needs empty fluid one, two and three below
            // and no state 2.
            if (this.f_19853_.m_8055_(m_20183_().m_7495_()).m_60767_().m_76334_()
                    || (this.f_19853_.m_8055_(m_20183_().m_6625_(2)).m_60767_().m_76334_()
                    && this.f_19853_.m_6425_(m_20183_().m_7495_()).m_76178_())) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sissie.flop", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (this.getMiscAnimation() != 2 && this.f_19853_.m_6425_(m_20183_().m_7495_()).m_76178_()
                    && this.f_19853_.m_6425_(m_20183_().m_6625_(2)).m_76178_()
                    && this.f_19853_.m_6425_(m_20183_().m_6625_(3)).m_76178_())
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sissie.fall", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            // In fluid the chase states win; states 3 and 5 share chase_bite.
            if (this.getMiscAnimation() == 3 || this.getMiscAnimation() == 5) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sissie.chase_bite", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (this.getMiscAnimation() == 4) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sissie.chase_thrash", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                // When moving, swim_fast plays if m_21660_() is true and swim if not; idle plays
                // when still.
                if (event.isMoving()) {
                    if (m_21660_()) {
                        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sissie.swim_fast", ILoopType.EDefaultLoopTypes.LOOP));
                    } else {
                        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sissie.swim", ILoopType.EDefaultLoopTypes.LOOP));
                    }
                } else {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sissie.idle", ILoopType.EDefaultLoopTypes.LOOP));
                }
            }
        }
        return PlayState.CONTINUE;
    }

    /**
     * One-shot clips for states 1 and 2 start only after the previous clip stops, and
     * markNeedsReload lets the same clip play again.
     */
    private <E extends IAnimatable> PlayState miscPredicate(AnimationEvent<E> event) {
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            if (this.getMiscAnimation() == 1) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sissie.bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 2) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sissie.jump_attack", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            }
        }
        return PlayState.CONTINUE;
    }

    /**
     * Two controllers with zero transition ticks run together, one for looping clips and one for
     * one-shot bite and jump clips.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<SissieEntity>(this, "controller", 0, this::predicate));
        data.addAnimationController(new AnimationController<SissieEntity>(this, "miscController", 0, this::miscPredicate));
    }

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public boolean isPlayerJumping() {
        return this.playerJumping;
    }

    public void setPlayerJumping(boolean playerJumping) {
        this.playerJumping = playerJumping;
    }

    @javax.annotation.Nullable
    @Override
    public Entity m_6688_() {
        return this.getControllingPassenger();
    }

    /**
     * Extends the inherited jump attack by entering state 2 when the target is close horizontally.
     */
    static class SissieJumpAttackGoal extends SwimmingTamableEntity.JumpAttackGoal {

        private final SissieEntity entity;

        public SissieJumpAttackGoal(SissieEntity entity) {
            super(entity);
            this.entity = entity;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            LivingEntity target = entity.m_5448_();
            if (target == null) return;
            // The target is measured at this entity's own Y, so only horizontal separation counts;
            // a squared limit of 150 is about 12.2 blocks.
            if (entity.m_20275_(target.m_20185_(), entity.m_20186_(), target.m_20189_()) >= 150.0D) return;
            entity.setMiscAnimation(2);
        }
    }

    /**
     * Melee goal that either starts a chase state or bites within an enlarged reach.
     */
    static class SissieAttackGoal extends JumperMeleeAttackGoal {

        private SissieEntity entity;

        public SissieAttackGoal(SissieEntity entity, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
            super(entity, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
            this.entity = entity;
        }

        /**
         * Runs only when m_25564_() holds; states 3 and 4 start at any distance since m_8119_
         * steers and damages during them, while state 1 needs the target within m_6639_ and lands
         * a hit via m_7327_.
         */
        protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
            if (!this.m_25564_()) return;
            int randomAttack = randomAttack(pDistToEnemySqr);
            if (randomAttack >= 3) {
                this.m_25563_();
                if (this.entity.getMiscAnimation() == 0) this.entity.setMiscAnimation(randomAttack);
            } else if (pDistToEnemySqr <= this.m_6639_(pEnemy)) {
                this.m_25563_();
                if (this.entity.getMiscAnimation() == 0) this.entity.setMiscAnimation(randomAttack);
                this.entity.m_7327_(pEnemy);
            }
        }

        /**
         * Returns 1, 3 or 4: at a squared distance of 144 or more, or on a 1-in-9 roll, a 1-in-6
         * roll gives 3, else a 1-in-20 roll gives 4, so inside that gate 4 comes up 5/6 × 1/20 =
         * 1/24 of the time.
         */
        protected int randomAttack(double distance) {
            if (distance >= 144.0D || entity.f_19796_.m_188503_(9) == 3) {
                if (entity.f_19796_.m_188503_(6) == 3) return 3;
                if (entity.f_19796_.m_188503_(20) == 3) return 4;
            }
            return 1;
        }

        /**
         * Adds 9 to the inherited squared reach, so the bite branch triggers 9 squared units
         * farther out.
         */
        protected double m_6639_(LivingEntity pAttackTarget) {
            return super.m_6639_(pAttackTarget) + 9.0D;
        }
    }
}
