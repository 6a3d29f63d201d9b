/*
 * Defines a tameable bear that attacks, can be ridden, and carries a 27-slot chest, with its
 * animations driven by GeckoLib. A synced misc-animation id (1 eat, 2 sit down, 3 bite, 4 standing
 * strike) is set by eating, sitting, the attack goal and mountAbility. The server tick clears that
 * id after 11 ticks, and the second animation controller reads it to play the matching one-shot
 * clip. Saddle and chest state live in synced flags that the owner toggles through m_6071_ and
 * that are saved with the inventory in the compound tag. Rider input reaches m_7023_ through
 * getControllingPassenger, which only accepts the owner, and the jump strength stored by m_7888_
 * is spent on the next grounded travel tick.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.api.entity.ai.TamableFollowParentGoal;
import com.github.jalrovia.tensura.api.entity.ai.WanderingFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.subclass.ITensuraMount;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.UUID;

import javax.annotation.Nullable;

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
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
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

public class HornedBearEntity extends TensuraTamableEntity implements IAnimatable, ITensuraMount, HasCustomInventoryScreen, PlayerRideableJumping {
    /**
     * Synced animation id; 0 means none, and values 1 to 4 select the one-shot clips in
     * miscPredicate.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(HornedBearEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(HornedBearEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CHESTED = SynchedEntityData.m_135353_(HornedBearEntity.class, EntityDataSerializers.f_135035_);

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Counts ticks while MISC_ANIMATION is nonzero and is reset with it in m_8119_; it is not
     * saved to the tag.
     */
    public int miscAnimationTicks = 0;
    public SimpleContainer inventory;
    public MenuProvider inventoryMenu;
    /**
     * Set by every setChested call and cleared only in m_8119_ once the bear is no longer chested,
     * so it marks the inventory for a one-time spill of slots 3 to 17.
     */
    private boolean hasChestVarChanged = false;
    /**
     * Jump strength from 0.4 to 1.0 set by m_7888_ and spent, then zeroed, in m_7023_ when the
     * bear jumps on the ground.
     */
    protected float playerJumpPendingScale;
    protected boolean playerJumping;

    /**
     * Sets two inherited fields, then builds the container so the 27-slot inventory exists from
     * construction on.
     */
    public HornedBearEntity(EntityType<? extends HornedBearEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 40;
        this.f_19793_ = 1.0f;
        this.initInventory();
    }

    /**
     * Base values, among them 48 for f_22276_, 0.2 for f_22279_ (the rider speed base in m_7023_),
     * 10 for f_22281_ (the base of the 1.5x hits, giving 15) and 0.7 for f_22288_ (read by
     * getCustomJump).
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22281_, 10)
                .m_22268_(Attributes.f_22276_, 48)
                .m_22268_(Attributes.f_22279_, 0.2f)
                .m_22268_(Attributes.f_22277_, 32)
                .m_22268_(Attributes.f_22284_, 2)
                .m_22268_(Attributes.f_22278_, 0.1f)
                .m_22268_(Attributes.f_22288_, 0.7f)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Goals in f_21345_ run by ascending priority, so floating and sitting override attacking,
        // following and wandering.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, this.new HornedBearAttackGoal());
        this.f_21345_.m_25352_(4, new WanderingFollowOwnerGoal(this, 1.5D, 10.0F, 5.0F, false));
        this.f_21345_.m_25352_(5, new BreedGoal(this, 1.2D, HornedBearEntity.class));
        this.f_21345_.m_25352_(6, new TamableFollowParentGoal(this, 1.5f));
        this.f_21345_.m_25352_(7, new TensuraTamableEntity.WanderAroundPosGoal(this));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new TensuraTamableEntity.TensuraHurtByTargetGoal(this).m_26044_());
        // Both goals share priority 4: players, and animals whose type carries the ANIMAL_PREY
        // tag.
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, Player.class, false, null));
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, Animal.class, false, (entity) -> entity.m_6095_().m_204039_(TensuraTags.EntityTypes.ANIMAL_PREY)));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults: no misc animation, no saddle, no chest.
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(SADDLED, Boolean.FALSE);
        this.f_19804_.m_135372_(CHESTED, Boolean.FALSE);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128379_("Saddled", this.isSaddled());
        compound.m_128379_("Chested", this.isChested());
        // Only non-empty slots are written, each tagged with its index stored as a byte; 27 slots
        // fit in that range.
        if (this.inventory != null) {
            ListTag listTag = new ListTag();
            for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag compoundTag = new CompoundTag();
                    compoundTag.m_128344_("Slot", (byte)i);
                    itemstack.m_41739_(compoundTag);
                    listTag.add(compoundTag);
                }
            }
            compound.m_128365_("Items", listTag);
        }
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.f_19804_.m_135381_(MISC_ANIMATION, nbt.m_128451_("MiscAnimation"));
        this.setSaddled(nbt.m_128471_("Saddled"));
        this.setChested(nbt.m_128471_("Chested"));
        if (this.inventory != null) {
            // Type 10 limits the list to compound entries, and the "& 255" below reads the stored
            // byte as unsigned.
            ListTag listTag = nbt.m_128437_("Items", 10);
            // Rebuilds the container and copies the current stacks across, then each saved slot
            // overwrites its index; slots absent from the list keep what they held before.
            this.initInventory();
            for(int i = 0; i < listTag.size(); ++i) {
                CompoundTag compoundTag = listTag.m_128728_(i);
                int index = compoundTag.m_128445_("Slot") & 255;
                this.inventory.m_6836_(index, ItemStack.m_41712_(compoundTag));
            }
        }else{
            ListTag listTag = nbt.m_128437_("Items", 10);
            this.initInventory();
            for(int i = 0; i < listTag.size(); ++i) {
                CompoundTag compoundTag = listTag.m_128728_(i);
                int index = compoundTag.m_128445_("Slot") & 255;
                this.initInventory();
                this.inventory.m_6836_(index, ItemStack.m_41712_(compoundTag));
            }
        }
    }

    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    /**
     * A running animation cannot be replaced by another nonzero id, while 0 always applies; for
     * example, with 3 playing, a request for 4 is ignored until the tick counter clears it.
     */
    public void setMiscAnimation(int miscAnimation) {
        if (this.getMiscAnimation() != 0 && miscAnimation != 0)
            return;
        this.f_19804_.m_135381_(MISC_ANIMATION, miscAnimation);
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

    public void setChested(boolean chested) {
        this.f_19804_.m_135381_(CHESTED, chested);
        // Raised on both true and false; m_8119_ only acts on it once the chest is gone.
        hasChestVarChanged = true;
    }

    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnReason) {
        // The configured spawn rate is rolled first, and the inherited check only runs when that
        // roll passes.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.hornedBearSpawnRate.get(), this.m_217043_(), spawnReason) && super.m_5545_(level, spawnReason);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returns null when the entity type creates nothing; otherwise the child copies this
        // parent's m_21805_ UUID and gets m_7105_ set to true, and with no UUID the child is
        // returned as created.
        HornedBearEntity hornedBear = TensuraEntityTypes.HORNED_BEAR.get().m_20615_(serverLevel);
        if (hornedBear == null)
            return null;

        UUID uuid = this.m_21805_();
        if (uuid != null) {
            hornedBear.m_21816_(uuid);
            hornedBear.m_7105_(true);
        }

        return hornedBear;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Any item with food properties whose m_38746_ flag is set counts, so the same test drives
        // breeding checks and handleEating.
        FoodProperties foodProperties = stack.getFoodProperties(this);
        return foodProperties != null && foodProperties.m_38746_();
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        return source == DamageSource.f_19314_ || source == DamageSource.f_19325_ || super.m_6673_(source);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Falls under 4 never hurt; at 4 or more, the amount is computed from fallDistance minus
        // 5, so a 4.5 fall passes -0.5, and no damage is applied when the result is 0 or less.
        if (fallDistance < 4) {
            return false;
        } else {
            int i = this.m_5639_(fallDistance - 5, multiplier);
            if (i <= 0) {
                return false;
            } else {
                this.m_6469_(source, i);
                // Runs only when damage was actually applied.
                this.m_21229_();
                return true;
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // While an id is set, the counter rises once per tick and clears both at 11, so every
        // one-shot clip is cut off after 11 ticks.
        if (this.getMiscAnimation() == 0)
            ;
        else {
            miscAnimationTicks++;
            if (miscAnimationTicks >= 11) {
                this.setMiscAnimation(0);
                miscAnimationTicks = 0;
            }
        }

        // Runs once after the chest flag turns false and the inventory is set; it drops slots 3
        // through 17, only on the server, and empties each slot on both sides.
        if (this.hasChestVarChanged && this.inventory != null && !this.isChested()) {
            for(int i = 3; i < 18; ++i) {
                if (!this.inventory.m_8020_(i).m_41619_()) {
                    if (!this.f_19853_.f_46443_)
                        this.m_5552_(this.inventory.m_8020_(i), 1f);
                    this.inventory.m_8016_(i);
                }
            }
            // Cleared only here, so a flag raised while chested stays set until the chest is
            // removed.
            this.hasChestVarChanged = false;
        }
    }

    @Override
    public void m_21839_(boolean shouldSit) {
        // Sitting requests the sit-down clip, which is ignored if another clip is running;
        // standing clears the id only when it is the sit-down clip, so a running eat or bite is
        // left alone.
        if (shouldSit)
            this.setMiscAnimation(2);
        else
            if (this.getMiscAnimation() == 2)
                this.setMiscAnimation(0);
        super.m_21839_(shouldSit);
    }

    @Override
    public void mountAbility(Player player) {
        // Refuses to restart while a standing strike is already playing.
        if (this.getMiscAnimation() == 4)
            return;

        // Targets come from SkillHelper within 6 blocks of the rider; with no target, no animation
        // is set and nothing is hit.
        LivingEntity target = SkillHelper.getTargetingEntity(player, 6, false);
        if (target == null)
            return;

        this.setMiscAnimation(4);
        // Deals 1.5 times the f_22281_ attribute, for example 10 * 1.5 = 15 at base, credited to
        // this bear as the mob source.
        target.m_6469_(DamageSource.m_19370_(this), (float) (this.m_21133_(Attributes.f_22281_) * 1.5));
    }

    private void initInventory() {
        // Keeps the old container so its contents survive the rebuild.
        SimpleContainer simplecontainer = this.inventory;
        this.inventory = new SimpleContainer(9 * 3) {
            @Override
            public boolean m_6542_(Player player) {
                // The container stays usable only while the bear passes m_6084_ and f_19817_ is
                // false.
                return HornedBearEntity.this.m_6084_() && !HornedBearEntity.this.f_19817_;
            }
        };
        if (simplecontainer != null) {
            // Copies up to the smaller of the two sizes; both are 27 here, so every slot carries
            // over as a copied stack.
            int i = Math.min(simplecontainer.m_6643_(), this.inventory.m_6643_());

            for(int j = 0; j < i; ++j) {
                ItemStack itemstack = simplecontainer.m_8020_(j);
                if (!itemstack.m_41619_()) {
                    this.inventory.m_6836_(j, itemstack.m_41777_());
                }
            }
        }
    }

    @Override
    public void m_213583_(Player player) {
        // Opens only with a chest fitted, through the cached provider from getMenu.
        if (!this.isChested())
            return;
        if (this.inventory == null)
            return;
        player.m_5893_(this.getMenu());
        // The game event fires only on the server side.
        if (!player.f_19853_.f_46443_)
            this.m_146852_(GameEvent.f_157803_, player);
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // Drops happen only on the server, only with an inventory, and only once m_6084_ is false.
        if (this.f_19853_.m_5776_())
            return;

        if (this.inventory == null)
            return;

        if (this.m_6084_())
            return;

        for (int i = 0; i < this.inventory.m_6643_(); ++i) {
            ItemStack itemstack = this.inventory.m_8020_(i);
            if (!itemstack.m_41619_())
                this.m_5552_(itemstack, 0);
        }
    }

    public MenuProvider getMenu() {
        // Built once and cached, but m_7208_ reads the inventory field on each call, so a
        // container rebuilt by initInventory is still the one shown.
        if (this.inventoryMenu == null) {
            this.inventoryMenu = new MenuProvider() {
                public AbstractContainerMenu m_7208_(int i, Inventory inventory, Player player) {
                    // A 3-row chest menu matches the 27-slot container.
                    return new ChestMenu(MenuType.f_39959_, i, inventory, HornedBearEntity.this.inventory, 3);
                }

                public Component m_5446_() {
                    return Component.m_237115_("container.chest");
                }
            };
        }
        return this.inventoryMenu;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack item = player.m_21120_(hand);

        // Healing potions skip every bear-specific handling and go to the inherited interaction.
        if (item.m_41720_() instanceof HealingPotionItem) {
            return super.m_6071_(player, hand);
        }

        // Feeding wins over every other use of a held item, so food never reaches the saddle,
        // chest or riding branches.
        InteractionResult eatResult = this.handleEating(player, hand, item);
        if (eatResult.m_19077_())
            return eatResult;

        if (this.f_19853_.f_46443_) {
            // The client only predicts: it consumes for the owner or when m_21824_ holds, and the
            // server decides what actually happens.
            boolean canInteract = this.m_21830_(player) || this.m_21824_();
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else {
            if (this.m_21824_() && this.m_21830_(player)) {

                // Saddle, chest and unequip items only work when m_6162_ is false.
                if (!this.m_6162_()) {

                    Item itemForSaddle = item.m_41720_();
                    if (itemForSaddle.equals(TensuraMaterialItems.MONSTER_SADDLE.get()) && !this.isSaddled()) {
                    this.setSaddled(true);
                    if (!player.m_150110_().f_35937_)
                        item.m_41774_(1);
                    // Pitch varies by up to 0.2 around 1.0, taken from the difference of two
                    // random floats.
                    this.m_5496_(SoundEvents.f_11811_, 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                    }

                    // Any item tagged as a wooden chest fits the chest, and the item is not
                    // consumed when the player's ability flag f_35937_ is set.
                    if (!isChested() && item.m_204117_(Tags.Items.CHESTS_WOODEN)) {
                        setChested(true);
                        this.m_5496_(SoundEvents.f_11811_, 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        if (!player.m_150110_().f_35937_)
                            item.m_41774_(1);
                        return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                    }

                    // Checked before saddle removal, so with both fitted the first use of
                    // Items.f_42574_ takes the chest and a second one takes the saddle.
                    if (this.isChested() && itemForSaddle.equals(Items.f_42574_)) {
                        this.m_5496_(SoundEvents.f_12344_, 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        this.m_19998_(Blocks.f_50087_);
                        for (int i = 0; i < this.inventory.m_6643_(); ++i) {
                            if (!this.inventory.m_8020_(i).m_41619_())
                                this.m_19983_(this.inventory.m_8020_(i));
                        }
                        // Contents are dropped first and then cleared; setChested(false) also
                        // raises the tick flag, but the cleared slots leave nothing more to spill.
                        this.inventory.m_6211_();
                        this.setChested(false);
                        return InteractionResult.SUCCESS;
                    }

                    if (this.isSaddled() && itemForSaddle.equals(Items.f_42574_)) {
                        this.m_5496_(SoundEvents.f_12344_, 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        this.m_19998_(TensuraMaterialItems.MONSTER_SADDLE.get());
                        this.setSaddled(false);
                        return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                    }
                }

                // When m_36341_ is true, or when the bear has neither saddle nor chest, the click
                // goes to commanding.
                if (!player.m_36341_())
                if (this.isSaddled() || this.isChested()) {
                    // Mounting needs a saddle and a player not already riding; otherwise a fitted
                    // chest opens its inventory, and a saddled bear without a chest does nothing.
                    if (player.m_146895_() == null && this.isSaddled()) {
                        // Stands the bear up and stops wandering before the player mounts.
                        m_21839_(false);
                        this.setWandering(false);
                        player.m_7998_(this, false);
                    } else if (this.isChested())
                        this.m_213583_(player);
                } else
                    commanding(player);
                else
                    commanding(player);

                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            } else {
                return super.m_6071_(player, hand);
            }
        }
    }

    @Override
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack item) {
        // Hurt bears are healed before the m_6162_ branch is checked, so a hurt m_6162_ bear only
        // heals.
        if (this.m_6898_(item)) {
            if (this.m_21223_() < this.m_21233_()) {
                if (!player.m_7500_()) {
                    item.m_41774_(1);
                }
                // Heals 3 per item, uses one item unless m_7500_ is true, and starts the eat clip.
                this.m_5634_(3.0F);
                this.m_9236_().m_6269_(null, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                this.setMiscAnimation(1);
                return InteractionResult.SUCCESS;
            }

            if (this.m_6162_()) {
                this.m_142075_(player, hand, item);
                // Passes the negated result of m_146764_ through m_216967_ into m_146740_.
                this.m_146740_(this.m_216967_(-this.m_146764_()), true);
                this.m_9236_().m_6269_(player, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                setMiscAnimation(1);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        }
        return InteractionResult.PASS;
    }

    public boolean m_7132_() {
        return this.m_20160_();
    }

    public double getCustomJump() {
        return this.m_21133_(Attributes.f_22288_);
    }

    public boolean m_6146_() {
        return true;
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // Only a passenger equal to m_21826_ can steer; any other rider is carried without
        // control.
        for (Entity entity : this.m_20197_()) {
            if (entity instanceof Player player && player.equals(this.m_21826_())) {
                return player;
            }
        }
        return null;
    }

    @Override
    public void m_7332_(Entity passenger) {
        if (!this.m_20363_(passenger))
            return;

        // Resets the passenger's fall distance every positioning call.
        passenger.m_183634_();
        float passengerPosOffset = 0.25f;
        // Converts body yaw from degrees to radians; sin(pi + a) equals -sin(a), so the rider sits
        // 0.25 along (-sin, cos), the same direction the jump boost in m_7023_ pushes; at yaw 0
        // that is X 0, Z +0.25.
        float angle = 0.017453292F * this.f_20883_;
        double passengerX = passengerPosOffset * Mth.m_14031_((float) (Math.PI + angle));
        double passengerZ = passengerPosOffset * Mth.m_14089_(angle);
        // Height is this bear's Y plus 0.25 plus both riding offsets.
        double passengerY = this.m_20186_() + 0.25 + this.m_6048_() + passenger.m_6049_();
        passenger.m_6034_(this.m_20185_() + passengerX, passengerY, this.m_20189_() + passengerZ);
    }

    @Override
    public void m_7888_(int height) {
        // Scales linearly from 0.4 to 0.8 below 90 and jumps to 1.0 at 90 or more; for example 45
        // gives 0.4 + 0.4 * 45 / 90 = 0.6, and negative values count as 0.
        if (height >= 90)
            this.playerJumpPendingScale = 1.0F;
        else {
            if (height < 0)
                height = 0;
            this.playerJumpPendingScale = 0.4F + 0.4F * (float)height / 90.0F;
        }
    }

    @Override
    public void m_7199_(int height) {
        // Only plays a sound, and only when m_20096_ holds; the jump itself is applied in m_7023_.
        if (this.m_20096_()) {
            playJumpSound();
        }
    }

    @Override
    public void m_8012_() {
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.m_6084_()) {
            LivingEntity rider = this.getControllingPassenger();

            // first: handle rider input
            if (this.m_20160_() && rider != null) {
                // The bear takes the rider's yaw and half the rider's pitch, and body and head yaw
                // follow.
                this.m_146922_(rider.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(rider.m_146909_() * 0.5F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;
                // Sideways input is halved, and backward input is cut to a quarter; for example -1
                // becomes -0.25.
                float strafe = rider.f_20900_ * 0.5F;
                float forward = rider.f_20902_;
                if (forward <= 0.0F) {
                    forward *= 0.25F;
                }

                // Jumps once per stored press, only on the ground and not already mid-jump.
                if (this.playerJumpPendingScale > 0.0F && !this.isPlayerJumping() && this.m_20096_()) {
                    // Vertical speed is f_22288_ (0.7 at base) times the pending scale times
                    // m_20098_, plus m_182332_; for example 0.7 * 0.6 = 0.42 before those factors.
                    double customJump = this.getCustomJump() * (double) this.playerJumpPendingScale * (double) this.m_20098_();
                    double jumpValue = customJump + this.m_182332_();
                    Vec3 vec3 = this.m_20184_();
                    this.m_20334_(vec3.f_82479_, jumpValue, vec3.f_82481_);
                    this.setPlayerJumping(true);
                    this.f_19812_ = true;
                    ForgeHooks.onLivingJump(this);
                    // Pushes forward by 0.4 times the scale along the facing direction, but only
                    // while forward input is positive.
                    if (forward > 0.0F) {
                        float sinYaw = Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
                        float cosYaw = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
                        this.m_20256_(this.m_20184_().m_82520_((double) (-0.4F * sinYaw * this.playerJumpPendingScale), 0.0D, (double) (0.4F * cosYaw * this.playerJumpPendingScale)));
                    }
                    // Spent so a single press cannot trigger a second jump.
                    this.playerJumpPendingScale = 0.0F;
                }

                this.f_20887_ = this.m_6113_() * 0.1F;
                if (this.m_6109_()) {
                    // Riding speed is the f_22279_ attribute, 0.2 at base, raised to 0.3 while the
                    // rider passes m_20142_.
                    float speed = (float) this.m_21133_(Attributes.f_22279_);
                    if (rider.m_20142_()) {
                        speed *= 1.5;
                    }

                    this.m_7910_(speed);
                    // While moving forward in fluid deeper than m_20204_, adds 0.03 upward
                    // velocity per tick.
                    if (this.isInFluidType((fluidType, height) -> height > m_20204_()) && forward > 0)
                        this.m_20256_(this.m_20184_().m_82520_(0, 0.03, 0));

                    super.m_7023_(new Vec3((double) strafe, travelVector.f_82480_, (double) forward));
                } else if (rider instanceof Player) {
                    this.m_20256_(Vec3.f_82478_);
                }

                // Touching down with f_19861_ clears the pending jump and the jumping flag, so the
                // next press can jump again.
                if (this.f_19861_) {
                    this.playerJumpPendingScale = 0.0F;
                    this.setPlayerJumping(false);
                }

                this.m_146872_();
            } else {
                // Unridden movement uses the default air-control value 0.02 and the AI travel
                // vector.
                this.f_20887_ = 0.02F;
                super.m_7023_(travelVector);
            }
        }
    }

    @Override
    protected void m_5907_() {
        super.m_5907_();
        // The saddle item and the chest block drop only on the server.
        if (this.isSaddled() && !this.m_9236_().m_5776_())
            this.m_19998_(TensuraMaterialItems.MONSTER_SADDLE.get());
        if (this.isChested()) {
            if (!this.f_19853_.f_46443_) {
                this.m_19998_(Blocks.f_50087_);
                for (int i = 0; i < this.inventory.m_6643_(); ++i) {
                    this.m_19983_(this.inventory.m_8020_(i));
                }
            }

            // Clearing the slots and the flag happens on both sides, after the server has dropped
            // the contents.
            this.inventory.m_6211_();
            this.setChested(false);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        // The sound depends on m_6162_.
        return this.m_6162_() ? SoundEvents.f_12281_ : SoundEvents.f_12280_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12283_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12282_;
    }

    @Override
    public SoundSource m_5720_() {
        // The bear's sounds play in the hostile category.
        return SoundSource.HOSTILE;
    }

    protected void playJumpSound() {
        this.m_5496_(TensuraSoundEvents.SMALL_JUMP_IMPACT.get(), 0.4F, 1);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.isMoving()) {
            // Running needs motion on the ground, plus m_21660_ or a sprinting rider; otherwise
            // health at or below a quarter, 12 of 48 at base, picks the hurt walk.
            if (this.m_20096_() && (this.m_21660_() || (this.getControllingPassenger() != null && this.getControllingPassenger().m_20142_()))) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.horned_bear.run", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (this.m_21223_() <= this.m_21233_() / 4f) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.horned_bear.walk_hurt", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.horned_bear.walk", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else {
            // During the sit-down clip (id 2) the base controller shows idle; once the tick
            // counter clears the id, the sit pose loops.
            if (this.m_21825_() && this.getMiscAnimation() != 2) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.horned_bear.sit_pose", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.horned_bear.idle", ILoopType.EDefaultLoopTypes.LOOP));
            }
        }

        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState miscPredicate(AnimationEvent<E> event) {
        // A new clip starts only after the previous one has stopped, and the reload lets the same
        // one-shot play again.
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            if (this.getMiscAnimation() == 1) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.horned_bear.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 2) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.horned_bear.sit_down", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 3) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.horned_bear.bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 4) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.horned_bear.standing_strike", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            }
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Both controllers have zero transition ticks; the first loops movement and pose, and the
        // second plays the one-shot misc clips.
        animationData.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
        animationData.addAnimationController(new AnimationController(this, "miscController", 0, this::miscPredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public boolean isPlayerJumping() {
        return playerJumping;
    }

    public void setPlayerJumping(boolean playerJumping) {
        this.playerJumping = playerJumping;
    }

    @Override
    @Nullable
    public Entity m_6688_() {
        return getControllingPassenger();
    }

    /**
     * Inner goal bound to this bear, so it can set the misc animation id and read the bear's
     * random source.
     */
    class HornedBearAttackGoal extends MeleeAttackGoal {

        public HornedBearAttackGoal() {
            // Passes speed modifier 2 and true to MeleeAttackGoal.
            super(HornedBearEntity.this, 2, true);
        }

        @Override
        protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
            // Rolls on every call: 80% (a roll of 0.2 or more) does a normal hit with the bite
            // clip, and 20% takes the heavy-strike path.
            double attackReachSqr = this.m_6639_(enemy);
            if (HornedBearEntity.this.f_19796_.m_188501_() >= 0.2f) {
                if (distToEnemySqr <= attackReachSqr && this.m_25564_()) {
                    this.m_25563_();
                    this.f_25540_.m_7327_(enemy);
                    HornedBearEntity.this.setMiscAnimation(3);
                }
            } else {
                // A heavy hit in reach deals 1.5 times f_22281_ directly, 15 at base, and sets no
                // clip.
                if (distToEnemySqr <= attackReachSqr && this.m_25564_()) {
                    this.m_25563_();
                    enemy.m_6469_(DamageSource.m_19370_(this.f_25540_), (float) (this.f_25540_.m_21133_(Attributes.f_22281_) * 1.5));
                } else if (distToEnemySqr <= attackReachSqr * 2) {
                    if (this.m_25564_()) {
                        this.m_25563_();
                    }
                    if (this.m_25565_() <= 10)
                        HornedBearEntity.this.setMiscAnimation(4);
                } else {
                    // Beyond that range, the result of m_25563_ is refreshed anyway.
                    this.m_25563_();
                }
            }
        }
    }
}
