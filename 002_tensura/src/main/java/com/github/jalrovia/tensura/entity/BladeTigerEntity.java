/*
 * Implements a tameable, rideable tiger mob whose state (a one-shot action code plus saddle, chest
 * and white-variant flags) lives in synced entity data and is written to and read from NBT along
 * with a 27-slot container. Combat runs through that shared action code: the melee goal or the
 * rider's ability picks a code, the tick handler fires the action's effect on its tenth tick and
 * clears the code when its duration ends, and the misc animation controller plays the matching
 * clip. Player interaction, when m_21824_() and m_21830_(player) hold, fits or removes the saddle
 * and chest, feeds, mounts or opens the container. While its controlling passenger rides it,
 * movement follows that passenger's rotation and input, with charged jumps.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.api.entity.ai.TamableFollowParentGoal;
import com.github.jalrovia.tensura.api.entity.ai.WanderingFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.subclass.ITensuraMount;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;
import com.github.jalrovia.tensura.util.damage.TensuraEntityDamageSource;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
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

public class BladeTigerEntity extends TensuraTamableEntity implements IAnimatable, ITensuraMount, HasCustomInventoryScreen, PlayerRideableJumping {
    /**
     * Current one-shot action code: 0 means none, 1 to 5 select the actions handled in the tick
     * method, attack goal and misc animation controller; synced so both sides see the same code.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(BladeTigerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Saddle, chest and white-variant flags are synced booleans; each is saved under its own NBT
     * key and restored through its setter.
     */
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(BladeTigerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CHESTED = SynchedEntityData.m_135353_(BladeTigerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> WHITE = SynchedEntityData.m_135353_(BladeTigerEntity.class, EntityDataSerializers.f_135035_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Counts ticks since the current action code was set; it is local to each side, not synced or
     * saved, and is reset to 0 together with the code when the action's duration from
     * getAnimationTick is reached.
     */
    public int miscAnimationTicks = 0;
    /**
     * 27-slot container created by initInventory; slots from index 3 upward are dropped when the
     * chest flag is cleared, so storage beyond the first three slots depends on a fitted chest.
     */
    public SimpleContainer inventory;
    public MenuProvider inventoryMenu;
    /**
     * Set by every setChested call and consumed by the tick method, which then drops slots 3 to 17
     * if the chest flag is false.
     */
    private boolean hasChestVarChanged = false;

    /**
     * Jump charge from the rider, 0.4 to 1.0 once set by m_7888_, consumed and reset to 0 by the
     * next grounded jump in m_7023_ or on landing.
     */
    protected float playerJumpPendingScale;
    /**
     * True from the start of a ridden jump until the mob lands, so a second pending charge cannot
     * launch mid-air.
     */
    protected boolean playerJumping;

    /**
     * Creates the container immediately so saving, loading and interaction can rely on inventory
     * being non-null from construction.
     */
    public BladeTigerEntity(EntityType<? extends BladeTigerEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 40;
        this.f_19793_ = 2.0F;
        this.initInventory();
    }

    /**
     * Base attribute values; f_22281_ is the damage base read by areaAttack, doTailPierce and
     * voiceCannon, f_22279_ the ridden speed, and f_22288_ the jump strength returned by
     * getCustomJump.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22281_, 20.0)
                .m_22268_(Attributes.f_22276_, 100.0)
                .m_22268_(Attributes.f_22279_, 0.20000000298023224)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22284_, 10.0)
                .m_22268_(Attributes.f_22278_, 0.6000000238418579)
                .m_22268_(Attributes.f_22288_, 1.5).m_22265_();
    }

    /**
     * Lower numbers win: floating and sitting pre-empt the custom attack, which pre-empts
     * following, breeding and wandering; looking around and at players only run when nothing else
     * claims the mob.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new BladeTigerAttackGoal());
        this.f_21345_.m_25352_(4, new WanderingFollowOwnerGoal(this, 1.5, 10.0F, 5.0F, false));
        this.f_21345_.m_25352_(5, new BreedGoal(this, 1.2, BladeTigerEntity.class));
        this.f_21345_.m_25352_(6, new TamableFollowParentGoal(this, 1.5));
        this.f_21345_.m_25352_(7, new TensuraTamableEntity.WanderAroundPosGoal(this));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0F));
        // Target goals: retaliation for or on behalf of the owner goes first, then own retaliation
        // (m_26044_ is applied to that goal), then random hunting of players and prey animals,
        // with anger reset last.
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, (new TensuraTamableEntity.TensuraHurtByTargetGoal(this)).m_26044_());
        // Both hunting goals share priority 4; the animal goal is narrowed by the predicate below
        // to entity types tagged ANIMAL_PREY.
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, Player.class, false, null));
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, Animal.class, false, (e) -> {
            return e.m_6095_().m_204039_(TensuraTags.EntityTypes.ANIMAL_PREY);
        }));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers each synced value with its default, so a fresh mob starts with no action, no
        // saddle, no chest and the normal coat.
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(SADDLED, false);
        this.f_19804_.m_135372_(CHESTED, false);
        this.f_19804_.m_135372_(WHITE, false);
    }

    /**
     * Writes the four synced values, then each non-empty container slot as a compound carrying its
     * slot index in a byte, so empty slots take no space and load back to empty.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128379_("Saddled", this.isSaddled());
        compound.m_128379_("Chested", this.isChested());
        compound.m_128379_("White", this.isWhite());
        if (this.inventory != null) {
            ListTag listTag = new ListTag();

            for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag slotTag = new CompoundTag();
                    // The index is stored as a byte; the loader masks it with 255, so indices 0 to
                    // 255 survive the round trip.
                    slotTag.m_128344_("Slot", (byte)i);
                    itemstack.m_41739_(slotTag);
                    listTag.add(slotTag);
                }
            }

            compound.m_128365_("Items", listTag);
        }
    }

    /**
     * Restores the synced values first; setChested here also raises hasChestVarChanged, so the
     * next tick drops slots 3 to 17 if the saved chest flag was false.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Written straight to the data instead of through setMiscAnimation, whose guard would
        // refuse a non-zero code while another is active.
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
        this.setSaddled(compound.m_128471_("Saddled"));
        this.setChested(compound.m_128471_("Chested"));
        this.setWhite(compound.m_128471_("White"));
        if (this.inventory != null) {
            // Type 10 reads only compound entries from the list; a missing key gives an empty list
            // and the container stays empty after initInventory.
            ListTag listTag = compound.m_128437_("Items", 10);
            this.initInventory();

            for(int i = 0; i < listTag.size(); ++i) {
                CompoundTag slotTag = listTag.m_128728_(i);
                // Masking undoes sign extension, so a stored byte of -1 becomes slot 255 rather
                // than a negative index.
                int slot = slotTag.m_128445_("Slot") & 255;
                this.inventory.m_6836_(slot, ItemStack.m_41712_(slotTag));
            }
        } else {
            ListTag listTag = compound.m_128437_("Items", 10);
            this.initInventory();

            for(int i = 0; i < listTag.size(); ++i) {
                CompoundTag slotTag = listTag.m_128728_(i);
                int slot = slotTag.m_128445_("Slot") & 255;
                this.initInventory();
                this.inventory.m_6836_(slot, ItemStack.m_41712_(slotTag));
            }
        }

    }

    /**
     * Reads the synced action code; 0 means the mob is free to start a new action.
     */
    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    /**
     * A new non-zero code is accepted only when no action is running, while 0 is always accepted;
     * for example with code 2 active, setMiscAnimation(5) is ignored until the tick handler resets
     * to 0.
     */
    public void setMiscAnimation(int animation) {
        if (this.getMiscAnimation() == 0 || animation == 0) {
            this.f_19804_.m_135381_(MISC_ANIMATION, animation);
        }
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
     * Flags the change so the tick handler can react to the chest being removed, including changes
     * applied while loading.
     */
    public void setChested(boolean chested) {
        this.f_19804_.m_135381_(CHESTED, chested);
        this.hasChestVarChanged = true;
    }

    public boolean isWhite() {
        return this.f_19804_.m_135370_(WHITE);
    }

    public void setWhite(boolean white) {
        this.f_19804_.m_135381_(WHITE, white);
    }

    @Override
    public boolean canSleep() {
        return true;
    }

    /**
     * Natural spawning fails outright on peaceful difficulty; otherwise the standard mob check
     * m_217057_ decides.
     */
    public static boolean checkBladeTigerSpawnRules(EntityType<BladeTigerEntity> spider, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && m_217057_(spider, pLevel, pSpawnType, pPos, pRandom);
    }

    /**
     * A config-driven roll through SpawnRateConfig.rollSpawn must pass before the inherited spawn
     * check is even evaluated.
     */
    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        return SpawnRateConfig.rollSpawn((Integer)SpawnRateConfig.INSTANCE.bladeTigerSpawnRate.get(), this.m_217043_(), pSpawnReason) && super.m_5545_(pLevel, pSpawnReason);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // A single nextInt(100) draw matching a fixed value gives roughly a one-in-a-hundred
        // chance of the white variant at initial spawn.
        if (this.f_19796_.m_188503_(100) == 69) {
            this.setWhite(true);
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * Breeding offspring; it gets this parent's m_21805_ UUID and m_7105_(true) only when that
     * UUID is non-null, otherwise it is returned untouched, and null is returned if the type fails
     * to create an entity.
     */
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        BladeTigerEntity bear = TensuraEntityTypes.BLADE_TIGER.get().m_20615_(pLevel);
        if (bear == null) {
            return null;
        }
        UUID uuid = this.m_21805_();
        if (uuid != null) {
            bear.m_21816_(uuid);
            bear.m_7105_(true);
        }
        return bear;
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        FoodProperties food = pStack.getFoodProperties(this);
        return food != null && food.m_38746_();
    }

    @Override
    public boolean m_6673_(DamageSource pSource) {
        // Returns true for the two listed damage sources regardless of the inherited rules, and
        // defers to super for everything else.
        return pSource == DamageSource.f_19314_ || pSource == DamageSource.f_19325_ || super.m_6673_(pSource);
    }

    @Override
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        // Calls m_21229_ and reports false, so a fall never produces damage through this path
        // whatever the distance.
        this.m_21229_();
        return false;
    }

    /**
     * A successful hit starts action 1 only if no action is running, so hits made during strike or
     * tail pierce keep their own animation.
     */
    public boolean m_7327_(Entity pEntity) {
        boolean attacked = super.m_7327_(pEntity);
        if (attacked && this.getMiscAnimation() == 0) {
            this.setMiscAnimation(1);
        }
        return attacked;
    }

    /**
     * Each tick advances the running action: effects fire once when the counter reaches 10, and
     * the code and counter are cleared once the counter reaches that action's duration.
     */
    public void m_8119_() {
        super.m_8119_();
        this.targetingMovementHelper();
        if (this.getMiscAnimation() != 0) {
            ++this.miscAnimationTicks;
            // The counter still increases for a dead mob, but no effect fires and the code is not
            // cleared.
            if (!this.m_6084_()) {
                return;
            }
            // Action 2 (strike) lands a normal melee hit on the current target at tick 10, with a
            // sound only when a target exists.
            if (this.getMiscAnimation() == 2 && this.miscAnimationTicks == 10) {
                LivingEntity target = this.m_5448_();
                if (target != null) {
                    this.m_7327_(target);
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12317_, SoundSource.NEUTRAL, 1.5F, 1.0F);
                }
            } else if (this.getMiscAnimation() == 3 && this.miscAnimationTicks == 10) {
                TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123766_, 2.0);
                TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123766_, 3.0);
                this.areaAttack(1.5, 1.0F, 4.0F);
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12317_, SoundSource.NEUTRAL, 1.5F, 1.0F);
            } else if (this.getMiscAnimation() == 4 && this.miscAnimationTicks == 10) {
                LivingEntity target = this.m_5448_();
                if (target != null) {
                    TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123797_, 1.0);
                    this.doTailPierce(target);
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12313_, SoundSource.NEUTRAL, 1.5F, 1.0F);
                }
            } else if (this.getMiscAnimation() == 5 && this.miscAnimationTicks == 10) {
                LivingEntity target = this.m_5448_();
                if (target != null && target.m_20270_(this) <= 20.0F) {
                    this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
                    this.voiceCannon(target.m_146892_());
                } else {
                    this.voiceCannon(this.m_146892_().m_82549_(this.m_20154_().m_82490_(20.0)));
                }
            }

            // Durations come from getAnimationTick: codes 1 and 3 last 30 ticks, the others 20, so
            // every effect at tick 10 falls inside its animation.
            if (this.miscAnimationTicks >= this.getAnimationTick(this.getMiscAnimation())) {
                this.setMiscAnimation(0);
                this.miscAnimationTicks = 0;
            }
        }

        // Runs once after a chest flag change: when no chest is fitted, slots 3 to 17 are emptied,
        // with the stacks dropped into the world only when f_19853_.f_46443_ is false, while slots
        // 0 to 2 and 18 to 26 stay put.
        if (this.hasChestVarChanged && this.inventory != null && !this.isChested()) {
            for(int i = 3; i < 18; ++i) {
                if (!this.inventory.m_8020_(i).m_41619_()) {
                    if (!this.f_19853_.f_46443_) {
                        this.m_5552_(this.inventory.m_8020_(i), 1.0F);
                    }

                    this.inventory.m_8016_(i);
                }
            }

            this.hasChestVarChanged = false;
        }

    }

    /**
     * Rider-triggered voice cannon; blocked while ANTI_SKILL is active or another tail or cannon
     * action is running, and setMiscAnimation itself also refuses it while actions 1 or 2 run.
     */
    @Override
    public void mountAbility(Player rider) {
        if (this.m_21023_((MobEffect) TensuraMobEffects.ANTI_SKILL.get())) {
            return;
        }
        if (this.getMiscAnimation() == 3) {
            return;
        }
        if (this.getMiscAnimation() == 4) {
            return;
        }
        if (this.getMiscAnimation() == 5) {
            return;
        }
        this.setMiscAnimation(5);
    }

    /**
     * Maps an action code to its length in ticks: 1 and 3 give 30, every other code, including 0,
     * gives 20.
     */
    private int getAnimationTick(int miscAnimation) {
        int i;
        switch (miscAnimation) {
            case 1, 3 -> i = 30;
            default -> i = 20;
        }

        return i;
    }

    /**
     * Damages and knocks back every living entity in the mob's bounding box grown by range; damage
     * is f_22281_ times multiplier, so the base 20 with multiplier 1.5 gives 30 per entity.
     */
    public void areaAttack(double multiplier, float strength, float range) {
        AABB aabb = this.m_20191_().m_82400_(range);
        List<LivingEntity> livingEntityList = this.f_19853_.m_6443_(LivingEntity.class, aabb, (entity) -> {
            // Skips allies per m_7307_, the entity from m_21826_() and the mob itself; any
            // ArmoursaurusEntity is spared unless it is the current target.
            return !entity.m_7307_(this) && entity != this.m_21826_() && !entity.equals(this) && (!(entity instanceof ArmoursaurusEntity) || entity == this.m_5448_());
        });
        if (livingEntityList.isEmpty()) {
            return;
        }
        for (LivingEntity target : livingEntityList) {
            target.m_6469_(DamageSource.m_19370_(this).m_19380_(), (float) (m_21133_(Attributes.f_22281_) * multiplier));
            SkillHelper.knockBack(this, target, strength);
        }

    }

    /**
     * Deals double f_22281_ damage, 40 at the base value; the follow-up effects run only when
     * m_6469_ reports the hit landed.
     */
    public void doTailPierce(Entity target) {
        // Read fresh on each call, so attribute modifiers apply to every pierce.
        float damage = (float)this.m_21133_(Attributes.f_22281_) * 2.0F;
        // When EnchantmentHelper.m_44914_ gives a positive level for this mob, target.m_20254_ is
        // called with four times that level before damage is dealt.
        int i = EnchantmentHelper.m_44914_(this);
        if (i > 0) {
            target.m_20254_(i * 4);
        }
        if (target.m_6469_(DamageSource.m_19370_(this).m_19380_(), damage)) {
            // A player actively using item f_42740_ gets that item put through m_41524_ with 100
            // and entity event 30 broadcast for them; a player using anything else is unaffected.
            if (target instanceof Player player) {
                ItemStack usingItem = player.m_6117_() ? player.m_21211_() : ItemStack.f_41583_;
                if (usingItem.m_150930_(Items.f_42740_)) {
                    player.m_36335_().m_41524_(Items.f_42740_, 100);
                    this.f_19853_.m_7605_(player, (byte)30);
                }
            }
            // Applies this mob's post-hit handling (m_19970_) and records the target via m_21335_,
            // only after a landed hit.
            this.m_19970_(this, target);
            this.m_21335_(target);
        }
    }

    /**
     * Fires a straight beam of damage and particles from just ahead of the mob's eyes toward
     * targetPos; it works only where the level can be cast to ServerLevel.
     */
    public void voiceCannon(Vec3 targetPos) {
        Level level = this.m_9236_();
        if (level.m_5776_()) {
            return;
        }

        // The beam starts 2 blocks ahead of the eyes along the look vector, so the distance to
        // targetPos is measured from that point.
        Vec3 source = this.m_146892_().m_82549_(this.m_20154_().m_82490_(2.0));
        Vec3 sourceToTarget = targetPos.m_82546_(source);
        Vec3 normalizes = sourceToTarget.m_82541_();
        level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 5.0F, 1.0F);
        // Steps one block at a time from 1 to floor(length) - 1; for a 10.7-block span that is
        // steps 1 to 9, and a span under 2 blocks produces no steps and no damage.
        for (int particleIndex = 1; particleIndex < Mth.m_14107_(sourceToTarget.m_82553_()); ++particleIndex) {
            Vec3 particlePos = source.m_82549_(normalizes.m_82490_(particleIndex));
            ((ServerLevel) level).m_8767_(TensuraParticles.SONIC_BLAST.get(), particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
            // Each step searches the block containing the point grown by 2 in every direction;
            // neighbouring boxes overlap, so one entity near the beam can be found, and damaged,
            // by several consecutive steps.
            AABB aabb = new AABB(new BlockPos(particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_)).m_82400_(2.0);
            // Only this mob is excluded, so any living entity in the box is hit.
            List<LivingEntity> list = level.m_6443_(LivingEntity.class, aabb, livingEntity -> !livingEntity.m_7306_(this));
            if (!list.isEmpty()) {
                for (LivingEntity living : list) {
                    // A new damage source is built for each hit, named sonic_boom, with an MP cost
                    // of 100 and the two modifiers applied; the damage is 1.5 times f_22281_, 30
                    // at the base value.
                    DamageSource damageSource = new TensuraEntityDamageSource("sonic_boom", this).setMpCost(100).m_19380_().m_238403_();
                    living.m_6469_(damageSource, (float) m_21133_(Attributes.f_22281_) * 1.5F);
                    // Push strength shrinks with the victim's f_22278_ value and is clamped at
                    // zero: 0.6 gives 0.4 and a push of 0.2 × 0.4 = 0.08 along this mob's view
                    // direction; 1.0 or more gives no push.
                    double knockbackFactor = Math.max(0.0, 1.0 - living.m_21133_(Attributes.f_22278_));
                    Vec3 knockback = m_20252_(1.0F).m_82541_().m_82490_((2.0 * knockbackFactor) * 0.10000000149011612);
                    if (knockback.m_82556_() > 0.0)
                        living.m_5997_(knockback.f_82479_, knockback.f_82480_, knockback.f_82481_);
                }
            }
        }
    }

    /**
     * Replaces the container with a new 27-slot one and copies copies of the old non-empty stacks
     * index by index, so calling it again keeps contents rather than clearing them.
     */
    private void initInventory() {
        SimpleContainer chest = this.inventory;
        this.inventory = new SimpleContainer(27) {
            // The container stays usable by a player only while the mob is alive and its f_19817_
            // flag is false.
            public boolean m_6542_(Player player) {
                return BladeTigerEntity.this.m_6084_() && !BladeTigerEntity.this.f_19817_;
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
     * Opens the chest menu only when a chest is fitted and the container exists; the game event is
     * emitted only when f_19853_.f_46443_ is false.
     */
    public void m_213583_(Player pPlayer) {
        if(!isChested()){
            return;
        }
        if (this.inventory == null) {
            return;
        }

        pPlayer.m_5893_(this.getMenu());
        if (!pPlayer.f_19853_.f_46443_) {
            this.m_146852_(GameEvent.f_157803_, pPlayer);
        }
    }

    /**
     * Drops every non-empty container slot on death, after the inherited death handling, skipping
     * work when the level reports m_5776_() true.
     */
    public void m_6667_(DamageSource pCause) {
        super.m_6667_(pCause);
        if (this.f_19853_.m_5776_()) {
            return;
        }

        if (this.inventory == null) {
            return;
        }
        if(m_6084_()) return;

        for (int i = 0; i < this.inventory.m_6643_(); ++i) {
            ItemStack itemstack = this.inventory.m_8020_(i);
            if (!itemstack.m_41619_()) {
                this.m_5552_(itemstack, 0.0F);
            }
        }
    }

    /**
     * Builds the menu provider once and reuses it; it always reads the current inventory field, so
     * a container replaced by initInventory is still what the menu shows.
     */
    public MenuProvider getMenu() {
        if (this.inventoryMenu == null) {
            this.inventoryMenu = new MenuProvider() {
                public AbstractContainerMenu m_7208_(int menu, Inventory inventory, Player player) {
                    // Three rows of nine match the container's 27 slots exactly.
                    return new ChestMenu(MenuType.f_39959_, menu, inventory, BladeTigerEntity.this.inventory, 3);
                }

                public Component m_5446_() {
                    return Component.m_237115_("container.chest");
                }
            };
        }

        return this.inventoryMenu;
    }

    /**
     * Interaction order: healing potions go to the inherited handler, then feeding, then the side
     * check, then equipment changes by the player passing m_21830_ on a tamed mob, then mounting,
     * opening or commanding.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if(itemstack.m_41720_() instanceof HealingPotionItem){
            return super.m_6071_(player, hand);
        }
        // Feeding is tried before the m_21824_ and m_21830_ checks, so any player can heal or
        // breed the mob with accepted food.
        InteractionResult eating = handleEating(player, hand, itemstack);
        if(eating.m_19077_()) return eating;
        // This side only reports whether the interaction will be handled: CONSUME for a tamed mob
        // or a player passing m_21830_, PASS otherwise.
        if (this.f_19853_.f_46443_) {
            boolean interactable = this.m_21830_(player) || this.m_21824_();
            return interactable ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else if (this.m_21824_() && this.m_21830_(player)) {
            // Saddle and chest changes are skipped when m_6162_() is true, and the interaction
            // falls through to mounting or commanding.
            if (!this.m_6162_()) {
                Item item = itemstack.m_41720_();
                // One saddle item is used up unless the player has the f_35937_ ability flag; a
                // second saddle on a saddled mob falls through.
                if (item.equals(TensuraMaterialItems.MONSTER_SADDLE.get()) && !this.isSaddled()) {
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    this.setSaddled(true);
                    this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }

                // Any item tagged as a wooden chest fits the chest; setChested also raises the
                // change flag for the tick handler.
                if (!this.isChested() && itemstack.m_204117_(Tags.Items.CHESTS_WOODEN)) {
                    this.setChested(true);
                    this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }

                // Chest removal is checked before saddle removal, so with both fitted the f_42574_
                // item takes off the chest first and the saddle on the next use.
                if (this.isChested() && item.equals(Items.f_42574_)) {
                    this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    this.m_19998_(Blocks.f_50087_);

                    // Drops every stack, including empty ones, then clears the container so
                    // nothing can be dropped twice.
                    for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                        this.m_19983_(this.inventory.m_8020_(i));
                    }

                    this.inventory.m_6211_();
                    this.setChested(false);
                    return InteractionResult.SUCCESS;
                }

                if (this.isSaddled() && item.equals(Items.f_42574_)) {
                    this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    this.m_19998_((ItemLike) TensuraMaterialItems.MONSTER_SADDLE.get());
                    this.setSaddled(false);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }
            }
            // When the player passes m_36341_ or the mob has neither saddle nor chest, the
            // interaction becomes a command instead.
            if (!player.m_36341_() && (this.isSaddled() || this.isChested())) {
                // Mounting needs the player to have no vehicle per m_146895_ and a saddle; it also
                // calls m_21839_(false) and turns off wandering so the mob does not resume its own
                // movement.
                if (player.m_146895_() == null && this.isSaddled()) {
                    this.m_21839_(false);
                    this.setWandering(false);
                    player.m_7998_(this, false);
                }
                else if (this.isChested()) {
                    this.m_213583_(player);
                }
            }
            else{
                this.commanding(player);
            }
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        } else {
            return super.m_6071_(player, hand);
        }
    }

    /**
     * Returns SUCCESS or a side-dependent result when food was used, and PASS otherwise so the
     * caller continues its own handling.
     */
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack itemstack) {
        if (this.m_6898_(itemstack)) {
            // Healing takes priority: a hurt mob regains 5 health per item and never enters
            // breeding from the same click.
            if (this.m_21223_() < this.m_21233_()) {
                if (!player.m_7500_()) {
                    itemstack.m_41774_(1);
                }

                this.m_5634_(5.0F);
                this.m_9236_().m_6269_(null, this, (SoundEvent) TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                this.setMiscAnimation(1);
                return InteractionResult.SUCCESS;
            }

            // Breeding needs full health, an age of 0, m_5957_() true, and a level whose m_5776_()
            // is false.
            int i = this.m_146764_();
            if (!this.f_19853_.m_5776_() && i == 0 && this.m_5957_()) {
                this.m_142075_(player, hand, itemstack);
                this.m_27595_(player);
                this.setMiscAnimation(1);
                return InteractionResult.SUCCESS;
            }

            // When m_6162_() is true, the item is used and m_216967_ of the negated age is passed
            // to m_146740_; this is reached only when the breeding branch did not apply.
            if (this.m_6162_()) {
                this.m_142075_(player, hand, itemstack);
                this.m_146740_(this.m_216967_(-this.m_146764_()), true);
                this.m_9236_().m_6269_(player, this, (SoundEvent) TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                this.setMiscAnimation(1);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Reports true exactly while the mob has a passenger.
     */
    @Override
    public boolean m_7132_() {
        return this.m_20160_();
    }

    public double getCustomJump() {
        return m_21133_(Attributes.f_22288_);
    }

    /**
     * Always true, so the rider's jump charge is always accepted.
     */
    public boolean m_6146_() {
        return true;
    }

    /**
     * Only a Player passenger equal to m_21826_() controls the mob; other passengers ride without
     * steering, and null is returned when none qualifies.
     */
    @Nullable
    @Override
    public LivingEntity getControllingPassenger() {
        for(Entity passenger : m_20197_()){
            if(passenger instanceof Player player && player.equals(m_21826_())){
                return player;
            }
        }
        return null;
    }

    @Nullable
    public Entity m_6688_() {
        return this.getControllingPassenger();
    }

    /**
     * Places the passenger 0.25 blocks from the centre, rotated by f_20883_: at 0 degrees the
     * offset is x = 0, z = 0.25, and at 90 degrees about x = -0.25, z = 0; m_183634_ is called
     * first.
     */
    public void m_7332_(Entity passenger) {
        if (!this.m_20363_(passenger)) {
            return;
        }
        passenger.m_183634_();
        float radius = 0.25F;
        float angle = (float) (Math.PI / 180.0) * this.f_20883_;
        double extraX = radius * Mth.m_14031_((float) (Math.PI + angle));
        double extraZ = radius * Mth.m_14089_(angle);
        // Height stacks the mob's Y, a fixed 0.25, m_6048_() and the passenger's m_6049_().
        double yOffset = this.m_20186_() + 0.25D + this.m_6048_() + passenger.m_6049_();
        passenger.m_6034_(this.m_20185_() + extraX, yOffset, this.m_20189_() + extraZ);
    }

    /**
     * Turns the rider's charge into a scale: 90 or more gives 1.0, negative values clamp to 0 and
     * give 0.4, and 45 gives 0.4 + 0.4 × 45 / 90 = 0.6.
     */
    @Override
    public void m_7888_(int pJumpPower) {
        if (pJumpPower >= 90) {
            this.playerJumpPendingScale = 1.0F;
        } else {
            if (pJumpPower < 0) {
                pJumpPower = 0;
            }

            this.playerJumpPendingScale = 0.4F + 0.4F * (float)pJumpPower / 90.0F;
        }
    }

    /**
     * Plays the jump sound only if the mob is on the ground when the jump starts; the launch
     * itself happens in m_7023_.
     */
    @Override
    public void m_7199_(int pJumpPower) {
        if(m_20096_()){
            playJumpSound();
        }
    }

    @Override
    public void m_8012_() {

    }

    /**
     * Ridden movement copies the controller's yaw and half its pitch, halves strafing and cuts
     * backward input to a quarter; without a controller, movement follows the inherited travel
     * with f_20887_ set to 0.02.
     */
    @Override
    public void m_7023_(Vec3 pTravelVector) {
        if (this.m_6084_()) {
            LivingEntity controller = this.getControllingPassenger();
            if (this.m_20160_() && controller != null) {
                this.m_146922_(controller.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(controller.m_146909_() * 0.5F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;

                float strafe = controller.f_20900_ * 0.5F;
                float forward = controller.f_20902_;
                if (forward <= 0.0F) {
                    forward *= 0.25F;
                }

                // Launches once per landing: a pending charge is used only while grounded and not
                // already jumping.
                if (this.playerJumpPendingScale > 0.0F && !this.isPlayerJumping() && this.m_20096_()) {
                    // Jump speed is jump strength times charge times m_20098_(), plus m_182332_();
                    // at base strength 1.5, full charge and m_20098_() of 1, that is 1.5 before
                    // the added term.
                    double jumpStrength = this.getCustomJump() * (double)this.playerJumpPendingScale * (double)this.m_20098_();
                    double jumpY = jumpStrength + (double)this.m_182332_();
                    Vec3 vec3 = this.m_20184_();
                    this.m_20334_(vec3.f_82479_, jumpY, vec3.f_82481_);
                    this.setPlayerJumping(true);
                    this.f_19812_ = true;
                    ForgeHooks.onLivingJump(this);
                    // Jumping while moving forward adds a horizontal push of 0.4 times the charge
                    // along the mob's yaw.
                    if (forward > 0.0F) {
                        float sinYaw = Mth.m_14031_(this.m_146908_() * 0.017453292F);
                        float cosYaw = Mth.m_14089_(this.m_146908_() * 0.017453292F);
                        this.m_20256_(this.m_20184_().m_82520_((double)(-0.4F * sinYaw * this.playerJumpPendingScale), 0.0, (double)(0.4F * cosYaw * this.playerJumpPendingScale)));
                    }

                    this.playerJumpPendingScale = 0.0F;
                }

                // Mid-air steering strength follows the current speed at one tenth.
                this.f_20887_ = this.m_6113_() * 0.1F;
                if (this.m_6109_()) {
                    float speed = (float)this.m_21133_(Attributes.f_22279_);
                    // Sprinting by the controller multiplies speed by 2.5, so the base 0.2 becomes
                    // 0.5.
                    if(controller.m_20142_()){
                        speed = (float)((double)speed * 2.5);
                    }
                    this.m_7910_(speed);
                    // Pushing forward while submerged above m_20204_ adds 0.03 upward each tick so
                    // the mob rises.
                    if(isInFluidType((fluidType, height) -> height > this.m_20204_()) && forward > 0.0f){
                        this.m_20256_(this.m_20184_().m_82520_(0, 0.03, 0));
                    }
                    super.m_7023_(new Vec3((double)strafe, pTravelVector.f_82480_, (double)forward));
                } else if (controller instanceof Player) {
                    this.m_20256_(Vec3.f_82478_);
                }

                // Touching ground clears any unused charge and the jumping flag, re-enabling the
                // next launch.
                if (this.f_19861_) {
                    this.playerJumpPendingScale = 0.0F;
                    this.setPlayerJumping(false);
                }

                this.m_146872_();
            } else {
                this.f_20887_ = 0.02F;
                super.m_7023_(pTravelVector);
            }
        }
    }

    /**
     * Drops the saddle and, when chested, the chest block and all stacks only where the level
     * permits; the container is then cleared and the chest flag removed on either side.
     */
    @Override
    protected void m_5907_() {
        super.m_5907_();
        if (this.isSaddled() && !this.m_9236_().m_5776_()) {
            this.m_19998_((ItemLike) TensuraMaterialItems.MONSTER_SADDLE.get());
        }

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

    /**
     * Ambient sound depends on m_6162_(); hurt and death sounds are fixed.
     */
    protected SoundEvent m_7515_() {
        return this.m_6162_() ? SoundEvents.f_12281_ : SoundEvents.f_12280_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12283_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12282_;
    }

    /**
     * Sounds are filed under the hostile category whether or not the mob is tamed.
     */
    @Override
    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    protected void playJumpSound() {
        this.m_5496_((SoundEvent) TensuraSoundEvents.SMALL_JUMP_IMPACT.get(), 0.4F, 1.0F);
    }

    /**
     * Base looping animation: sleep over sit over movement, with run used outside water when
     * m_21660_() holds or the controller is sprinting, walk when otherwise moving, idle when
     * still.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.m_5803_()) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.blade_tiger.sleep", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else if (this.m_21825_()) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.blade_tiger.sit", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else {
            if (event.isMoving()) {
                if (!this.m_20072_() && (this.m_21660_() || this.getControllingPassenger() != null && this.getControllingPassenger().m_20142_())) {
                    event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.blade_tiger.run", ILoopType.EDefaultLoopTypes.LOOP));
                } else {
                    event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.blade_tiger.walk", ILoopType.EDefaultLoopTypes.LOOP));
                }
            } else {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.blade_tiger.idle", ILoopType.EDefaultLoopTypes.LOOP));
            }

            return PlayState.CONTINUE;
        }
    }

    /**
     * One-shot action clips start only when the controller has stopped, so a running clip is never
     * cut short by a code change; code 0 just leaves it stopped.
     */
    private <E extends IAnimatable> PlayState miscPredicate(AnimationEvent<E> event) {
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            if (this.getMiscAnimation() == 1) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.blade_tiger.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 2) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.blade_tiger.strike", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 3) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.blade_tiger.tail_swing", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 4) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.blade_tiger.tail_pierce", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 5) {
                event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.blade_tiger.eat", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            }
        }

        return PlayState.CONTINUE;
    }

    /**
     * Two controllers play at once: the base loop and the one-shot action layer.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
        data.addAnimationController(new AnimationController(this, "miscController", 0.0F, this::miscPredicate));
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    public boolean isPlayerJumping() {
        return playerJumping;
    }

    public void setPlayerJumping(boolean playerJumping) {
        this.playerJumping = playerJumping;
    }

    /**
     * Melee goal that chooses among the tiger's action codes rather than only swinging, and never
     * starts or keeps running when m_21827_() is true.
     */
    class BladeTigerAttackGoal extends MeleeAttackGoal {
        private final BladeTigerEntity tiger;

        public BladeTigerAttackGoal() {
            super(BladeTigerEntity.this, 2.5, true);
            this.tiger = BladeTigerEntity.this;
        }

        public boolean m_8036_() {
            if (this.tiger.m_21827_()) {
                return false;
            } else {
                return super.m_8036_();
            }
        }

        public boolean m_8045_() {
            if (this.tiger.m_21827_()) {
                return false;
            } else {
                return super.m_8045_();
            }
        }

        /**
         * Skips movement and attack checks while an action is running, so the mob holds still
         * during strikes and tail moves.
         */
        public void m_8037_() {
            if (this.tiger.getMiscAnimation() == 0) {
                super.m_8037_();
            }
        }

        /**
         * Picks an action, then starts it only if the target is within that action's
         * squared-distance reach and the attack cooldown from m_25564_ has passed, after which
         * m_25563_ restarts it.
         */
        protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
            double distance = this.m_6639_(pEnemy);
            int randomAttack;
            if (this.tiger.getMiscAnimation() == 0) {
                randomAttack = this.randomAttack(pEnemy, pDistToEnemySqr);
                double d;
                // Reach per action, in squared distance: tail swing 25 (5 blocks) and it stops
                // navigation, tail pierce the melee reach plus 9, voice cannon 400 (20 blocks),
                // others the melee reach.
                switch (randomAttack) {
                    case 3 ->
                    {
                        this.tiger.m_21573_().m_26573_();
                        d = 25.0;
                    }
                    case 4 ->
                            d = distance + 9.0;

                    case 5 ->
                            d = 400.0;

                    default ->
                            d = distance;
                }

                double attackRange = d;
                if (pDistToEnemySqr <= attackRange && this.m_25564_()) {
                    this.m_25563_();
                    this.tiger.setMiscAnimation(randomAttack);
                    // Action 1 applies its hit immediately; action 2 waits for tick 10 in the tick
                    // handler, and action 1's own hit here will not re-set the code.
                    if (randomAttack == 1) {
                        this.tiger.m_7327_(pEnemy);
                    }
                }
            }

        }

        /**
         * Rolls in order, drawing a random number at each step even when the distance test then
         * fails: at squared distance 36 or more a 1-in-7 chance of cannon; at 30 or less a 1-in-5
         * chance of tail swing; a 40% chance of tail pierce when within reach plus 9 and unridden;
         * otherwise strike 9 times in 10 and action 1 once.
         */
        protected int randomAttack(LivingEntity target, double distance) {
            if (tiger.f_19796_.m_188503_(7) == 2 && distance >= 36.0) {
                return 5;
            } else if (tiger.f_19796_.m_188503_(5) == 2 && distance <= 30.0) {
                return 3;
            } else if (tiger.f_19796_.m_188501_() <= 0.4 && m_6639_(target) + 9.0 >= distance && tiger.getControllingPassenger() == null) {
                return 4;
            } else {
                return tiger.f_19796_.m_188503_(10) != 1 ? 2 : 1;
            }
        }

        /**
         * Squared reach grows with the mob's width: a width of 1.5 gives 1.5 × 1.5 × 3 = 6.75,
         * plus the target's width, 7.35 for a 0.6-wide target.
         */
        protected double m_6639_(LivingEntity pAttackTarget) {
            return (double)(this.f_25540_.m_20205_() * this.f_25540_.m_20205_() * 3.0F + pAttackTarget.m_20205_());
        }
    }
}
