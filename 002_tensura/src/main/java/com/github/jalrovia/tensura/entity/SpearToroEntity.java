/*
 * Defines a tamable fish-like mount that swims in water, hunts nearby prey, and can be saddled,
 * fitted with a chest and ridden by its owner. One synced integer names the one-shot animation now
 * playing: 1 is a bite, 2 is a slash and 3 is a jump attack. Attacks, feeding, AI goals and rider
 * input set it, the tick counter clears it after a fixed time, and the second GeckoLib controller
 * reads it to play the clip. The saddle and chest flags are also synced; the chest exposes a
 * 27-slot container that is saved to NBT, opened as a three-row chest menu, and dropped when the
 * chest is removed or the entity dies. While the owner rides, the travel code turns the rider's
 * charged jump into a leap out of water and raises the swim-speed base, which falls back to 1 once
 * no one rides.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.ability.SkillHelper;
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
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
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
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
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

public class SpearToroEntity extends SwimmingTamableEntity implements IAnimatable, ITensuraMount, HasCustomInventoryScreen, PlayerRideableJumping {
    /**
     * Synced so the client's animation controller sees the same value the server sets; 0 means no
     * one-shot animation is playing.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(SpearToroEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(SpearToroEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CHESTED = SynchedEntityData.m_135353_(SpearToroEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Ticks since the current misc animation began; kept locally on each side and compared with
     * getAnimationTick in the tick method.
     */
    public int miscAnimationTicks = 0;
    /**
     * Replaced wholesale by initInventory, so anything keeping a reference must read this field
     * again rather than hold the old container.
     */
    public SimpleContainer inventory;
    /**
     * Built lazily by getMenu and reused afterwards.
     */
    public MenuProvider inventoryMenu;
    /**
     * Raised by setChested and consumed on the next tick, which then sweeps chest slots if the
     * chest flag is off.
     */
    private boolean hasChestVarChanged = false;
    /**
     * Jump strength in the range 0.4 to 1.0 taken from the rider's charge, or 0 when no jump is
     * pending; travel uses it once and resets it.
     */
    protected float playerJumpPendingScale;
    /**
     * Stops a second leap from starting before the entity is back in a fluid, where travel clears
     * this flag.
     */
    protected boolean playerJumping;
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Builds the container at once so saving, loading and interaction never start with no
     * inventory.
     */
    public SpearToroEntity(EntityType<? extends SpearToroEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
        initInventory();
    }

    /**
     * Several of these values are read back elsewhere: attack damage 18 becomes 27 per slash
     * target, the jump attribute of 2.0 is the leap base in getCustomJump, and movement speed is
     * the ridden speed set in travel.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22281_, 18.0D)
                .m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22279_, 0.15000000596046448D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22288_, 2.0D)
                .m_22265_();
    }

    /**
     * Lower numbers win when goals compete, so finding water, sitting and fleeing Sissies outrank
     * wandering, following and the attack goals at 6.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, SissieEntity.class, 15.0F, 1.0D, 3.0D));
        this.f_21345_.m_25352_(4, new RandomFluidSwimmingGoal(this, 1.0D, 8, (fluidState) -> fluidState.m_205070_(FluidTags.f_13131_)));
        this.f_21345_.m_25352_(4, new SemiAquaticFollowOwnerGoal(this, 1.5D, 10.0F, 5.0F, false, true));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new SpearToroJumpGoal(this, 10));
        this.f_21345_.m_25352_(6, new SpearToroJumpAttackGoal(this));
        this.f_21345_.m_25352_(6, new SpearToroMeleeAttackGoal(this, 2.0D, true));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, (new TensuraTamableEntity.TensuraHurtByTargetGoal(this)).m_26044_(new Class[0]));
        // Hunts any living entity within 64 blocks, but only those that shouldAttack accepts.
        this.f_21346_.m_25352_(4, new UndergroundTargetingEntitiesGoal<>(this, LivingEntity.class, false, 64.0F, this::shouldAttack));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    /**
     * Grounded targets must be close: with this entity at y 40, a grounded player at y 44 is
     * rejected (4 > 3), and so is one 7 blocks away on the same level. Animals qualify unless they
     * are other spear toros or Sissies.
     */
    private boolean shouldAttack(LivingEntity entity) {
        if (entity.m_20096_()) {
            if (entity.m_20186_() - this.m_20186_() > 3.0F) return false;
            if (this.m_20270_(entity) > 6.0F) return false;
        }

        if (entity instanceof Player) return true;

        if (entity instanceof Villager) return true;

        if (entity instanceof GiantCodEntity || entity instanceof GiantSalmonEntity) return true;

        if (entity instanceof Animal)
            return !(entity instanceof SpearToroEntity) && !(entity instanceof SissieEntity);

        return entity instanceof Guardian;
    }

    protected boolean isJumper() {
        return true;
    }

    /**
     * Defaults must be registered here, after the parent's, before any getter reads them.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(SADDLED, false);
        this.f_19804_.m_135372_(CHESTED, false);
    }

    /**
     * Each non-empty slot is written with its index, so empty slots are skipped and come back
     * empty on load.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128379_("Saddled", this.isSaddled());
        compound.m_128379_("Chested", this.isChested());
        if (this.inventory != null) {
            ListTag listTag = new ListTag();
            for (int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag CompoundNBT = new CompoundTag();
                    CompoundNBT.m_128344_("Slot", (byte) i);
                    itemstack.m_41739_(CompoundNBT);
                    listTag.add(CompoundNBT);
                }
            }
            compound.m_128365_("Items", listTag);
        }
    }

    /**
     * setChested runs during loading and raises hasChestVarChanged, so an unchested entity still
     * runs the chest-slot sweep on its first tick.
     */
    public void m_7378_(CompoundTag compoundNBT) {
        super.m_7378_(compoundNBT);
        this.f_19804_.m_135381_(MISC_ANIMATION, compoundNBT.m_128451_("MiscAnimation"));
        setSaddled(compoundNBT.m_128471_("Saddled"));
        setChested(compoundNBT.m_128471_("Chested"));
        if (this.inventory != null) {
            // initInventory runs before stacks are placed, so each stack goes into a fresh
            // container at its saved index; masking with 255 turns the stored signed byte back
            // into a non-negative index.
            ListTag ListNBT = compoundNBT.m_128437_("Items", 10);
            initInventory();
            for (int i = 0; i < ListNBT.size(); ++i) {
                CompoundTag CompoundNBT = ListNBT.m_128728_(i);
                int j = CompoundNBT.m_128445_("Slot") & 255;
                this.inventory.m_6836_(j, ItemStack.m_41712_(CompoundNBT));
            }
        } else {
            ListTag ListNBT = compoundNBT.m_128437_("Items", 10);
            initInventory();
            for (int i = 0; i < ListNBT.size(); ++i) {
                CompoundTag CompoundNBT = ListNBT.m_128728_(i);
                int j = CompoundNBT.m_128445_("Slot") & 255;
                initInventory();
                this.inventory.m_6836_(j, ItemStack.m_41712_(CompoundNBT));
            }
        }
    }

    /**
     * Value of the synced misc animation; the animation controller and several guards compare it
     * with 1, 2 and 3.
     */
    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    /**
     * A new non-zero value is ignored while another is playing: during a slash (2) a bite request
     * (1) is dropped, while setting 0 always goes through. Loading writes the data directly and
     * skips this guard.
     */
    public void setMiscAnimation(int animation) {
        if (this.getMiscAnimation() != 0 && animation != 0) return;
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
     * Also flags the change so the tick method can empty slots when the chest is taken away.
     */
    public void setChested(boolean chested) {
        this.f_19804_.m_135381_(CHESTED, chested);
        hasChestVarChanged = true;
    }

    /**
     * Only items that have food properties for this entity, and whose properties are marked as
     * meat, count as food.
     */
    public boolean m_6898_(ItemStack pStack) {
        FoodProperties food = pStack.getFoodProperties(this);
        return food != null && food.m_38746_();
    }

    /**
     * Returning false means a fall never causes damage for this entity.
     */
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        return false;
    }

    /**
     * Water does not push this entity, but any other fluid type can.
     */
    public boolean isPushedByFluid(FluidType type) {
        return type != ForgeMod.WATER_TYPE.get();
    }

    /**
     * Immune to three fixed damage sources on top of whatever the parent is immune to.
     */
    public boolean m_6673_(DamageSource source) {
        return source == DamageSource.f_19314_ || source == DamageSource.f_19325_ || source == DamageSource.f_19310_ || super.m_6673_(source);
    }

    /**
     * A child of an owned parent gets the same owner and is marked tamed; an unowned parent gives
     * an untamed child, and null comes back if the entity type cannot create one.
     */
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        SpearToroEntity fish = TensuraEntityTypes.SPEAR_TORO.get().m_20615_(pLevel);
        if (fish == null) return null;
        UUID uuid = this.m_21805_();
        if (uuid != null) {
            fish.m_21816_(uuid);
            fish.m_7105_(true);
        }
        return fish;
    }

    /**
     * While the jump attack (3) plays, the entity stops following its owner.
     */
    public boolean shouldFollow() {
        if (this.getMiscAnimation() == 3) return false;
        return super.shouldFollow();
    }

    /**
     * The bite animation and sound play only for a hit that lands while no other misc animation is
     * running.
     */
    public boolean m_7327_(Entity pEntity) {
        boolean hit = super.m_7327_(pEntity);
        if (hit && this.getMiscAnimation() == 0) {
            this.setMiscAnimation(1);
            this.m_5496_(SoundEvents.f_11801_, 1.0F, 1.0F);
        }
        return hit;
    }

    /**
     * A misc animation ends once its tick count reaches its length; a slash, for example, clears
     * after 10 ticks.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.getMiscAnimation() != 0) {
            this.miscAnimationTicks++;
            if (this.miscAnimationTicks >= getAnimationTick(this.getMiscAnimation())) {
                this.setMiscAnimation(0);
                this.miscAnimationTicks = 0;
            }
        }
        // When the chest is gone, slots 3 to 17 are emptied on both sides, but stacks drop only on
        // the server so items are not duplicated on the client.
        if (hasChestVarChanged && inventory != null && !isChested()) {
            for (int i = 3; i < 18; i++) {
                if (!this.inventory.m_8020_(i).m_41619_()) {
                    if (!this.f_19853_.f_46443_)
                        m_5552_(this.inventory.m_8020_(i), 1.0F);
                    this.inventory.m_8016_(i);
                }
            }
            hasChestVarChanged = false;
        }
    }

    /**
     * Length in ticks of each misc animation: slash 10, jump attack 30, and 5 for the bite and any
     * other value.
     */
    private int getAnimationTick(int miscAnimation) {
        return switch (miscAnimation) {
            case 2 -> 10;
            case 3 -> 30;
            default -> 5;
        };
    }

    /**
     * The hit box is this entity's own box shifted along the controller's look vector by 4 blocks
     * (2 for a baby) and then grown by 2 on every side. The melee goal passes the entity itself as
     * controller, so there the box follows its own facing.
     */
    public void slashAttack(LivingEntity controller) {
        this.m_5496_(SoundEvents.f_12317_, 1.0F, 1.0F);
        AABB aabb = this.m_20191_().m_82383_(controller.m_20252_(1.0F).m_82490_(this.m_6162_() ? 2.0D : 4.0D)).m_82400_(2.0d);
        // Allies, the owner and the entity itself are never hit; another spear toro is hit only if
        // it is the current target.
        List<LivingEntity> livingEntityList = this.f_19853_.m_6443_(LivingEntity.class, aabb, entity -> !entity.m_7307_(this) && entity != this.m_21826_() && !entity.equals(this) && (!(entity instanceof SpearToroEntity) || entity == this.m_5448_()));
        if (livingEntityList.isEmpty()) return;
        for (LivingEntity target : livingEntityList) {
            // Each target takes 1.5 times attack damage, 27 at the base of 18, and is knocked
            // back.
            target.m_6469_(DamageSource.m_19370_(this), (float) (this.m_21133_(Attributes.f_22281_) * 1.5D));
            SkillHelper.knockBack(this, target, 1.0F);
        }
    }

    /**
     * Rider-triggered slash, refused while a slash or jump attack is playing or when no owner is
     * in control.
     */
    public void mountAbility(Player rider) {
        if (this.getMiscAnimation() == 3 || this.getMiscAnimation() == 2) return;
        LivingEntity controller = this.getControllingPassenger();
        if (controller == null) return;
        // Whatever the controller is looking at within 10 blocks becomes the target before the
        // slash is set off.
        LivingEntity target = SkillHelper.getTargetingEntity(controller, 10.0D, true);
        if (target != null) this.m_6710_(target);
        this.setMiscAnimation(2);
        this.slashAttack(controller);
        // Unit direction from the rider's yaw: a yaw of 0 gives dirX 0 and dirZ 1, which puts the
        // particle 3 blocks along +Z from the rider.
        double dirX = (double) (-Mth.m_14031_(rider.m_146908_() * ((float) Math.PI / 180F)));
        double dirZ = (double) Mth.m_14089_(rider.m_146908_() * ((float) Math.PI / 180F));
        // With a count of 0, the particle call treats the offset values as one particle's motion,
        // so it travels along the rider's facing.
        if (this.f_19853_ instanceof ServerLevel) {
            ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123766_, rider.m_20185_() + dirX * 3.0D,  this.m_20227_(0.5D), rider.m_20189_() + dirZ * 3.0D, 0, dirX, 0.0D, dirZ, 0.0D);
        }
    }

    /**
     * Healing potions go straight to the parent's handling before food is considered, and feeding
     * is checked before any owner action.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_41720_() instanceof HealingPotionItem)
            return super.m_6071_(player, hand);
        InteractionResult eating = handleEating(player, hand, itemstack);
        if (eating.m_19077_()) return eating;

        // The client only predicts CONSUME for the owner or a tamed entity; the server makes the
        // real decision.
        if (this.f_19853_.f_46443_) {
            boolean ownerOrTamed = this.m_21830_(player) || this.m_21824_();
            return ownerOrTamed ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else {
            // For a tamed adult and its owner, the item decides the action: saddle if none, chest
            // only once saddled, and the removal item strips the chest before the saddle.
            if (this.m_21824_() && this.m_21830_(player)) {
                if (!this.m_6162_()) {
                    Item item = itemstack.m_41720_();
                    if (item.equals(TensuraMaterialItems.MONSTER_SADDLE.get()) && !isSaddled()) {
                        if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
                        setSaddled(true);
                        this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                    } else if (!isChested() && isSaddled() && itemstack.m_204117_(Tags.Items.CHESTS_WOODEN)) {
                        setChested(true);
                        this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
                        return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                    } else if (isChested() && item.equals(Items.f_42574_)) {
                        this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        // Drops the chest block and every slot, then clears the container so later
                        // sweeps or death drops find nothing left.
                        this.m_19998_(Blocks.f_50087_);
                        for (int i = 0; i < this.inventory.m_6643_(); ++i)
                            this.m_19983_(this.inventory.m_8020_(i));
                        this.inventory.m_6211_();
                        setChested(false);
                        return InteractionResult.SUCCESS;
                    } else if (this.isSaddled() && item.equals(Items.f_42574_)) {
                        this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        this.m_19998_(TensuraMaterialItems.MONSTER_SADDLE.get());
                        this.setSaddled(false);
                        return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                    }
                }
                // Without sneaking, a saddled entity carries the player when the player check
                // passes, and otherwise a chested one opens its inventory; sneaking, or having
                // neither, issues a command instead.
                if (!player.m_36341_() && (isSaddled() || isChested())) {
                    if (player.m_146895_() == null && isSaddled()) {
                        // Clears the sit order and stops wandering before mounting, so AI does not
                        // pin the entity in place under the rider.
                        this.m_21839_(false);
                        this.setWandering(false);
                        player.m_7998_(this, false);
                    } else if (this.isChested())
                        m_213583_(player);
                } else this.commanding(player);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
            return super.m_6071_(player, hand);
        }
    }

    /**
     * Food that is not used returns PASS so the interaction method falls through to equipment and
     * riding.
     */
    @Override
    public InteractionResult handleEating(Player pPlayer, InteractionHand hand, ItemStack itemstack) {
        if (this.m_6898_(itemstack)) {
            // A hurt entity is healed first: one item runs the eating hook below for 5 health and
            // a bite, whatever its age or breeding state.
            if (this.m_21223_() < this.m_21233_()) {
                if (!pPlayer.m_7500_()) itemstack.m_41774_(1);
                this.m_8035_();
                this.m_9236_().m_6269_(null, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0f, 1.0f);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
            int i = this.m_146764_();
            // At full health, an adult with age 0 that passes the breeding check on the server
            // enters love mode.
            if (!this.f_19853_.m_5776_() && i == 0 && this.m_5957_()) {
                this.m_142075_(pPlayer, hand, itemstack);
                this.m_27595_(pPlayer);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
            // A baby is grown instead, using the negated age (positive for babies) to size the
            // feeding boost.
            if (this.m_6162_()) {
                this.m_142075_(pPlayer, hand, itemstack);
                this.m_8035_();
                this.m_146740_(m_216967_(-i), true);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * The bite animation only starts if no other misc animation is playing, but the 5 health is
     * always added.
     */
    public void m_8035_() {
        super.m_8035_();
        this.setMiscAnimation(1);
        this.m_5634_(5.0f);
    }

    /**
     * Stacks from the old container are copied by index into the new one, up to the smaller size,
     * so replacing the container keeps existing items.
     */
    private void initInventory() {
        SimpleContainer chest = this.inventory;
        this.inventory = new SimpleContainer(27) {
            // Players may keep using the container only while the entity is alive and its f_19817_
            // flag is unset.
            public boolean m_6542_(Player player) {
                return SpearToroEntity.this.m_6084_() && !SpearToroEntity.this.f_19817_;
            }
        };
        if (chest != null) {
            int i = Math.min(chest.m_6643_(), this.inventory.m_6643_());

            for (int j = 0; j < i; ++j) {
                ItemStack itemstack = chest.m_8020_(j);
                if (!itemstack.m_41619_()) {
                    this.inventory.m_6836_(j, itemstack.m_41777_());
                }
            }
        }
    }

    /**
     * Opens nothing unless a chest is fitted and the container exists; the game event is sent only
     * on the server.
     */
    public void m_213583_(Player pPlayer) {
        if (!isChested()) return;
        if (this.inventory == null) return;
        pPlayer.m_5893_(getMenu());
        if (!pPlayer.f_19853_.f_46443_) this.m_146852_(GameEvent.f_157803_, pPlayer);
    }

    /**
     * Drops all stored stacks on the server after the parent's death handling, unless the entity
     * still counts as alive.
     */
    public void m_6667_(DamageSource pCause) {
        super.m_6667_(pCause);
        if (this.f_19853_.m_5776_()) return;
        if (this.inventory == null) return;
        if (this.m_6084_()) return;
        for (int i = 0; i < this.inventory.m_6643_(); ++i) {
            ItemStack itemstack = this.inventory.m_8020_(i);
            if (!itemstack.m_41619_()) m_5552_(itemstack, 0.0F);
        }
    }

    /**
     * The provider reads the current container each time a menu is built, so the cached instance
     * stays valid after initInventory replaces it.
     */
    public MenuProvider getMenu() {
        if (inventoryMenu == null) {
            inventoryMenu = new MenuProvider() {
                public AbstractContainerMenu m_7208_(int menu, Inventory inventory, Player player) {
                    return new ChestMenu(MenuType.f_39959_, menu, inventory, SpearToroEntity.this.inventory, 3);
                }

                public Component m_5446_() {
                    return Component.m_237115_("container.chest");
                }
            };
        }
        return inventoryMenu;
    }

    /**
     * Saddle and chest drops happen only on the server, but the container is cleared and the chest
     * flag unset on both sides.
     */
    protected void m_5907_() {
        super.m_5907_();
        if (this.isSaddled() && !m_9236_().m_5776_())
            this.m_19998_(TensuraMaterialItems.MONSTER_SADDLE.get());
        if (this.isChested()) {
            if (!this.f_19853_.f_46443_) {
                this.m_19998_(Blocks.f_50087_);

                for (int i = 0; i < this.inventory.m_6643_(); ++i) {
                    this.m_19983_(this.inventory.m_8020_(i));
                }
            }

            this.inventory.m_6211_();
            this.setChested(false);
        }
    }

    /**
     * True whenever the entity has any passenger.
     */
    public boolean m_7132_() {
        return this.m_20160_();
    }

    @Override
    public double getCustomJump() {
        return this.m_21133_(Attributes.f_22288_);
    }

    /**
     * Only the owner riding as a passenger controls movement; any other passenger gives null.
     */
    @Nullable
    @Override
    public LivingEntity getControllingPassenger() {
        for (Entity passenger : this.m_20197_()) {
            if (passenger instanceof Player player && player.equals(this.m_21826_()))
                return player;
        }
        return null;
    }

    public void m_7332_(Entity passenger) {
        if (!this.m_20363_(passenger)) return;
        passenger.m_183634_();

        // With the body yaw in radians, sin(pi + angle) is -sin(angle), so the offset is one block
        // along the facing: a yaw of 0 gives X offset 0 and Z offset 1.
        float radius = 1.0F;
        float angle = (0.017453292F * this.f_20883_);  // Body yaw in radians
        double extraX = radius * Mth.m_14031_((float) (Math.PI + angle));
        double extraZ = radius * Mth.m_14089_(angle);
        double yOffset = this.m_20186_() + this.m_6048_() + passenger.m_6049_();
        passenger.m_6034_(this.m_20185_() + extraX, yOffset, this.m_20189_() + extraZ);
    }

    /**
     * A charge of 90 or more gives full strength 1.0; below that it scales from 0.4: 45 gives 0.4
     * + 0.4 * 45 / 90 = 0.6, and a negative charge counts as 0, giving 0.4.
     */
    @Override
    public void m_7888_(int pJumpPower) {
        if (pJumpPower >= 90) {
            this.playerJumpPendingScale = 1.0F;
        } else {
            if (pJumpPower < 0) pJumpPower = 0;
            this.playerJumpPendingScale = 0.4F + 0.4F * (float) pJumpPower / 90.0F;
        }
    }

    /**
     * Only a full charge of 90 or more, released when a leap out of water is possible, starts the
     * jump attack animation.
     */
    @Override
    public void m_7199_(int pJumpPower) {
        if (pJumpPower < 90) return;
        if (this.canJumpOutOfWater()) {
            this.setMiscAnimation(3);
        }
    }

    public void m_8012_() {
    }

    /**
     * While the owner rides, the entity takes the rider's yaw and half the pitch; sideways input
     * is halved and backward input cut to a quarter.
     */
    public void m_7023_(Vec3 travelVector) {
        if (m_6084_()) {
            LivingEntity controller = this.getControllingPassenger();
            if (this.m_20160_() && controller != null) {
                this.m_146922_(controller.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(controller.m_146909_() * 0.5F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20885_ = this.f_20883_ = this.m_146908_();
                float strafe = controller.f_20900_ * 0.5F;
                float forward = controller.f_20902_;
                if (forward <= 0.0F)
                    forward *= 0.25F;
                // A leap needs a pending charge, the ability to jump out of water, no leap already
                // in progress, and the entity being in a fluid.
                if (this.playerJumpPendingScale > 0.0F && this.canJumpOutOfWater() && !this.isPlayerJumping() && this.isInFluidType()) {
                    // Upward speed is jump base times charge times block jump factor, plus the
                    // jump boost: 2.0 * 0.6 * 1.0 gives 1.2 before the boost.
                    double jump = this.getCustomJump() * (double) this.playerJumpPendingScale * (double) this.m_20098_();
                    double jumpVelocity = jump + this.m_182332_();
                    Vec3 vec3 = this.m_20184_();
                    this.m_20334_(vec3.f_82479_, jumpVelocity, vec3.f_82481_);
                    this.setPlayerJumping(true);
                    this.f_19812_ = true;
                    ForgeHooks.onLivingJump(this);
                    // Pressing forward also adds a push of 0.4 times the charge along the yaw.
                    if (forward > 0.0F) {
                        float sinYaw = Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
                        float cosYaw = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
                        this.m_20256_(this.m_20184_().m_82520_((double) (-0.4F * sinYaw * this.playerJumpPendingScale), (double) 0.0F, (double) (0.4F * cosYaw * this.playerJumpPendingScale)));
                    }

                    // Clearing the charge here means one charge gives exactly one leap.
                    this.playerJumpPendingScale = 0.0F;
                }
                // Speed while airborne is a fifth of movement speed when ridden, against a fixed
                // 0.04 when not.
                this.f_20887_ = this.m_6113_() * 0.2F;
                if (this.m_6109_()) {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                    // Rising needs the fluid to reach above the entity's threshold height and the
                    // rider's jump input; the descend key works at any depth in fluid.
                    if (this.isInFluidType((fluidType, height) -> height > m_20204_()) && controller.f_20899_) {
                        this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.07D, 0.0D));
                    } else if (this.isInFluidType() && TensuraKeybinds.MOUNT_DESCENDING.m_90857_()) {
                        this.descending(this, controller);
                    }

                    AttributeInstance instance = this.m_21204_().m_22146_(ForgeMod.SWIM_SPEED.get());
                    // Swim-speed base is 10 while the rider sprints and 8 otherwise; the unridden
                    // branch puts it back to 1.
                    if (instance != null) instance.m_22100_(controller.m_20142_() ? 10.0D : 8.0D);
                    super.m_7023_(new Vec3(strafe, travelVector.f_82480_, forward));
                } else if (controller instanceof Player) {
                    this.m_20256_(Vec3.f_82478_);
                }
                // Back in fluid the leap ends, so any charge left over is discarded.
                if (this.isInFluidType()) {
                    this.playerJumpPendingScale = 0.0F;
                    this.setPlayerJumping(false);
                }
                this.m_146872_();
            } else {
                AttributeInstance instance = this.m_21204_().m_22146_(ForgeMod.SWIM_SPEED.get());
                if (instance != null && instance.m_22115_() != 1.0F) {
                    instance.m_22100_(1.0D);
                }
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
     * Spawns only strictly between y 30 and the level's sea-level height (y 30 fails, y 31 can
     * pass), and only in the same fluid tag the swim goal wanders in.
     */
    public static boolean checkSpearToroSpawnRules(EntityType<SpearToroEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource source) {
        if (pos.m_123342_() <= 30 || pos.m_123342_() >= level.m_5736_()) return false;

        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_);
    }

    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // The config roll and the parent's check must both pass.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.spearToroSpawnRate.get(), m_217043_(), pSpawnReason) && super.m_5545_(pLevel, pSpawnReason);
    }

    /**
     * Body loop for the first controller: out of fluid it plays flop when resting on or just above
     * a solid block, or fall during a clear three-block drop unless the jump attack plays.
     * Otherwise it keeps its last clip; in fluid it plays swim, fast swim or idle.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (!this.isInFluidType()) {
            if (this.f_19853_.m_8055_(this.m_20183_().m_7495_()).m_60767_().m_76334_() || (this.f_19853_.m_8055_(this.m_20183_().m_6625_(2)).m_60767_().m_76334_() && this.f_19853_.m_6425_(this.m_20183_().m_7495_()).m_76178_())) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spear_toro.flop", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (this.getMiscAnimation() != 3 && this.f_19853_.m_6425_(this.m_20183_().m_7495_()).m_76178_() && this.f_19853_.m_6425_(this.m_20183_().m_6625_(2)).m_76178_() && this.f_19853_.m_6425_(this.m_20183_().m_6625_(3)).m_76178_()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spear_toro.fall", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else if (event.isMoving()) {
            if (this.m_21660_()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spear_toro.swim_fast", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spear_toro.swim", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spear_toro.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    /**
     * A new clip is picked only once the previous one has stopped; forcing a reload lets the same
     * clip replay, and a value of 0 starts nothing.
     */
    private <E extends IAnimatable> PlayState miscPredicate(AnimationEvent<E> event) {
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            if (this.getMiscAnimation() == 1)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spear_toro.bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            else if (this.getMiscAnimation() == 2)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spear_toro.slash", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            else if (this.getMiscAnimation() == 3)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spear_toro.jump_attack", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
        }
        return PlayState.CONTINUE;
    }

    /**
     * The two controllers run side by side, so one-shot clips play over the looping body
     * animation.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
        data.addAnimationController(new AnimationController(this, "miscController", 0, this::miscPredicate));
    }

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

    /**
     * Reports the same controlling passenger as getControllingPassenger.
     */
    @Nullable
    @Override
    public Entity m_6688_() {
        return getControllingPassenger();
    }

    /**
     * Every time the dolphin-style jump starts, the jump attack animation is requested, subject to
     * the usual guard in setMiscAnimation.
     */
    static class SpearToroJumpGoal extends JumpLikeDolphinGoal {
        private final SpearToroEntity entity;

        public SpearToroJumpGoal(SpearToroEntity entity, int interval) {
            super(entity, interval);
            this.entity = entity;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            this.entity.setMiscAnimation(3);
        }
    }

    /**
     * The animation is requested only if the target's horizontal squared distance is under 150
     * (about 12.2 blocks); the check uses this entity's own height, so vertical gap is ignored.
     */
    static class SpearToroJumpAttackGoal extends JumpAttackGoal {
        private final SpearToroEntity entity;

        public SpearToroJumpAttackGoal(SpearToroEntity entity) {
            super(entity);
            this.entity = entity;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            LivingEntity target = this.entity.m_5448_();
            if (target == null) return;
            if (this.entity.m_20275_(target.m_20185_(), this.entity.m_20186_(), target.m_20189_()) >= 150.0D)
                return;
            this.entity.setMiscAnimation(3);
        }
    }

    static class SpearToroMeleeAttackGoal extends JumperMeleeAttackGoal {
        private SpearToroEntity entity;

        public SpearToroMeleeAttackGoal(SpearToroEntity entity, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
            super(entity, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
            this.entity = entity;
        }

        /**
         * Attack 1 (bite) reaches a squared distance of 26 (9 for a baby), about 5.1 blocks;
         * attack 2 (slash) reaches 64 (16), 8 blocks. The animation changes only when none is
         * playing, but the damage still applies.
         */
        @Override
        protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
            int randomAttack = randomAttack(pDistToEnemySqr);
            double attackRange = switch (randomAttack) {
                case 1 -> this.entity.m_6162_() ? 9.0D : 26.0D; // Jaw Attack;
                case 2 -> this.entity.m_6162_() ? 16.0D : 64.0D; // Slash Attack;
                default -> m_6639_(pEnemy);
            };

            if (pDistToEnemySqr <= attackRange && m_25564_()) {
                m_25563_();
                if (this.entity.getMiscAnimation() == 0)
                    this.entity.setMiscAnimation(randomAttack);

                // The bite uses the normal melee hit; the slash hits the box in front of the
                // entity itself.
                if (randomAttack == 1)
                    this.entity.m_7327_(pEnemy);
                else
                    this.entity.slashAttack(this.entity);
            }
        }

        /**
         * A squared distance above 64 (16 for a baby) always picks the slash; closer in there is a
         * 1 in 10 slash chance unless the jump attack plays, and otherwise a bite.
         */
        protected int randomAttack(double distance) {
            if (distance > (this.entity.m_6162_() ? 16 : 64)) return 2;
            if (this.entity.f_19796_.m_188503_(10) == 2 && this.entity.getMiscAnimation() != 3) return 2;
            return 1;
        }

        /**
         * Default reach gets 3 added; it is used only when neither bite nor slash was picked.
         */
        protected double m_6639_(LivingEntity pAttackTarget) {
            return super.m_6639_(pAttackTarget) + 3.0D;
        }
    }
}
