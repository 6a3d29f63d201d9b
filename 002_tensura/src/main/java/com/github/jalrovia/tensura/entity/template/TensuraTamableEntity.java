/*
 * Base class for tamable mobs that combines the host's tame and sit state with synced owner orders
 * (wander, behaviour), a sleep cycle and neutral-mob anger. Orders flow from commanding and
 * cycleBehaviour into synced data slots, which the nested goals read each time they decide whether
 * to start or continue. Ownership is resolved first through the EP capability and then through the
 * host, and getOwner, teams, alliances and the owner goals all go through that lookup. Static
 * spawn-rule helpers and positioning helpers for flying subclasses sit alongside.
 */
package com.github.jalrovia.tensura.entity.template;

import com.github.jalrovia.tensura.api.entity.ai.BetterWanderAroundGoal;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

/**
 * Base of the mod's tamable mobs. On top of the host's tame and sit flags it keeps what an owner
 * can order: wandering around a remembered position, and a behaviour (0 neutral, 1 passive, 2
 * aggressive, 3 protect). It also keeps anger as a neutral mob and an optional sleep cycle for mobs
 * whose canSleep is true.
 */
public class TensuraTamableEntity extends TamableAnimal implements NeutralMob {
    /**
     * Defaults for all five slots are set in m_8097_, and the values are saved and restored in
     * m_7380_ and m_7378_.
     */
    private static final EntityDataAccessor<Boolean> WANDERING = SynchedEntityData.m_135353_(TensuraTamableEntity.class, EntityDataSerializers.f_135035_);
    // 0 = neutral, 1 = passive, 2 = aggressive, 3 = protect
    private static final EntityDataAccessor<Integer> BEHAVIOUR = SynchedEntityData.m_135353_(TensuraTamableEntity.class, EntityDataSerializers.f_135028_);
    /**
     * The wander position is only consulted while WANDERING is set.
     */
    private static final EntityDataAccessor<BlockPos> WANDER_POS = SynchedEntityData.m_135353_(TensuraTamableEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Synced sleep flag. It is changed through setSleeping, except on load, where it is written
     * directly.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(TensuraTamableEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(TensuraTamableEntity.class, EntityDataSerializers.f_135028_);
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Counts undisturbed ticks while asleep. It is compared against maxSleepTime only during the
     * day check in m_8119_.
     */
    protected int sleepingTime;
    protected int maxSleepTime = 200;

    protected TensuraTamableEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
        // Added in the constructor, so every subclass gets TargetingBehaviourGoal at priority 7
        // without registering it itself.
        this.f_21346_.m_25352_(7, new TargetingBehaviourGoal(this));
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(WANDERING, false);
        this.f_19804_.m_135372_(BEHAVIOUR, 0);
        // A new mob is not wandering, is neutral, sits at BlockPos.f_121853_ as its wander
        // position, is awake and has no anger time.
        this.f_19804_.m_135372_(WANDER_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("Wandering", this.isWandering());
        compound.m_128405_("Behaviour", this.getBehaviour());
        // The wander position is stored as three separate ints and rebuilt into a BlockPos on
        // load.
        compound.m_128405_("WanderPosX", this.getWanderPos().m_123341_());
        compound.m_128405_("WanderPosY", this.getWanderPos().m_123342_());
        compound.m_128405_("WanderPosZ", this.getWanderPos().m_123343_());
        compound.m_128379_("Sleeping", this.m_5803_());
        // Anger time and target are written by this inherited call, not by the entries above.
        this.m_21678_(compound);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setWandering(compound.m_128471_("Wandering"));
        // The loaded behaviour is not range-checked here. cycleBehaviour later maps it through %
        // 4.
        this.setBehaviour(compound.m_128451_("Behaviour"));
        this.setWanderPos(new BlockPos(compound.m_128451_("WanderPosX"), compound.m_128451_("WanderPosY"), compound.m_128451_("WanderPosZ")));
        // Written straight into the slot instead of through setSleeping, so sleepingTime and
        // maxSleepTime keep their field values (0 and 200) after loading.
        this.f_19804_.m_135381_(SLEEPING, compound.m_128471_("Sleeping"));
        this.m_147285_(this.f_19853_, compound);
    }

    /**
     * Spawn rule for most of the mod's mobs: something to stand on below, or any spot for a spawner.
     */
    public static boolean checkTensuraMobSpawnRules(EntityType<? extends Mob> pType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Spawners skip the ground test. Every other reason needs the block under pos to fail the
        // m_60795_ check.
        return pSpawnType == MobSpawnType.SPAWNER || !pLevel.m_8055_(pPos.m_7495_()).m_60795_();
    }

    /**
     * Like checkTensuraMobSpawnRules, but never on Peaceful.
     */
    public static boolean checkHostileMobSpawnRules(EntityType<? extends Mob> pType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && checkTensuraMobSpawnRules(pType, pLevel, pSpawnType, pPos, pRandom);
    }

    /**
     * Only on grass-like ground (the dirt family, grass blocks included).
     */
    public static boolean checkGrassMobSpawnRules(EntityType<? extends Mob> pType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // The block under pos must carry the BlockTags.f_144274_ tag, unless a spawner is
        // spawning.
        return pSpawnType == MobSpawnType.SPAWNER || pLevel.m_8055_(pPos.m_7495_()).m_204336_(BlockTags.f_144274_);
    }

    public static boolean checkHostileGrassMobSpawnRules(EntityType<? extends Mob> pType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && checkGrassMobSpawnRules(pType, pLevel, pSpawnType, pPos, pRandom);
    }

    /**
     * On grass-like ground or on sand.
     */
    public static boolean checkSandMobSpawnRules(EntityType<? extends Mob> pType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Checks the grass rule first, so spawners still pass, then falls back to the
        // BlockTags.f_13029_ tag on the block below.
        return checkGrassMobSpawnRules(pType, pLevel, pSpawnType, pPos, pRandom) || pLevel.m_8055_(pPos.m_7495_()).m_204336_(BlockTags.f_13029_);
    }

    public static boolean checkHostileSandMobSpawnRules(EntityType<? extends Mob> pType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && checkSandMobSpawnRules(pType, pLevel, pSpawnType, pPos, pRandom);
    }

    /**
     * Special variants (lords, royals and the like) come only from the world and from those who
     * spawn mobs on purpose, never from breeding, conversion, summoning or reinforcements.
     */
    protected boolean canSpawnSpecialVariant(MobSpawnType reason) {
        return switch (reason) {
            case BREEDING, CONVERSION, MOB_SUMMONED, REINFORCEMENT, JOCKEY, BUCKET, TRIGGERED, DISPENSER -> false;
            // Any reason not listed above, such as NATURAL or SPAWN_EGG, allows the variant.
            default -> true;
        };
    }

    public boolean isWandering() {
        return this.f_19804_.m_135370_(WANDERING);
    }

    public void setWandering(boolean wandering) {
        this.f_19804_.m_135381_(WANDERING, wandering);
    }

    public BlockPos getWanderPos() {
        return this.f_19804_.m_135370_(WANDER_POS);
    }

    public void setWanderPos(BlockPos pos) {
        this.f_19804_.m_135381_(WANDER_POS, pos);
    }

    public int getBehaviour() {
        return this.f_19804_.m_135370_(BEHAVIOUR);
    }

    public void setBehaviour(int behaviour) {
        this.f_19804_.m_135381_(BEHAVIOUR, behaviour);
    }

    /**
     * Hands the mob to a new owner, or frees it with a null UUID, and puts every order back to its
     * default: standing, following, neutral and without a target.
     */
    public void resetOwner(@Nullable UUID ownerUUID) {
        // A null UUID also clears the tame flag, so tamed-only checks such as teams, alliances and
        // the owner goals stop applying.
        if (ownerUUID == null) {
            this.m_7105_(false);
            this.m_21816_(null);
        } else {
            this.m_7105_(true);
            this.m_21816_(ownerUUID);
        }
        this.m_21839_(false);
        this.setBehaviour(0);
        this.setWandering(false);
        // The target is cleared so the mob does not keep fighting after changing hands.
        this.m_6710_(null);
    }

    /**
     * Each call steps the order: follow, then wander around the player's position, then stay, then
     * follow again.
     */
    public void commanding(Player player) {
        MutableComponent message;
        // A three-state cycle keyed on the sit flag and WANDERING: sitting gives follow, neither
        // flag gives wander, and wandering gives stay. The branches check in that order, so
        // exactly one runs.
        if (this.m_21827_()) {
            message = Component.m_237110_("tensura.message.pet.follow", new Object[]{this.m_5446_()});
            this.m_21839_(false);
            this.setWandering(false);
        } else if (!this.isWandering()) {
            message = Component.m_237110_("tensura.message.pet.wander", new Object[]{this.m_5446_()});
            this.m_21839_(false);
            this.m_6710_(null);
            this.setWandering(true);
            // The wander centre is one block above the player's m_20097_ position at the moment of
            // the command, not the mob's position.
            this.setWanderPos(player.m_20097_().m_7494_());
        } else {
            message = Component.m_237110_("tensura.message.pet.stay", new Object[]{this.m_5446_()});
            // Navigation is stopped before sitting, so the mob does not finish a path while set to
            // stay.
            this.m_21573_().m_26573_();
            this.m_21839_(true);
            this.setWandering(false);
            this.m_6710_(null);
        }
        player.m_5661_(message.m_6270_(Style.f_131099_.m_131140_(ChatFormatting.AQUA)), true);
    }

    /**
     * Steps the behaviour: neutral, passive, aggressive, protect, then neutral again.
     */
    public void cycleBehaviour(LivingEntity entity) {
        // Wraps at four: 3 becomes 0, and a stray loaded value such as 6 becomes 3.
        int behaviour = (this.getBehaviour() + 1) % 4;
        String key = switch (behaviour) {
            case 1 -> "tensura.message.pet.passive";
            case 2 -> "tensura.message.pet.aggressive";
            case 3 -> "tensura.message.pet.protect";
            default -> "tensura.message.pet.neutral";
        };
        // Only aggressive keeps a current target. Moving from aggressive to protect, for example,
        // drops it, and TargetingBehaviourGoal then finds a new one.
        if (behaviour != 2) this.m_6710_(null);
        this.setBehaviour(behaviour);
        // Non-player callers change the behaviour without getting a message.
        if (entity instanceof Player player) {
            player.m_5661_(Component.m_237110_(key, new Object[]{this.m_5446_()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.AQUA)), true);
        }
    }

    /**
     * Food handling shared by the tamables: heal 5 while hurt, breed an adult, or age up a baby.
     * Subclasses with their own diets override this.
     */
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack itemstack) {
        if (!this.m_6898_(itemstack)) return InteractionResult.PASS;
        // Healing takes priority: a hurt adult that could breed is healed instead, 5 health per
        // item. Creative players keep the item in every branch.
        if (this.m_21223_() < this.m_21233_()) {
            if (!player.m_7500_()) itemstack.m_41774_(1);
            this.m_5634_(5.0F);
            return InteractionResult.SUCCESS;
        }
        // Breeding needs the server side, an age of exactly 0 and m_5957_ to allow it. Babies have
        // a non-zero age and fall through to the next branch.
        if (!this.f_19853_.m_5776_() && this.m_146764_() == 0 && this.m_5957_()) {
            if (!player.m_7500_()) itemstack.m_41774_(1);
            this.m_27595_(player);
            return InteractionResult.SUCCESS;
        }
        if (this.m_6162_()) {
            if (!player.m_7500_()) itemstack.m_41774_(1);
            // Passes the negated age, which is positive for a baby, to AgeableMob.m_216967_ to get
            // the age step.
            this.m_146740_(AgeableMob.m_216967_(-this.m_146764_()), true);
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        }
        return InteractionResult.PASS;
    }

    /**
     * Whether this mob falls asleep at night when idle.
     */
    public boolean canSleep() {
        return false;
    }

    public boolean m_5803_() {
        return this.f_19804_.m_135370_(SLEEPING);
    }

    public void setSleeping(boolean sleeping) {
        this.f_19804_.m_135381_(SLEEPING, sleeping);
        this.sleepingTime = 0;
        // Falling asleep picks a sleep length of 200 to 749 ticks. For example, a roll of 100
        // gives 300.
        this.maxSleepTime = sleeping ? 200 + this.f_19796_.m_188503_(550) : 100 + this.f_19796_.m_188503_(50);
    }

    public void m_8119_() {
        super.m_8119_();
        // Everything below runs only when the level's f_46443_ flag is false.
        if (this.f_19853_.f_46443_) return;
        if (this.m_5803_()) {
            // Any disturbance wakes it; so does the day, once it has slept long enough.
            if (!this.canSleep() || this.m_5448_() != null || this.m_27593_() || this.m_20072_() || this.m_20077_() || this.m_20160_() || this.m_20159_()
                    || ++this.sleepingTime > this.maxSleepTime && this.f_19853_.m_46461_()) {
                this.setSleeping(false);
            }
        } else if (this.canSleep() && this.m_5448_() == null && this.f_19853_.m_46462_() && !this.m_20072_() && !this.m_20160_() && !this.m_20159_()
                && this.m_20184_().m_82556_() < 0.03 && this.f_19796_.m_188503_(100) == 0) {
            this.setSleeping(true);
        }
    }

    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Damage this mob ignores returns before waking it or clearing its sit flag.
        if (this.m_6673_(pSource)) return false;
        if (!this.f_19853_.f_46443_) {
            if (this.m_5803_()) this.setSleeping(false);
            // Any accepted hit also clears the sit flag, so a staying pet can move to defend
            // itself.
            this.m_21839_(false);
        }
        return super.m_6469_(pSource, pAmount);
    }

    /**
     * Tensura owners come first: a temporary owner (a charm or a skill) wins over a permanent one
     * (a named subordinate), which wins over the host's tame owner.
     */
    @Nullable
    public UUID m_21805_() {
        UUID temporary = TensuraEPCapability.getTemporaryOwner(this);
        if (temporary != null) return temporary;
        UUID permanent = TensuraEPCapability.getPermanentOwner(this);
        return permanent != null ? permanent : super.m_21805_();
    }

    @Nullable
    public LivingEntity getOwner() {
        UUID uuid = this.m_21805_();
        if (uuid == null) return null;
        // On a server level the UUID is looked up among all the level's entities, so non-player
        // owners resolve too. Otherwise only a player with that UUID is found.
        if (this.f_19853_ instanceof ServerLevel serverLevel && serverLevel.m_8791_(uuid) instanceof LivingEntity living) return living;
        return this.f_19853_.m_46003_(uuid);
    }

    @Nullable
    public LivingEntity m_21826_() {
        return this.getOwner();
    }

    public boolean isOwnedBy(LivingEntity entity) {
        // Compares by identity with the resolved owner. When no owner is loaded, getOwner is null
        // and no live entity matches.
        return entity == this.getOwner();
    }

    public boolean m_21830_(LivingEntity entity) {
        return this.isOwnedBy(entity);
    }

    public Team m_5647_() {
        // Uses the owner's team only while the tame flag is set and the owner is loaded. Otherwise
        // the mob's own team applies.
        if (this.m_21824_()) {
            LivingEntity owner = this.getOwner();
            if (owner != null) return owner.m_5647_();
        }
        return super.m_5647_();
    }

    public boolean m_7307_(Entity entity) {
        if (this.m_21824_()) {
            LivingEntity owner = this.getOwner();
            // A tamed mob treats its owner as an ally and otherwise defers to the owner's
            // alliances. It falls back to its own rules when the owner is not loaded.
            if (entity == owner) return true;
            if (owner != null) return owner.m_7307_(entity);
        }
        return super.m_7307_(entity);
    }

    public void m_6667_(DamageSource cause) {
        // The death message is taken before super.m_6667_ runs, so it reflects the combat record
        // as it stood before death handling.
        Component deathMessage = this.m_21231_().m_19293_();
        super.m_6667_(cause);
        // The message goes only to an owner who is a server player, and only when the
        // GameRules.f_46142_ rule is on.
        if (!this.f_19853_.f_46443_ && this.getOwner() instanceof ServerPlayer owner && this.f_19853_.m_46469_().m_46207_(GameRules.f_46142_)) {
            owner.m_213846_(deathMessage);
        }
    }

    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    public void m_7870_(int pTime) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, pTime);
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID pTarget) {
        // The anger target is held only in this field, not in a synced slot. It is saved and
        // restored through the m_21678_ and m_147285_ calls in the save and load methods.
        this.persistentAngerTarget = pTarget;
    }

    /**
     * Anger lasts 20 to 39 seconds.
     */
    public void m_6825_() {
        // The time is in ticks: a roll of 5 gives (20 + 5) * 20 = 500 ticks, 25 seconds.
        this.m_7870_((20 + this.f_19796_.m_188503_(20)) * 20);
    }

    /**
     * Whether the mob stands above water within 32 blocks below it, so a flyer does not land there.
     */
    public boolean isOverWater(Entity entity) {
        BlockPos pos = entity.m_20183_();
        // Steps down through air while above the level's minimum height and less than 32 blocks
        // below the entity's Y. At Y 80 over water at 60, it stops at 60. Over a deeper drop it
        // stops in air at about 48.
        while (pos.m_123342_() > entity.f_19853_.m_141937_() && entity.f_19853_.m_8055_(pos).m_60795_() && entity.m_20186_() - pos.m_123342_() < 32) {
            pos = pos.m_7495_();
        }
        // The stopping block must hold a non-empty fluid with the FluidTags.f_13131_ tag, so a
        // drop that ends in air or on solid ground gives false.
        return !entity.f_19853_.m_6425_(pos).m_76178_() && entity.f_19853_.m_6425_(pos).m_205070_(FluidTags.f_13131_);
    }

    /**
     * The first non-air block below pos, not going under the level's bottom.
     */
    public static BlockPos getGround(Entity entity, BlockPos pos) {
        // Works on a copy. If every block down to the minimum height is air, the result lies at
        // that minimum.
        BlockPos position = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        while (position.m_123342_() > entity.f_19853_.m_141937_() && entity.f_19853_.m_8055_(position).m_60795_()) {
            position = position.m_7495_();
        }
        return position;
    }

    /**
     * A point 10 to 25 blocks away in a random direction, 2 to 6 blocks above the ground there,
     * for a flyer to head for.
     */
    @Nullable
    public Vec3 getBlockInViewAway(Entity entity, Vec3 fleePos, float radiusAdd) {
        // Adds radiusAdd on top of the 10 to 24 range. With radiusAdd 0 and a roll of 5, the point
        // lies 15 blocks from fleePos in the direction of angle.
        float radius = 10.0F + radiusAdd + entity.f_19853_.f_46441_.m_188503_(15);
        float angle = entity.f_19853_.f_46441_.m_188501_() * 2.0F * (float) Math.PI;
        double x = fleePos.f_82479_ + radius * Math.sin(angle);
        double z = fleePos.f_82481_ + radius * Math.cos(angle);
        BlockPos ground = getGround(entity, new BlockPos(x, fleePos.f_82480_, z));
        // The ground is measured below the chosen x and z starting at fleePos's height, then 2 to
        // 6 blocks are added for flight clearance.
        double y = ground.m_123342_() + 2 + entity.f_19853_.f_46441_.m_188503_(5);
        return new Vec3(x, y, z);
    }

    /**
     * A point on the ground 0 to 15 blocks from fleePos, for a flyer to land on.
     */
    @Nullable
    public Vec3 getBlockGrounding(Entity entity, Vec3 fleePos) {
        float radius = entity.f_19853_.f_46441_.m_188503_(16);
        float angle = entity.f_19853_.f_46441_.m_188501_() * 2.0F * (float) Math.PI;
        double x = fleePos.f_82479_ + radius * Math.sin(angle);
        double z = fleePos.f_82481_ + radius * Math.cos(angle);
        BlockPos ground = getGround(entity, new BlockPos(x, fleePos.f_82480_, z));
        // Centred on the ground block and one block above it, so the point is the space the flyer
        // lands in.
        return new Vec3(ground.m_123341_() + 0.5, ground.m_123342_() + 1, ground.m_123343_() + 0.5);
    }

    /**
     * A tamed mob never despawns.
     */
    public boolean m_6785_(double distance) {
        return !this.m_21824_();
    }

    /**
     * Holds the mob still while it sleeps.
     */
    public class SleepMoveControl extends MoveControl {
        public SleepMoveControl() {
            super(TensuraTamableEntity.this);
        }

        public void m_8126_() {
            // While sleeping the movement update is skipped, so any set move target is ignored
            // until the mob wakes.
            if (!TensuraTamableEntity.this.m_5803_()) super.m_8126_();
        }
    }

    /**
     * Keeps the head still while the mob sleeps.
     */
    public class SleepLookControl extends LookControl {
        public SleepLookControl() {
            super(TensuraTamableEntity.this);
        }

        public void m_8128_() {
            // Skips the look update while asleep, so the head keeps its last rotation.
            if (!TensuraTamableEntity.this.m_5803_()) super.m_8128_();
        }
    }

    /**
     * Retaliates when hurt, unless the owner set the mob passive.
     */
    public static class TensuraHurtByTargetGoal extends HurtByTargetGoal {
        private final TensuraTamableEntity entity;

        public TensuraHurtByTargetGoal(TensuraTamableEntity entity, Class<?>... toIgnoreDamage) {
            super(entity, toIgnoreDamage);
            this.entity = entity;
        }

        public TensuraHurtByTargetGoal(TensuraTamableEntity entity) {
            super(entity, new Class[0]);
            this.entity = entity;
        }

        public boolean m_8036_() {
            // Behaviour 1 (passive) blocks retaliation. All other behaviours use the host goal's
            // normal check.
            if (this.entity.getBehaviour() == 1) return false;
            return super.m_8036_();
        }
    }

    /**
     * Targets whatever last hurt the owner, unless passive or that attacker is an ally.
     */
    public static class TensuraOwnerHurtByTargetGoal extends TargetGoal {
        private final TensuraTamableEntity entity;
        private LivingEntity ownerLastHurtBy;
        private int timestamp;

        public TensuraOwnerHurtByTargetGoal(TensuraTamableEntity entity) {
            super(entity, false);
            this.entity = entity;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            // Also inactive while untamed or sitting.
            if (!this.entity.m_21824_() || this.entity.m_21827_() || this.entity.getBehaviour() == 1) return false;
            LivingEntity owner = this.entity.getOwner();
            if (owner == null) return false;
            this.ownerLastHurtBy = owner.m_21188_();
            // The timestamp check stops the same hurt event from retriggering the goal after it
            // has been used. The attacker must be alive and pass the mob's m_7757_ test against
            // the owner.
            return owner.m_21213_() != this.timestamp && this.ownerLastHurtBy != null && this.ownerLastHurtBy.m_6084_() && this.entity.m_7757_(this.ownerLastHurtBy, owner);
        }

        public void m_8056_() {
            this.f_26135_.m_6710_(this.ownerLastHurtBy);
            LivingEntity owner = this.entity.getOwner();
            // The owner's time is stored on start, so only a newer hit on the owner can start the
            // goal again.
            if (owner != null) this.timestamp = owner.m_21213_();
            super.m_8056_();
        }
    }

    /**
     * Targets whatever the owner last attacked, unless passive or that target is an ally.
     */
    public static class TensuraOwnerHurtTargetGoal extends TargetGoal {
        private final TensuraTamableEntity entity;
        private LivingEntity ownerLastHurt;
        private int timestamp;

        public TensuraOwnerHurtTargetGoal(TensuraTamableEntity entity) {
            super(entity, false);
            this.entity = entity;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            // Same gate as the owner-hurt-by goal: tamed, not sitting and not passive.
            if (!this.entity.m_21824_() || this.entity.m_21827_() || this.entity.getBehaviour() == 1) return false;
            LivingEntity owner = this.entity.getOwner();
            if (owner == null) return false;
            this.ownerLastHurt = owner.m_21214_();
            // Uses the owner's last attacked entity and its own timestamp, so each new attack by
            // the owner can redirect the mob once.
            return owner.m_21215_() != this.timestamp && this.ownerLastHurt != null && this.ownerLastHurt.m_6084_() && this.entity.m_7757_(this.ownerLastHurt, owner);
        }

        public void m_8056_() {
            this.f_26135_.m_6710_(this.ownerLastHurt);
            LivingEntity owner = this.entity.getOwner();
            if (owner != null) this.timestamp = owner.m_21215_();
            super.m_8056_();
        }
    }

    /**
     * Random walking that, while the owner has the mob wander, pulls it back towards the wander
     * position once it strays beyond tamedWanderRadius.
     */
    public static class WanderAroundPosGoal extends BetterWanderAroundGoal {
        protected final TensuraTamableEntity entity;

        public WanderAroundPosGoal(TensuraTamableEntity mob, int interval, double speed, int xzRange, int yRange) {
            super(mob, interval, speed, xzRange, yRange);
            this.entity = mob;
        }

        public WanderAroundPosGoal(TensuraTamableEntity mob, double speed, int xzRange, int yRange) {
            super(mob, speed, xzRange, yRange);
            this.entity = mob;
        }

        public WanderAroundPosGoal(TensuraTamableEntity mob, double speed) {
            super(mob, speed);
            this.entity = mob;
        }

        public WanderAroundPosGoal(TensuraTamableEntity mob) {
            super(mob);
            this.entity = mob;
        }

        public boolean m_8036_() {
            // Never starts while sitting or asleep, although a run that is already going is not
            // stopped here by falling asleep.
            if (this.entity.m_21827_() || this.entity.m_5803_()) return false;
            return super.m_8036_();
        }

        public boolean m_8045_() {
            // While strayed and not being ridden, the goal keeps running even if the host goal
            // would end, so the mob keeps heading back.
            if (this.isWanderingTooFar() && !this.entity.m_20160_()) return true;
            return super.m_8045_();
        }

        protected boolean isWanderingTooFar() {
            Vec3 pos = Vec3.m_82512_(this.entity.getWanderPos());
            double distance = TensuraConfig.INSTANCE.entitiesConfig.tamedWanderRadius.get();
            // Squared distances are compared: with a radius of 16, the threshold is 256, so a mob
            // 20 blocks away (400) counts as too far. Always false when not wandering.
            return this.entity.isWandering() && this.entity.m_20238_(pos) >= distance * distance;
        }

        @Nullable
        protected Vec3 m_7037_() {
            // Returns the centre of the wander block as the target, replacing a random spot until
            // the mob is back inside the radius.
            if (this.isWanderingTooFar() && !this.entity.m_20160_()) return Vec3.m_82512_(this.entity.getWanderPos());
            return super.m_7037_();
        }
    }

    /**
     * Wandering for flyers: picks a point in the air within range and flies there, staying near the
     * wander position while the owner has the mob wander.
     */
    public static class FlyingWanderAroundPosGoal extends Goal {
        protected final TensuraTamableEntity entity;
        protected final double speed;
        protected final int range;
        private double x;
        private double y;
        private double z;

        public FlyingWanderAroundPosGoal(TensuraTamableEntity entity, double speed, int range) {
            this.entity = entity;
            this.speed = speed;
            this.range = range;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public FlyingWanderAroundPosGoal(TensuraTamableEntity entity) {
            this(entity, 1.0, 16);
        }

        public boolean m_8036_() {
            if (this.entity.m_20160_() || this.entity.m_21827_() || this.entity.m_5448_() != null || this.entity.m_20159_()) return false;
            // A 1-in-40 roll keeps flyers from choosing a new point on every check.
            if (this.entity.m_217043_().m_188503_(40) != 0) return false;
            Vec3 origin = this.entity.isWandering() ? Vec3.m_82512_(this.entity.getWanderPos()) : this.entity.m_20182_();
            // Each axis picks from -range to +range around the origin. With the default 16, x and
            // z vary by up to 16 and y by -2 to 6.
            this.x = origin.f_82479_ + this.entity.m_217043_().m_188503_(this.range * 2 + 1) - this.range;
            this.y = origin.f_82480_ + this.entity.m_217043_().m_188503_(9) - 2;
            this.z = origin.f_82481_ + this.entity.m_217043_().m_188503_(this.range * 2 + 1) - this.range;
            return true;
        }

        public boolean m_8045_() {
            // Stops within 2 blocks of the point (squared distance 4), on sitting, or once a
            // target appears.
            return !this.entity.m_21827_() && this.entity.m_20275_(this.x, this.y, this.z) > 4.0 && this.entity.m_5448_() == null;
        }

        public void m_8056_() {
            // The move target is set once, on start. Later ticks rely on the move control to keep
            // flying toward it.
            this.entity.m_21566_().m_6849_(this.x, this.y, this.z, this.speed);
        }
    }

    /**
     * Lets an owned mob pick targets by its behaviour: aggressive takes anything not allied with it
     * or its owner, protect only what threatens the owner or its allies; neutral and passive pick
     * nothing. While wandering, targets beyond the wander radius are ignored.
     */
    public static class TargetingBehaviourGoal extends TargetGoal {
        private final TensuraTamableEntity entity;
        @Nullable
        private LivingEntity candidate;

        public TargetingBehaviourGoal(TensuraTamableEntity entity) {
            super(entity, true);
            this.entity = entity;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        private boolean accepts(LivingEntity target) {
            if (target == this.entity || !target.m_6084_()) return false;
            // Creative players and players for whom m_5833_ is true are never taken.
            if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
            if (this.entity.isWandering()) {
                double distance = TensuraConfig.INSTANCE.entitiesConfig.tamedWanderRadius.get();
                // While wandering, a target is measured from the wander centre, not from the mob,
                // and the check uses the same squared config radius as WanderAroundPosGoal.
                if (target.m_20238_(Vec3.m_82512_(this.entity.getWanderPos())) > distance * distance) return false;
            }
            LivingEntity owner = this.entity.getOwner();
            if (this.entity.getBehaviour() == 2) {
                // Aggressive refuses anything allied with the owner or with this mob, including
                // the owner itself via m_7307_.
                if (owner != null && target.m_7307_(owner)) return false;
                return !this.entity.m_7307_(target);
            } else if (this.entity.getBehaviour() == 3) {
                if (target.m_7307_(this.entity)) return false;
                // In protect mode, a mob that has a target is accepted only if that target is an
                // ally of this mob, which for a tamed mob includes the owner. This test comes
                // before the owner-null check, so it applies even when the owner is not loaded.
                if (target instanceof Mob mob && mob.m_5448_() != null) return this.entity.m_7307_(mob.m_5448_());
                if (owner == null || target.m_7307_(owner)) return false;
                // A target without a mob target is accepted only if it was the owner's last victim
                // or last attacker.
                return owner.m_21214_() == target || owner.m_21188_() == target;
            }
            return false;
        }

        public boolean m_8036_() {
            // Only tamed, standing mobs in aggressive (2) or protect (3) mode search.
            if (!this.entity.m_21824_() || this.entity.getBehaviour() < 2 || this.entity.m_21827_()) return false;
            LivingEntity nearest = null;
            double best = Double.MAX_VALUE;
            // Scans the box grown by 16 blocks on each side and keeps the accepted entity with the
            // smallest squared distance. Ties keep the first one found.
            for (LivingEntity target : this.entity.f_19853_.m_6443_(LivingEntity.class, this.entity.m_20191_().m_82400_(16.0), this::accepts)) {
                double distance = this.entity.m_20280_(target);
                if (distance < best) {
                    best = distance;
                    nearest = target;
                }
            }
            this.candidate = nearest;
            return nearest != null;
        }

        public boolean m_8045_() {
            LivingEntity target = this.entity.m_5448_();
            // accepts is rechecked on every continue, so switching to neutral or passive, or a
            // target leaving the wander radius, ends the attack.
            return this.entity.m_21824_() && this.entity.getBehaviour() >= 2 && target != null && this.accepts(target);
        }

        public void m_8056_() {
            // Takes the candidate found in the last m_8036_ call, so this relies on the usual
            // order of a start check followed by start.
            this.entity.m_6710_(this.candidate);
            super.m_8056_();
        }
    }
}
