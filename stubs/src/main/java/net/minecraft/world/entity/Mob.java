// Stand-in for net.minecraft.world.entity.Mob: a living entity with AI parts that are held, not run (goal and target selectors,
// move/look controls, path navigation, all from world/entity/ai), a target, persistence/no-AI/left-handed/aggressive flags,
// equipment drop chances and spawn hooks. registerGoals (m_8099_) runs once from the constructor, as in the game, so goals
// are registered and can be inspected. Hooks: named calls obfuscated, which holds the base behaviour.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Imitates Minecraft's Mob by holding goal selectors, controls, navigation, target, flags and drop
 * chances without running any AI, and registers goals from the constructor so they can be
 * inspected.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_;
    public final GoalSelector f_21346_;
    protected LookControl f_21365_;
    protected MoveControl f_21342_;
    protected PathNavigation f_21344_;
    protected int f_21364_;
    private final net.minecraft.world.entity.ai.sensing.Sensing sensing = new net.minecraft.world.entity.ai.sensing.Sensing(this);

    @Nullable private LivingEntity target;
    @Nullable private MobSpawnType spawnType;
    private boolean noAi, leftHanded, aggressive, persistenceRequired;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final Map<net.minecraft.world.level.pathfinder.BlockPathTypes, Float> pathfindingMalus = new java.util.HashMap<>();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21344_ = createNavigation(level);
        for (EquipmentSlot slot : EquipmentSlot.values()) dropChances.put(slot, 0.085F);
        // This stub registers goals on every side, unlike the game, which calls registerGoals only
        // when the level is non-null and not client side.
        registerGoals();
    }

    /** Living attributes plus follow range and attack knockback. */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.createLivingAttributes().add(Attributes.f_22277_, 16.0).add(Attributes.f_22282_);
    }

    protected void registerGoals() { m_8099_(); }

    /** Server-side AI step after goals (goals are not run here). */
    protected void m_8024_() {}

    /** Called after the mob ate a block (e.g. grass); nothing to do by default. */
    public void m_8035_() {}

    public boolean m_7243_(net.minecraft.world.item.ItemStack stack) { return false; }

    /** Whether nothing blocks the spawn spot (no collision here: yes). */
    public boolean m_6914_(net.minecraft.world.level.LevelReader level) { return true; }

    /** Most degrees the head may turn from the body. */
    public int m_8085_() { return 10; }
    protected void m_8099_() {}

    protected PathNavigation createNavigation(Level level) { return m_6037_(level); }
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }

    // ------------------------------------------------------------------ AI parts (held)

    public PathNavigation getNavigation() { return m_21573_(); }
    public PathNavigation m_21573_() { return f_21344_; }
    public MoveControl m_21566_() { return f_21342_; }
    public LookControl m_21563_() { return f_21365_; }
    /** getSensing */
    public net.minecraft.world.entity.ai.sensing.Sensing m_21574_() { return sensing; }

    @Nullable public LivingEntity getTarget() { return m_5448_(); }
    @Nullable public LivingEntity m_5448_() { return target; }
    public void setTarget(@Nullable LivingEntity target) { m_6710_(target); }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    public boolean canAttack(LivingEntity target) { return m_6779_(target); }
    public boolean m_6779_(LivingEntity target) { return !(target instanceof Player p && p.isCreative()) && target.isAttackable(); }
    public boolean canAttack(LivingEntity target, TargetingConditions conditions) { return m_21040_(target, conditions); }
    /**
     * This stub ignores the conditions, unlike the game, which returns conditions.test(this,
     * target).
     */
    public boolean m_21040_(LivingEntity target, TargetingConditions conditions) { return canAttack(target); }

    /**
     * This stub deals only the attack-damage attribute, unlike the game, which also adds
     * enchantment damage, knockback and fire aspect.
     */
    public boolean m_7327_(Entity target) {
        float damage = (float) getAttributeValue(Attributes.f_22281_);
        boolean hit = target.hurt(DamageSource.mobAttack(this), damage);
        if (hit) setLastHurtMob(target);
        return hit;
    }

    /**
     * This stub ignores maxYRot and maxXRot and sets the rotation outright, unlike the game, which
     * turns toward the target by at most those amounts per call.
     */
    public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
        double dx = entity.getX() - getX(), dz = entity.getZ() - getZ(), dy = entity.getEyeY() - getEyeY();
        double h = Math.sqrt(dx * dx + dz * dz);
        setXRot((float) -(Math.atan2(dy, h) * (180.0 / Math.PI)));
        setYRot((float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F);
    }

    public float m_21439_(net.minecraft.world.level.pathfinder.BlockPathTypes type) { return pathfindingMalus.getOrDefault(type, 0.0F); }
    public void m_21441_(net.minecraft.world.level.pathfinder.BlockPathTypes type, float malus) { pathfindingMalus.put(type, malus); }

    public int m_8132_() { return 40; }

    // ------------------------------------------------------------------ leash (no leash knots here: never leashed)

    public boolean m_21523_() { return false; }

    // ------------------------------------------------------------------ flags

    public boolean m_21525_() { return noAi; }
    public void setNoAi(boolean v) { m_21557_(v); }
    public void m_21557_(boolean v) { this.noAi = v; }
    public boolean isLeftHanded() { return m_21526_(); }
    public boolean m_21526_() { return leftHanded; }
    public boolean m_5912_() { return aggressive; }
    public void setAggressive(boolean v) { m_21561_(v); }
    public void m_21561_(boolean v) { this.aggressive = v; }
    public void setPersistenceRequired() { m_21530_(); }
    public void m_21530_() { this.persistenceRequired = true; }

    @Override public HumanoidArm m_5737_() { return isLeftHanded() ? HumanoidArm.LEFT : HumanoidArm.RIGHT; }

    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    /** Whether the mob vanishes on peaceful difficulty. */
    protected boolean m_8028_() { return false; }

    // ------------------------------------------------------------------ interaction and spawning hooks

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // This stub goes straight to mobInteract, unlike the game, which first handles leashing
        // and spawn-egg use.
        if (!isAlive()) return InteractionResult.PASS;
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /** Sets up a freshly spawned mob; returns the group data for the next one. */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // This stub only records the spawn reason, unlike the game, which also adds a random
        // follow-range bonus and may make the mob left-handed.
        this.spawnType = reason;
        return data;
    }

    /** Forge: how this mob was spawned (set by finalizeSpawn; null when it never ran). */
    @Nullable
    public MobSpawnType getSpawnType() { return spawnType; }

    public boolean checkSpawnRules(LevelAccessor level, MobSpawnType reason) { return m_5545_(level, reason); }
    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) { return true; }

    /** The default spawn rule for mobs: the block below is not in a "no spawn" state (always true here). */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason,
                                             net.minecraft.core.BlockPos pos, RandomSource random) { return true; }
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason,
                                    net.minecraft.core.BlockPos pos, RandomSource random) { return checkMobSpawnRules(type, level, reason, pos, random); }

    public int m_5792_() { return 4; }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}

    protected float m_21519_(EquipmentSlot slot) { return dropChances.get(slot); }
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }

    // ------------------------------------------------------------------ sounds (none are played)

    @Nullable protected SoundEvent getAmbientSound() { return m_7515_(); }
    @Nullable protected SoundEvent m_7515_() { return null; }
    @Nullable protected SoundEvent getHurtSound(DamageSource source) { return m_7975_(source); }
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable protected SoundEvent getDeathSound() { return m_5592_(); }
    @Nullable protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }

    // ------------------------------------------------------------------ save / load (flags and equipment)

    private static net.minecraft.world.item.ItemStack stackOf(CompoundTag tag) {
        return tag.isEmpty() ? net.minecraft.world.item.ItemStack.EMPTY : net.minecraft.world.item.ItemStack.of(tag);
    }

    /**
     * This stub leaves out CanPickUpLoot and the armor and hand drop chances, which the game also
     * saves.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
        net.minecraft.nbt.ListTag armor = new net.minecraft.nbt.ListTag();
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD}) {
            armor.add(getItemBySlot(slot).save(new CompoundTag()));
        }
        tag.put("ArmorItems", armor);
        net.minecraft.nbt.ListTag hands = new net.minecraft.nbt.ListTag();
        hands.add(getItemBySlot(EquipmentSlot.MAINHAND).save(new CompoundTag()));
        hands.add(getItemBySlot(EquipmentSlot.OFFHAND).save(new CompoundTag()));
        tag.put("HandItems", hands);
        tag.putBoolean("LeftHanded", leftHanded);
        if (noAi) tag.putBoolean("NoAI", true);
    }

    /**
     * This stub reads neither CanPickUpLoot nor the drop chances, so m_21409_ values are lost
     * across a save and load, unlike in the game.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        net.minecraft.nbt.ListTag armor = tag.getList("ArmorItems", net.minecraft.nbt.Tag.TAG_COMPOUND);
        EquipmentSlot[] armorSlots = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
        for (int i = 0; i < armor.size() && i < 4; i++) setItemSlot(armorSlots[i], stackOf(armor.getCompound(i)));
        net.minecraft.nbt.ListTag hands = tag.getList("HandItems", net.minecraft.nbt.Tag.TAG_COMPOUND);
        if (hands.size() > 0) setItemSlot(EquipmentSlot.MAINHAND, stackOf(hands.getCompound(0)));
        if (hands.size() > 1) setItemSlot(EquipmentSlot.OFFHAND, stackOf(hands.getCompound(1)));
        leftHanded = tag.getBoolean("LeftHanded");
        noAi = tag.getBoolean("NoAI");
    }
}
