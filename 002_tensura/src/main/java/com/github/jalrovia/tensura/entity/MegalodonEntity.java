/*
 * Defines a large flying mob that can be ridden, saddled and given a chest, and whose attacks run
 * on a synced misc-animation code. Goals and player interactions set the code, and the per-tick
 * update counts miscAnimationTicks against it. At fixed ticks that update applies a bite, fling,
 * roll or area hit, then clears the code once getAnimationTick's length is reached, while a
 * GeckoLib controller plays the matching one-shot clip. Saddle and chest flags live in synced
 * entity data and are saved together with a 54-slot container shown as a six-row chest menu.
 * Riding input is taken only from the player equal to m_21826_(), and two nested goals share the
 * parent's behavior field and orbit position to alternate circling, swooping and take-off hits.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.api.entity.ai.FlyingFollowOwnerGoal;
import com.github.jalrovia.tensura.api.entity.ai.UndergroundTargetingEntitiesGoal;
import com.github.jalrovia.tensura.api.entity.subclass.IGiantMob;
import com.github.jalrovia.tensura.api.entity.subclass.ITensuraMount;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.OrbitSwoopFLyingEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.Tags;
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

public class MegalodonEntity extends OrbitSwoopFLyingEntity implements IAnimatable, ITensuraMount, PlayerRideable, IGiantMob, HasCustomInventoryScreen {
    /**
     * Synced code of the one-shot action in progress: 0 none, 1 bite, 2 fling, 3 roll, 4 take-off,
     * matching the clip names in playOncePredicate and the timed effects in m_8119_.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(MegalodonEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(MegalodonEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CHESTED = SynchedEntityData.m_135353_(MegalodonEntity.class, EntityDataSerializers.f_135035_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Counted locally on both sides while MISC_ANIMATION is non-zero. It is neither synced nor
     * saved, and m_8119_ resets it to 0 in the same step that clears the code.
     */
    public int miscAnimationTicks = 0;
    /**
     * Always 54 slots once initInventory has run (the constructor runs it). Replacing it copies
     * any stacks from the previous container into the new one.
     */
    public SimpleContainer inventory;
    /**
     * Created lazily by getMenu and reused for every later opening.
     */
    public MenuProvider inventoryMenu;
    /**
     * Set by every setChested call, including the one made while loading. m_8119_ consumes it
     * once: if the chest flag is then false, it empties slots 3 to 17 and clears this flag.
     */
    private boolean hasChestVarChanged = false;
    /**
     * When set, the circling goal orbits a position derived from this entity's orbit position
     * (m_6625_(20)) instead of its own.
     */
    @Nullable
    public CharybdisEntity charybdis;

    public MegalodonEntity(EntityType<? extends MegalodonEntity> type, Level level) {
        super(type, level);
        f_21364_ = 100;
        f_19793_ = 2.0F;
        // Building the container here means save, load and menu code find a 54-slot inventory from
        // the first tick.
        this.initInventory();
        this.m_20242_(true);
    }

    /**
     * The travel code halves the f_22279_ value for riding, so 0.4 gives 0.2, or 0.3 when the
     * rider sprints. f_22281_ (20) is the base of every scripted hit: fling 20 times
     * CRIT_MULTIPLIER, roll 40, take-off 30.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 70.0D)
                .m_22268_(Attributes.f_22281_, 20.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22268_(Attributes.f_22279_, 0.4000000059604645D)
                .m_22268_(Attributes.f_22280_, 0.5D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 5.0D).m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers run first. Sitting outranks following, swooping, orbit scheduling,
        // circling, wandering and looking around. In the target selector, retaliation goals come
        // before the two scanning goals and the anger reset.
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));

        this.f_21345_.m_25352_(3, new FlyingFollowOwnerGoal(this, 0.7D, 10.0F, 4.0F, true, false));
        // These two goals cooperate through the parent's behavior field. MegalodonAttackGoal
        // switches it to 2 on a timer, and MegalodonSwoopAttackGoal.performAttack sets it back to
        // 0 after a bite, fling or roll.
        this.f_21345_.m_25352_(4, new MegalodonSwoopAttackGoal(this));
        this.f_21345_.m_25352_(5, new MegalodonAttackGoal(this));
        this.f_21345_.m_25352_(6, new CircleFlightGoal(this, 8.0F) {
            @Override
            protected BlockPos getBaseOrbitChange() {
                // With a linked CharybdisEntity, the orbit centre follows that entity's orbit
                // position shifted by m_6625_(20). Otherwise it stays on this entity's own orbit
                // position.
                CharybdisEntity owner = MegalodonEntity.this.getCharybdis();
                if (owner != null) return owner.getOrbitPos().m_6625_(20);
                return this.entity.getOrbitPos();
            }
        });
        this.f_21345_.m_25352_(8, new TensuraTamableEntity.FlyingWanderAroundPosGoal(this, 1.0D, 64) {
            @Override
            public boolean m_8036_() {
                // The wander goal is refused when m_21824_() is false, there is no m_5448_()
                // target and isWandering() is true. In every other case the parent's start check
                // decides.
                if (!MegalodonEntity.this.m_21824_() && MegalodonEntity.this.m_5448_() == null && MegalodonEntity.this.isWandering()) {
                    return false;
                }
                return super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(4, new TensuraTamableEntity.TensuraHurtByTargetGoal(this, MegalodonEntity.class).m_26044_(new Class[0]));
        // Both scanners pass a method reference as the filter. Players go through
        // shouldAttackPlayer, while all living entities, players included, go through shouldAttack
        // at lower priority.
        this.f_21346_.m_25352_(5, new UndergroundTargetingEntitiesGoal<>(this, Player.class, false, 128, this::shouldAttackPlayer));
        this.f_21346_.m_25352_(7, new UndergroundTargetingEntitiesGoal<>(this, LivingEntity.class, false, 128, this::shouldAttack));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal(this, true));
    }

    public boolean shouldAttackPlayer(LivingEntity entity) {
        // The && binds first: a player for whom m_7500_() is true, or any entity for which
        // m_5833_() is true, is never chosen.
        if (entity instanceof Player player && player.m_7500_() || entity.m_5833_()) return false;
        // With an m_21826_() entity present, a player is chosen only if it is that entity's
        // m_21214_() or m_21188_() and not allied with it. Without one, every remaining player
        // qualifies.
        if (this.m_21826_() != null) {
            if (entity.m_7307_(this.m_21826_())) return false;
            return this.m_21826_().m_21214_() == entity || this.m_21826_().m_21188_() == entity;
        }

        return true;
    }

    /**
     * Filters run in order: self, entities not m_6084_(), allies by m_7307_, and types tagged
     * MEGALODON_NEUTRAL are all rejected before any other rule is consulted.
     */
    public boolean shouldAttack(LivingEntity entity) {
        if (entity == this) return false;
        if (!entity.m_6084_()) return false;
        if (this.m_7307_(entity)) return false;
        if (entity.m_6095_().m_204039_(TensuraTags.EntityTypes.MEGALODON_NEUTRAL)) return false;

        if (this.m_21826_() != null) {
            if (entity.m_7307_(this.m_21826_())) return false;
            // A mob is chosen only while its own m_5448_() target is the m_21826_() entity. Other
            // living entities must be that entity's m_21214_() or m_21188_().
            if (entity instanceof Mob mob) {
                return mob.m_5448_() == this.m_21826_();
            } else return this.m_21826_().m_21214_() == entity || this.m_21826_().m_21188_() == entity;
        }

        // With no m_21826_() entity, only targets above 1000 EP are chosen: an entity with exactly
        // 1000 is left alone, one with 1001 is picked.
        return TensuraEPCapability.getEP(entity) > 1000;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults are no misc animation, no saddle and no chest. Loading overwrites all three.
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(SADDLED, false);
        this.f_19804_.m_135372_(CHESTED, false);
    }

    @Override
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
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Written straight into the entity data, bypassing setMiscAnimation's guard, so a saved
        // code always comes back even over a non-zero one.
        this.f_19804_.m_135381_(MISC_ANIMATION, compound.m_128451_("MiscAnimation"));
        this.setSaddled(compound.m_128471_("Saddled"));
        // Going through setChested raises hasChestVarChanged. A saved false flag therefore makes
        // the next tick empty slots 3 to 17 once.
        this.setChested(compound.m_128471_("Chested"));

        if (this.inventory != null) {
            ListTag listTag = compound.m_128437_("Items", 10);
            // initInventory keeps whatever stacks the current container already holds. Saved
            // stacks then overwrite only the slots listed in the tag.
            this.initInventory();

            for(int i = 0; i < listTag.size(); ++i) {
                CompoundTag compoundTag = listTag.m_128728_(i);
                // The mask turns the stored signed byte back into an unsigned index, so values
                // written as 0 to 53 come back unchanged.
                int j = compoundTag.m_128445_("Slot") & 255;
                this.inventory.m_6836_(j, ItemStack.m_41712_(compoundTag));
            }
        } else {
            // Without a container, one is built first so the slot writes below have a target.
            ListTag listTag = compound.m_128437_("Items", 10);
            this.initInventory();

            for(int i = 0; i < listTag.size(); ++i) {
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
     * A running animation can only be cleared, never replaced. For example, while a roll (3)
     * plays, a bite request (1) is ignored, but setMiscAnimation(0) always passes.
     */
    public void setMiscAnimation(int animation) {
        if (getMiscAnimation() != 0 && animation != 0) {
            return;
        }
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

    public void setChested(boolean chested) {
        this.f_19804_.m_135381_(CHESTED, chested);
        this.hasChestVarChanged = true;
    }

    @Override
    public boolean m_7307_(Entity entity) {
        if (super.m_7307_(entity)) return true;
        if (entity instanceof MegalodonEntity megalodon) {
            return megalodon.m_21824_() == this.m_21824_();
        } else if (entity instanceof CharybdisEntity charybdis) {
            return charybdis.m_21824_() == this.m_21824_();
        }
        return false;
    }

    /**
     * Fluids neither push this entity nor drown it, whatever the fluid type.
     */
    @Override
    public boolean isPushedByFluid(FluidType type) {
        return false;
    }

    public boolean canDrownInFluidType(FluidType type) {
        return false;
    }

    @Override
    public int m_8132_() {
        return 1;
    }

    @Override
    public int m_8085_() {
        return 1;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Four specific damage sources are always ignored, on top of whatever the parent already
        // ignores.
        return source == DamageSource.f_19310_ || source == DamageSource.f_19314_
                || source == DamageSource.f_19325_ || source == DamageSource.f_19309_
                || super.m_6673_(source);
    }

    @Override
    public boolean breakableBlocks(LivingEntity entity, BlockPos pos, BlockState state) {
        // Blocks tagged BOSS_IMMUNE are never broken. For all others, Forge's entity-destroy-block
        // hook decides, so other handlers can still veto.
        if (state.m_204336_(TensuraTags.Blocks.BOSS_IMMUNE)) return false;
        return ForgeEventFactory.onEntityDestroyBlock(entity, pos, state);
    }

    @Override
    public boolean dropBlockLoot(LivingEntity entity, BlockState state) {
        // No block loot drops while the RAMPAGE effect is active. Otherwise blocks tagged
        // SKILL_BREAK_EASY drop nothing and all other blocks drop loot.
        if (this.m_21023_(TensuraMobEffects.RAMPAGE.get())) return false;
        return !state.m_204336_(TensuraTags.Blocks.SKILL_BREAK_EASY);
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }

    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        // Entities whose getSpawnType() is MOB_SUMMONED always return false here, whatever the
        // distance. The parent rule applies only to other spawn types.
        if (getSpawnType() == MobSpawnType.MOB_SUMMONED) return false;
        return super.m_6785_(pDistanceToClosestPlayer);
    }

    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // The configured spawn rate is rolled with this entity's random source and the actual
        // spawn reason.
        return SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.megalodonSpawnRate.get(), this.m_217043_(), pSpawnReason);
    }

    public static boolean checkMegalodonSpawnRules(EntityType<MegalodonEntity> fish, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Checks short-circuit in order: not peaceful, then pPos.m_123342_() above 90 (90 fails,
        // 91 passes), then the configured rate rolled as NATURAL whatever pSpawnType is, then the
        // parent's flying rules.
        return pLevel.m_46791_() != Difficulty.PEACEFUL
                && pPos.m_123342_() > 90
                && SpawnRateConfig.rollSpawn(SpawnRateConfig.INSTANCE.megalodonSpawnRate.get(), pRandom, MobSpawnType.NATURAL)
                && checkFlyingSpawnRules(fish, pLevel, pSpawnType, pPos, pRandom);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // The lift is 25 plus a random m_188503_(6) draw, capped at 250 minus the current
        // m_20186_(). At m_20186_() of 240 the cap 10 wins over any random value, and above 250
        // the cap turns negative.
        int y = Math.min((25 + this.f_19796_.m_188503_(6)), 250 - (int) this.m_20186_());
        this.setOrbitPos(this.m_20183_().m_6630_(y));
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // No AgeableMob is ever produced for any partner.
        return null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The counter advances before the m_6084_() check. Once that check fails, this early
        // return also skips the reset, the chest cleanup and the facing step below.
        if (getMiscAnimation() != 0) {
            miscAnimationTicks++;
            if (!this.m_6084_()) {
                return;
            }
            // Fling lands on tick 5 of its 13. It faces the target, deals f_22281_ times
            // CRIT_MULTIPLIER (20 × 1.5 = 30 if that attribute is 1.5), knocks back with strength
            // 3, broadcasts an animate packet on the server and plays a sound.
            if (getMiscAnimation() == 2 && miscAnimationTicks == 5) {
                LivingEntity target = m_5448_();
                if (target != null) {
                    this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
                    float damage = (float) (m_21133_(Attributes.f_22281_) * this.m_21133_(ManasCoreAttributes.CRIT_MULTIPLIER.get()));
                    target.m_6469_(DamageSource.m_19370_(this), damage);
                    SkillHelper.knockBack(this, target, 3);
                    if (f_19853_ instanceof ServerLevel serverLevel) {
                        serverLevel.m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 4));
                    }
                    m_5496_(SoundEvents.f_12313_, 5.0f, 0.95f + (f_19796_.m_188501_() * 0.1f));
                }

            } else if (getMiscAnimation() == 3) {
                // Roll, started by the rider's mountAbility or the swoop goal, pushes itself
                // forward with strength 4 on tick 5 and shows particles and a sound.
                if (miscAnimationTicks == 5) {
                    if (m_5448_() != null) m_7618_(EntityAnchorArgument.Anchor.EYES, m_5448_().m_146892_());
                    SkillHelper.riptidePush(this, 4);
                    m_5834_();

                    TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123766_, 2);
                    TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123766_, 3);

                    m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12519_, SoundSource.NEUTRAL, 5F, 1F);
                } else if (miscAnimationTicks > 5) {
                    f_19812_ = true;
                    AABB aabb = m_20191_().m_82400_(2.5);
                    List<LivingEntity> livingEntityList = f_19853_.m_6443_(LivingEntity.class, aabb, entity -> !m_7307_(entity) && entity != m_21826_() && entity != this);
                    if (!livingEntityList.isEmpty()) {
                        float damage = (float) (this.m_21133_(Attributes.f_22281_) * 2D);
                        for (LivingEntity target : livingEntityList) {
                            target.m_6469_(DamageSource.m_19370_(this), damage);
                            target.m_20256_(target.m_20184_().m_82549_(this.m_20184_()));
                            target.f_19864_ = true;
                        }
                    }
                }
            } else if (getMiscAnimation() == 4 && miscAnimationTicks == 10) {
                // Take-off lands on tick 10 of its 21: areaAttack deals 1.5 × f_22281_ (30 at
                // base) within 4 blocks with knockback 2.5, followed by particles and a sound.
                areaAttack(1.5D, 2.5F, 4F);

                TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123796_, 3);
                TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123766_, 3);
                TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123766_, 4);

                m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 5F, 1F);
            }

            // Lengths come from getAnimationTick. Clearing the code lets playOncePredicate and the
            // next setMiscAnimation call pick up a new action.
            if (miscAnimationTicks >= getAnimationTick(getMiscAnimation())) {
                setMiscAnimation(0);
                miscAnimationTicks = 0;
            }
        }

        // Once the chest is removed, slots 3 to 17 are cleared on both sides, and their stacks
        // drop only on the server, so the client does not spawn copies.
        if (hasChestVarChanged && inventory != null && !isChested()) {
            for(int i = 3; i < 18; ++i) {
                if (!this.inventory.m_8020_(i).m_41619_()) {
                    if (!f_19853_.f_46443_) this.m_5552_(this.inventory.m_8020_(i), 1.0F);
                    this.inventory.m_8016_(i);
                }
            }
            hasChestVarChanged = false;
        }

        // Everything below runs only on the server.
        if (f_19853_.f_46443_) return;

        // While m_146895_() is non-null, movement is adjusted for targeting and the head keeps
        // facing a living target.
        if (this.m_146895_() != null) {
            this.targetingMovementHelper();

            LivingEntity target = this.m_5448_();
            if (target != null && target.m_6084_()) m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
        }
    }

    @Override
    protected void handleFlying() {
        super.handleFlying();
        // Block breaking happens only on the server. The chest container is passed only while the
        // chest flag is set, and null otherwise.
        if (f_19853_.m_5776_()) return;
        LivingEntity controller = this.getControllingPassenger();
        SimpleContainer container = isChested() ? this.inventory : null;

        // With m_21824_() false it always breaks blocks along its path. With it true, blocks break
        // only while the controlling passenger passes m_21830_.
        if (!m_21824_()) {
            this.breakBlocks(this, 1.0F, true, 0, container, true);
        } else if (controller != null && this.m_21830_(controller)) {
            this.breakBlocks(this, 1.0F, false, 0, container);
        }

        if (controller == null) return;
        // Rider pitch chooses the dig form: 20 or less uses mode 1. Above 20 uses mode 0, with the
        // final flag true from 40 up. So pitch 30 uses mode 0 with false, and pitch 45 uses mode 0
        // with true.
        if (controller.m_146909_() <= 20.0F) {
            this.digBlocks(this, 1.0F, 1, 1.0F, false, container);
        } else {
            this.digBlocks(this, 1.0F, 0, 1.0F, controller.m_146909_() >= 40.0F, container);
        }
    }

    private int getAnimationTick(int miscAnimation) {
        // Bite 5 ticks, fling 13, roll 16, and take-off or any other code 21.
        return switch (miscAnimation) {
            case 1 -> 5;
            case 2 -> 13;
            case 3 -> 16;
            default -> 21;
        };
    }

    @Override
    public void mountAbility(Player rider) {
        // The roll starts only from idle. With 3 already running, setMiscAnimation refuses the
        // request anyway, so any running action blocks it.
        if (this.getMiscAnimation() == 1) return;
        if (this.getMiscAnimation() == 2) return;
        if (this.getMiscAnimation() == 4) return;
        this.setMiscAnimation(3);
    }

    public void areaAttack(double multiplier, float strength, float range) {
        AABB aabb = m_20191_().m_82400_(range);
        // Allies by m_7307_, the m_21826_() entity and this entity are excluded. Each hit scales
        // f_22281_ by multiplier, and the box grows by range on every side.
        List<LivingEntity> livingEntityList = f_19853_.m_6443_(LivingEntity.class, aabb, entity -> !m_7307_(entity) && entity != m_21826_() && !entity.equals(this));
        if (livingEntityList.isEmpty()) return;

        for (LivingEntity target : livingEntityList) {
            target.m_6469_(DamageSource.m_19370_(this), (float) (this.m_21133_(Attributes.f_22281_) * multiplier));
            SkillHelper.knockBack(this, target, strength);
        }
    }

    private void initInventory() {
        SimpleContainer chest = this.inventory;
        // A fresh 54-slot container whose m_6542_ check depends on this entity's m_6084_() and
        // f_19817_ state, so open menus follow the entity's condition.
        this.inventory = new SimpleContainer(54) {
            public boolean m_6542_(Player player) {
                return MegalodonEntity.this.m_6084_() && !MegalodonEntity.this.f_19817_;
            }
        };

        // Copies of the old stacks, not the stacks themselves, are placed into the same slots of
        // the new container.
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

    public void m_213583_(Player pPlayer) {
        // Nothing opens without the chest flag and a container. The game event is raised only on
        // the server.
        if (!isChested()) return;
        if (inventory == null) return;
        pPlayer.m_5893_(this.getMenu());
        if (!pPlayer.f_19853_.f_46443_) {
            this.m_146852_(GameEvent.f_157803_, pPlayer);
        }
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // After the parent has run, and only on the server and only once m_6084_() is false, each
        // non-empty slot is dropped. The container itself is not cleared here.
        if (f_19853_.m_5776_()) return;
        if (inventory == null) return;
        if (m_6084_()) return;
        for(int i = 0; i < this.inventory.m_6643_(); ++i) {
            ItemStack itemstack = this.inventory.m_8020_(i);
            if (!itemstack.m_41619_()) {
                this.m_5552_(itemstack, 0.0F);
            }
        }
    }

    public MenuProvider getMenu() {
        if (this.inventoryMenu == null) {
            // The menu reads MegalodonEntity.this.inventory at each creation, so a container
            // replaced by initInventory is the one shown next time. Six rows cover all 54 slots.
            this.inventoryMenu = new MenuProvider() {
                @Nullable
                public AbstractContainerMenu m_7208_(int menu, Inventory inventory, Player player) {
                    return new ChestMenu(MenuType.f_39962_, menu, inventory, MegalodonEntity.this.inventory, 6);
                }

                public Component m_5446_() {
                    return Component.m_237115_("container.chest");
                }
            };
        }

        return this.inventoryMenu;
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        // Healing potions are refused here and handled by the parent interaction instead. Any
        // other stack is accepted when m_41614_() is true.
        if (pStack.m_41720_() instanceof HealingPotionItem) return false;
        return pStack.m_41614_();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Healing potions skip all megalodon-specific handling. Food that heals is tried next, and
        // its success ends the interaction.
        if (itemstack.m_41720_() instanceof HealingPotionItem) return super.m_6071_(player, hand);
        InteractionResult eating = handleEating(player, hand, itemstack);
        if (eating.m_19077_()) return eating;

        if (f_19853_.f_46443_) {
            // The client only predicts: it consumes the click when the player passes m_21830_ or
            // m_21824_() is true. The server below does the real work.
            boolean ownerOrTamed = this.m_21830_(player) || this.m_21824_();
            return ownerOrTamed ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else  {
            // Gear changes require both m_21824_() and m_21830_(player), and none are possible
            // while m_6162_() is true.
            if (this.m_21824_() && this.m_21830_(player)) {
                if (!this.m_6162_()) {
                    Item item = itemstack.m_41720_();
                    // Saddle and chest each apply only when absent. The item is spent unless the
                    // player's f_35937_ ability is set.
                    if (item.equals(TensuraMaterialItems.MONSTER_SADDLE.get()) && !this.isSaddled()) {
                        if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
                        this.setSaddled(true);
                        this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        return InteractionResult.m_19078_(f_19853_.f_46443_);
                    } else if (!this.isChested() && itemstack.m_204117_(Tags.Items.CHESTS_WOODEN)) {
                        this.setChested(true);
                        this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
                        return InteractionResult.m_19078_(f_19853_.f_46443_);
                    } else if (this.isChested() && item.equals(Items.f_42574_)) {
                        this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        this.m_19998_(Blocks.f_50087_);
                        for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                            this.m_19983_(this.inventory.m_8020_(i));
                        }
                        this.inventory.m_6211_();
                        this.setChested(false);
                        return InteractionResult.SUCCESS;
                    } else if (this.isSaddled() && item.equals(Items.f_42574_)) {
                        this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        this.m_19998_(TensuraMaterialItems.MONSTER_SADDLE.get());
                        this.setSaddled(false);
                        return InteractionResult.m_19078_(f_19853_.f_46443_);
                    }
                }

                // Without m_36341_(), a saddled megalodon is mounted when player.m_146895_() is
                // null, a chested one opens its chest, and in every other case the click issues
                // commands.
                if ((!player.m_36341_() && (isSaddled() || isChested()))) {
                    if (player.m_146895_() == null && isSaddled()) {
                        // Mounting clears the m_21839_ state and wandering so the goals stop
                        // working against the rider.
                        this.m_21839_(false);
                        this.setWandering(false);
                        player.m_7998_(this, false);
                    } else if (isChested()) m_213583_(player);
                } else {
                    commanding(player);
                }

                return InteractionResult.m_19078_(f_19853_.f_46443_);
            }

            return super.m_6071_(player, hand);
        }
    }

    @Override
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack itemstack) {
        // Eating happens only for accepted food while health is below maximum. Otherwise PASS lets
        // m_6071_ fall through to its gear and riding checks.
        if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
            if (!player.m_7500_()) {
                itemstack.m_41774_(1);
            }

            this.m_8035_();
            this.m_9236_().m_6269_((Player)null, this, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_8035_() {
        super.m_8035_();
        // The bite clip plays only if no other misc animation is running, while the 3 points of
        // healing always apply.
        this.setMiscAnimation(1);
        this.m_5634_(3);
    }

    @Override
    public boolean m_20068_() {
        if(super.m_20068_()) return true;
        // The entity also ignores gravity while someone steers it in the air, and it drops to the
        // parent's rule once m_20096_() is true.
        return getControllingPassenger() != null && !this.m_20096_();
    }

    @Override
    public boolean m_6146_() {
        return true;
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // Only a Player equal to m_21826_() controls. Any other passenger rides without steering,
        // and m_6688_ reports the same result.
        for (Entity passenger : this.m_20197_()) {
            if (!(passenger instanceof Player player)) continue;
            if (player.equals(this.m_21826_())) return player;
        }
        return null;
    }

    @Override
    public void m_7332_(Entity passenger) {
        if(!this.m_20363_(passenger)) return;

        passenger.m_183634_();

        // The seat sits 0.4 blocks off the centre in a direction derived from f_20883_ converted
        // from degrees to radians, and the height is m_20186_() minus 0.25 plus both riding
        // offsets.
        float radius = 0.4F;
        float angle = (float) (0.017453292F * this.f_20883_);
        double extraX = radius * Mth.m_14031_((float) (Math.PI + angle));
        double extraZ = radius * Mth.m_14089_(angle);
        double yOffset = this.m_20186_() - .25D + this.m_6048_() + passenger.m_6049_();
        passenger.m_6034_(this.m_20185_() + extraX, yOffset, this.m_20189_() + extraZ);
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        if (this.m_6084_()) {
            LivingEntity controller = this.getControllingPassenger();
            // When steered, it copies the controller's yaw and half its pitch, halves strafing,
            // and scales backward input by 0.25 (an input of -1 becomes -0.25).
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

                this.f_20887_ = this.m_6113_() * 0.5F;
                if (this.m_6109_()) {
                    // Speed is half of f_22279_: 0.2 at base, or 0.3 while the controller sprints.
                    // Holding f_20899_ adds 0.1 upward per tick, and the descend key goes down
                    // instead.
                    float speed = (float) this.m_21133_(Attributes.f_22279_) / 2f;
                    if (controller.m_20142_()) speed *= 1.5d;
                    this.m_7910_(speed);
                    if (controller.f_20899_) {
                        this.m_20256_(this.m_20184_().m_82520_(0.0, 0.1, 0.0));
                    } else if (TensuraKeybinds.MOUNT_DESCENDING.m_90857_()) {
                        descending(this, controller);
                    }
                    super.m_7023_(new Vec3(strafe, pTravelVector.f_82480_, forward));
                } else if (controller instanceof Player && this.getMiscAnimation() != 3) {
                    this.m_20256_(Vec3.f_82478_);
                }
                this.m_146872_();
            } else {
                // Unsteered in water with m_6142_() true, it moves with 0.9 drag per tick and
                // sinks 0.005 per tick when it has no target.
                this.f_20887_ = 0.02F;
                if (this.m_6142_() && this.m_20069_()) {
                    this.m_19920_(this.m_6113_(), pTravelVector);
                    this.m_6478_(MoverType.SELF, this.m_20184_());
                    this.m_20256_(this.m_20184_().m_82490_(0.9D));
                    if (this.m_5448_() == null) {
                        this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                    }
                } else {
                    super.m_7023_(pTravelVector);
                }
            }
        }
    }

    @Override
    protected void m_5907_() {
        super.m_5907_();
        // The saddle drops on the server, while the chest is cleared and unflagged on both sides
        // so the contents cannot drop twice later.
        if (isSaddled() && !this.m_9236_().m_5776_()) this.m_19998_(TensuraMaterialItems.MONSTER_SADDLE.get());
        if (isChested()) {
            if (!f_19853_.f_46443_) {
                this.m_19998_(Blocks.f_50087_);
                for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                    this.m_19983_(this.inventory.m_8020_(i));
                }
            }
            this.inventory.m_6211_();
            this.setChested(false);
        }

    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_11701_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11895_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11703_;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Loop clips: swim or swim_idle while m_20072_() is true. Otherwise fly only when moving
        // and m_21825_() is false, and fly_idle in all other cases.
        if (this.m_20072_()) {
            if(event.isMoving()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.megalodon.swim", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.megalodon.swim_idle", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else if (event.isMoving() && !this.m_21825_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.megalodon.fly", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.megalodon.fly_idle", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState playOncePredicate(AnimationEvent<E> event) {
        // A new clip is chosen only once the previous one has stopped, so a code set mid-clip
        // waits. Code 0 sets nothing and leaves the controller stopped.
        if (event.getController().getAnimationState().equals(AnimationState.Stopped)) {
            event.getController().markNeedsReload();
            if (this.getMiscAnimation() == 1) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.megalodon.bite", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 2) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.megalodon.fling", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 3) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.megalodon.roll", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            } else if (this.getMiscAnimation() == 4) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.megalodon.take_off", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            }
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Two controllers run together: the looping swim and fly layer, and the one-shot layer
        // driven by MISC_ANIMATION.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
        data.addAnimationController(new AnimationController(this, "playOnceController", 0, this::playOncePredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Nullable
    public CharybdisEntity getCharybdis() {
        return charybdis;
    }

    public void setCharybdis(@Nullable CharybdisEntity charybdis) {
        this.charybdis = charybdis;
    }

    @Nullable
    @Override
    public Entity m_6688_() {
        return this.getControllingPassenger();
    }

    protected static class MegalodonSwoopAttackGoal extends SwoopAttackGoal {
        public final MegalodonEntity megalodon;

        public MegalodonSwoopAttackGoal(MegalodonEntity entity) {
            super(entity, false, 0.7);
            this.megalodon = entity;
        }

        @Override
        protected void performAttack(LivingEntity target) {
            double distance = megalodon.m_20270_(target);
            // When f_19796_.m_188503_(10) returns 1 within 10 blocks it rolls, otherwise it picks
            // a bite or a fling at random.
            if (megalodon.f_19796_.m_188503_(10) == 1 && distance <= 10) {
                megalodon.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
                megalodon.setMiscAnimation(3);
                this.entity.behavior = 0;
            } else {
                int attack = megalodon.f_19796_.m_188499_() ? 1 : 2;
                double attackReach = this.getAttackReach(target);
                // A fling reaches 3 further than a bite. Only the bite deals damage right away;
                // the fling's hit comes on tick 5 in m_8119_. Returning behavior to 0 restarts
                // MegalodonAttackGoal's countdown.
                if (attack == 2) attackReach += 3;
                if (this.entity.m_20191_().m_82400_(attackReach).m_82381_(target.m_20191_())) {
                    megalodon.setMiscAnimation(attack);
                    if (attack == 1) {
                        this.entity.m_7327_(target);
                        this.entity.m_5496_(SoundEvents.f_11865_, 5.0F, 0.95F + this.entity.m_217043_().m_188501_() * 0.1F);
                    }

                    this.entity.behavior = 0;
                }
            }
        }

        protected double getAttackReach(LivingEntity target) {
            // The target width is added without squaring: own m_20205_() of 3 with a target of 0.6
            // gives sqrt(36 + 0.6), about 6.05, or 9.05 for a fling.
            return Math.sqrt(megalodon.m_20205_() * 2.0F * megalodon.m_20205_() * 2.0F + target.m_20205_());
        }
    }

    private static class MegalodonAttackGoal extends Goal {
        private int tickDelay;
        private final MegalodonEntity megalodon;
        private LivingEntity target;

        public MegalodonAttackGoal(MegalodonEntity megalodon) {
            this.megalodon = megalodon;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public boolean m_8036_() {
            // It never starts while m_21827_() is true, and it needs a current target that passes
            // the m_21040_ conditions, which is stored for the tick method.
            if (this.megalodon.m_21827_()) return false;
            LivingEntity entity = this.megalodon.m_5448_();
            if (entity != null) {
                this.target = entity;
                return this.megalodon.m_21040_(entity, TargetingConditions.m_148352_().m_148355_().m_26893_());
            }
            return false;
        }

        @Override
        public void m_8056_() {
            // The first swoop comes after 100 ticks, and the orbit moves over the target right
            // away.
            this.tickDelay = 100;
            this.megalodon.behavior = 0;
            this.updateOrbit();
        }

        @Override
        public void m_8037_() {
            // The countdown pauses while a swoop is under way (behavior not 0), and resumes after
            // performAttack resets it.
            if (this.megalodon.behavior != 0) return;
            --this.tickDelay;
            if (this.tickDelay > 0) return;
            if (this.target == null) return;
            double distance = this.target.m_20270_(megalodon);
            // Within 10 blocks, when the random draw returns 1, a take-off hit starts and the
            // check repeats after 20 ticks.
            if (distance <= 10 && this.megalodon.f_19796_.m_188503_(5) == 1) {
                this.tickDelay = 20;
                this.megalodon.setMiscAnimation(4);
                return;
            }
            this.megalodon.behavior = 2;
            this.updateOrbit();
            // Otherwise it switches to swooping and waits (4 + draw) × 20 ticks, so a draw of 2
            // gives 120.
            this.tickDelay = (4 + this.megalodon.f_19796_.m_188503_(4)) * 20;
        }

        private void updateOrbit() {
            // The orbit moves only while the target is m_20096_() or m_20072_(). The lift uses the
            // same 25-plus-draw formula, capped by 250 minus own m_20186_(), as at spawn.
            if (!this.target.m_20096_() && !this.target.m_20072_()) return;
            int y = Math.min((25 + this.megalodon.f_19796_.m_188503_(6)), 250 - (int) this.megalodon.m_20186_());
            this.megalodon.setOrbitPos(this.target.m_20183_().m_6630_(y));
        }
    }
}
