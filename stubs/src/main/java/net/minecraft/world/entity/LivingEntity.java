// Stand-in for net.minecraft.world.entity.LivingEntity: a living entity's plain state on top of Entity: health (max health from
// the MAX_HEALTH attribute), absorption, hurt/die (health goes down, hurt cooldown, last attacker, death after 20 ticks),
// active mob effects (added/merged/ticked/removed, with their attribute modifiers), attributes (AttributeMap from the type's
// DefaultAttributes supplier), equipment by slot (a changed stack's attribute modifiers swapped on the tick), used item and
// hand, swing, body/head rotation, movement inputs. A hurt armour applies to is reduced by armour and toughness (CombatRules),
// then by Resistance and the worn armour's enchantment protection.
// Effects: one map keyed by MobEffect; 002 passes the MobEffect (m_21023_, m_21124_, m_21195_), 001 passes a Holder<MobEffect>
// (hasEffect, getEffect, removeEffect) which is unwrapped to the same key. Attributes: 002 passes the Attribute, 001 a
// Holder<Attribute> (same instance behind it).
// Hooks follow Entity's rule (named calls obfuscated, which holds the base behaviour): hurt -> m_6469_, die -> m_6667_,
// heal -> m_5634_, getMobType -> m_6336_, travel -> m_7023_, aiStep -> m_8107_, ...
// The host's events are posted where the host posts them: a tick -> Forge LivingTickEvent; a hurt -> Forge LivingAttackEvent,
// LivingHurtEvent, LivingDamageEvent; a death -> Forge then NeoForge LivingDeathEvent, then the drops (loot table
// <namespace>:entities/<path>, custom loot, equipment) through Forge's LivingDropsEvent; a fall -> NeoForge LivingFallEvent;
// an item's use finished -> NeoForge LivingEntityUseItemEvent.Finish.
// Fields with two names (xxa/f_20900_, zza/f_20902_, swinging/f_20911_) are two Java fields; the stand-in writes both.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final CombatTracker combatTracker = new CombatTracker(this);
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** The stacks whose attribute modifiers are on, by slot (copies, compared each tick with the stacks held and worn). */
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);

    private float health;
    private float absorptionAmount;
    private float lastHurt;
    private int arrowCount;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable private Entity lastHurtMob;
    private int lastHurtMobTimestamp;
    @Nullable protected Player lastHurtByPlayer;
    protected int noActionTime;
    private float speed;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    private boolean sleeping;
    private boolean skipDropExperience;

    public float f_20883_, f_20884_, f_20885_, f_20886_;
    public float xxa, zza;
    public float f_20900_, f_20901_, f_20902_;
    public boolean f_20899_;
    public float f_20887_ = 0.02F;
    public boolean swinging;
    public boolean f_20911_;
    public int swingTime;
    public float attackAnim;
    public int f_20916_;
    public float f_20918_;
    private int deathTime;
    protected boolean dead;
    protected boolean f_20890_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(type == null ? createLivingAttributes().build() : DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
        this.f_20885_ = this.f_20883_ = getYRot();
    }

    /** The attribute set every living entity has. */
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.f_22276_)
                .add(Attributes.f_22278_)
                .add(Attributes.f_22279_)
                .add(Attributes.f_22284_)
                .add(Attributes.f_22285_)
                .add(Attributes.SCALE)
                .add(Attributes.JUMP_STRENGTH);
    }

    // ------------------------------------------------------------------ health

    public float getHealth() { return health; }
    public float m_21223_() { return getHealth(); }
    public void setHealth(float value) { m_21153_(value); }
    public void m_21153_(float value) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), value)); }
    public float getMaxHealth() { return m_21233_(); }
    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }

    public void heal(float amount) { m_5634_(amount); }
    public void m_5634_(float amount) {
        // No LivingHealEvent is posted here, unlike Forge's heal, where the event may change or
        // cancel the amount.
        float h = getHealth();
        if (h > 0.0F) setHealth(h + amount);
    }

    public boolean isDeadOrDying() { return m_21224_(); }
    public boolean m_21224_() { return getHealth() <= 0.0F; }

    @Override
    public boolean m_6084_() { return !isRemoved() && getHealth() > 0.0F; }

    public float getAbsorptionAmount() { return m_6103_(); }
    public float m_6103_() { return absorptionAmount; }
    public void setAbsorptionAmount(float v) { m_7911_(v); }
    public void m_7911_(float v) { this.absorptionAmount = Math.max(0.0F, v); }

    public int getArrowCount() { return arrowCount; }
    public int m_21235_() { return getArrowCount(); }
    public void setArrowCount(int n) { this.arrowCount = n; }
    public void m_21321_(int n) { setArrowCount(n); }

    // ------------------------------------------------------------------ damage and death

    /** Takes the hit unless Forge's LivingAttackEvent is cancelled, invulnerable, dead, or still in the hurt cooldown with no bigger hit; true if taken. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        // No client-side check here; Minecraft's hurt returns false on the client.
        if (isInvulnerableTo(source) || isDeadOrDying()) return false;
        if (source.isFire() && hasEffect(net.minecraft.world.effect.MobEffects.FIRE_RESISTANCE)) return false;
        boolean fullHit = true;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            fullHit = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(source, amount);
            f_20916_ = 10;
        }
        // Unlike Minecraft, no shield blocking and no knockback from the attacker happen here.
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) setLastHurtByMob(living);
        if (attacker instanceof Player p) setLastHurtByPlayer(p);
        if (fullHit) f_19864_ = true;
        // No totem of undying is checked before dying, unlike Minecraft.
        if (isDeadOrDying()) die(source);
        return true;
    }

    /** Forge's LivingHurtEvent (may change the amount or cancel), armour, Resistance and protection, absorption, then Forge's LivingDamageEvent (likewise), then health. */
    protected void actuallyHurt(DamageSource source, float amount) { m_6475_(source, amount); }
    protected void m_6475_(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) return;
        amount = getDamageAfterMagicAbsorb(source, getDamageAfterArmorAbsorb(source, hurt.getAmount()));
        float afterAbsorb = Math.max(amount - getAbsorptionAmount(), 0.0F);
        setAbsorptionAmount(getAbsorptionAmount() - (amount - afterAbsorb));
        LivingDamageEvent damage = new LivingDamageEvent(this, source, afterAbsorb);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        afterAbsorb = damage.getAmount();
        if (afterAbsorb != 0.0F) {
            getCombatTracker().recordDamage(source, getHealth(), afterAbsorb);
            setHealth(getHealth() - afterAbsorb);
        }
    }

    /** Unless the source bypasses armour, the worn armour takes wear and the damage is reduced by the armour and toughness attributes. */
    protected float getDamageAfterArmorAbsorb(DamageSource source, float amount) {
        if (source.m_19378_()) return amount;
        m_6472_(source, amount);
        return CombatRules.getDamageAfterAbsorb(amount, (float) Math.floor(getAttributeValue(Attributes.f_22284_)), (float) getAttributeValue(Attributes.f_22285_));
    }

    /** Unless the source bypasses magic: Resistance takes off 20% a level (not of out-of-world damage), then, unless the source
     *  bypasses enchantments, the worn armour's enchantment protection 4% a point up to 20 points. */
    protected float getDamageAfterMagicAbsorb(DamageSource source, float amount) {
        if (source.m_19379_()) return amount;
        MobEffectInstance resistance = getEffect(net.minecraft.world.effect.MobEffects.f_19606_);
        if (resistance != null && source != DamageSource.f_19317_) amount = Math.max(amount * (1.0F - (resistance.getAmplifier() + 1) * 0.2F), 0.0F);
        if (amount <= 0.0F || source.m_238340_()) return amount;
        int protection = EnchantmentHelper.m_44856_(java.util.Arrays.stream(EquipmentSlot.values()).filter(EquipmentSlot::isArmor).map(this::m_6844_).toList(), source);
        return protection > 0 ? amount * (1.0F - Math.min(20, protection) / 25.0F) : amount;
    }

    /** hurtArmor: worn armour takes wear from a hurt (a player's does, see Player). */
    protected void m_6472_(DamageSource source, float amount) {}

    /** Dies unless Forge's or NeoForge's LivingDeathEvent is cancelled; on the server the death loot drops. */
    public void die(DamageSource source) { m_6667_(source); }
    public void m_6667_(DamageSource source) {
        if (isRemoved() || dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))
                || NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingDeathEvent(this, source)).isCanceled()) return;
        Entity killer = source.getEntity();
        if (killer instanceof LivingEntity living && living != this) living.lastHurtMob = this;
        dead = f_20890_ = true;
        if (!level().isClientSide()) dropAllDeathLoot(source);
        setPose(Pose.DYING);
    }

    /** The loot table, custom death loot and equipment, gathered and given to Forge's LivingDropsEvent; dropped unless it is cancelled. */
    protected void dropAllDeathLoot(DamageSource source) {
        // Any player's hit, however old, counts as recent; Minecraft counts only a player's hit
        // within the last 100 ticks.
        boolean recentlyHit = lastHurtByPlayer != null;
        captureDrops(new ArrayList<>());
        dropFromLootTable(source, recentlyHit);
        // Looting is always 0 here; Forge passes the killer's looting level.
        m_7472_(source, 0, recentlyHit);
        m_5907_();
        Collection<ItemEntity> drops = captureDrops(null);
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, recentlyHit))) drops.forEach(level()::addFreshEntity);
    }

    /** Rolls the type's loot table (<namespace>:entities/<path>, loaded by the server) at this position. */
    protected void dropFromLootTable(DamageSource source, boolean recentlyHit) {
        ResourceLocation type = getType() == null ? null : EntityType.getKey(getType());
        if (type == null || !(level() instanceof ServerLevel serverLevel) || serverLevel.m_7654_() == null) return;
        ResourceLocation id = new ResourceLocation(type.getNamespace(), "entities/" + type.getPath());
        // Only the origin goes into the loot context; Minecraft also gives this entity, the damage
        // source and the killers.
        List<ItemStack> loot = serverLevel.m_7654_().getLootTable(id).m_230922_(new LootContext.Builder(serverLevel).m_78972_(LootContextParams.f_81460_, position()).create());
        loot.forEach(this::m_19983_);
    }

    /** dropCustomDeathLoot: what a kind of entity drops besides its loot table (none here). */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}


    /** No experience is dropped on death. */
    public void skipDropExperience() { m_217045_(); }
    public void m_217045_() { skipDropExperience = true; }

    public CombatTracker getCombatTracker() { return combatTracker; }
    public CombatTracker m_21231_() { return getCombatTracker(); }

    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    @Nullable public LivingEntity m_21188_() { return getLastHurtByMob(); }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public int m_21213_() { return getLastHurtByMobTimestamp(); }
    public void setLastHurtByMob(@Nullable LivingEntity mob) { m_6703_(mob); }
    public void m_6703_(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = tickCount;
    }
    public void setLastHurtByPlayer(@Nullable Player player) { m_6598_(player); }
    public void m_6598_(@Nullable Player player) {
        this.lastHurtByPlayer = player;
        this.lastHurtByMobTimestamp = tickCount;
    }
    @Nullable public LivingEntity getLastHurtMob() { return lastHurtMob instanceof LivingEntity l ? l : null; }
    @Nullable public LivingEntity m_21214_() { return getLastHurtMob(); }
    public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
    public int m_21215_() { return getLastHurtMobTimestamp(); }
    public void setLastHurtMob(Entity entity) { m_21335_(entity); }
    public void m_21335_(Entity entity) {
        this.lastHurtMob = entity;
        this.lastHurtMobTimestamp = tickCount;
    }
    public int getNoActionTime() { return noActionTime; }
    public int m_21216_() { return getNoActionTime(); }

    /** Pushes away from (x, z) with the given strength. */
    public void knockback(double strength, double x, double z) { m_147240_(strength, x, z); }
    public void m_147240_(double strength, double x, double z) {
        // No LivingKnockBackEvent is posted here, unlike Forge, where it may change the strength
        // or cancel.
        strength *= 1.0 - getAttributeValue(Attributes.f_22278_);
        if (strength <= 0.0) return;
        hasImpulse = f_19812_ = true;
        Vec3 v = getDeltaMovement();
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(v.x / 2.0 - push.x, onGround() ? Math.min(0.4, v.y / 2.0 + strength) : v.y, v.z / 2.0 - push.z);
    }

    /** Landing: NeoForge's LivingFallEvent may change the distance and multiplier, or cancel (no damage). */
    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent fall = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, distance, multiplier));
        if (fall.isCanceled()) return false;
        int damage = calculateFallDamage(fall.getDistance(), fall.getDamageMultiplier());
        if (damage <= 0) return false;
        hurt(source, damage);
        return true;
    }

    /** Fall damage: one per block beyond three (less with jump boost). */
    protected int calculateFallDamage(float distance, float multiplier) { return m_5639_(distance, multiplier); }
    protected int m_5639_(float distance, float multiplier) {
        MobEffectInstance jump = getEffect(net.minecraft.world.effect.MobEffects.JUMP);
        float reduce = jump == null ? 0.0F : jump.getAmplifier() + 1;
        return (int) Math.ceil((distance - 3.0F - reduce) * multiplier);
    }

    /** Drops the equipment on death (Mob decides with drop chances). */
    protected void m_5907_() {}

    public boolean m_6147_() { return false; }

    /** Forge: whether this entity loses air in a fluid type. */
    public boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType type) { return type.canDrownIn(this); }

    public boolean m_203441_(net.minecraft.world.level.material.FluidState fluid) { return false; }

    /** A jukebox nearby started or stopped (only parrots and allays dance). */
    public void m_6818_(net.minecraft.core.BlockPos pos, boolean playing) {}

    /** Whether this side runs the AI (the stand-in is the server: yes). */
    public boolean m_6142_() { return true; }

    protected float getJumpPower() { return m_6118_(); }
    protected float m_6118_() { return 0.42F * getBlockJumpFactor(); }
    /** Extra jump from the JUMP effect: 0.1 per level. */
    public double getJumpBoostPower() { return m_182332_(); }
    public double m_182332_() {
        MobEffectInstance jump = getEffect(net.minecraft.world.effect.MobEffects.JUMP);
        return jump == null ? 0.0 : 0.1 * (jump.getAmplifier() + 1);
    }
    /** Sets the upward motion of a jump. */
    protected void m_6135_() {
        Vec3 v = getDeltaMovement();
        setDeltaMovement(v.x, getJumpPower() + getJumpBoostPower(), v.z);
        // Unlike Forge's jumpFromGround, there is no forward push while sprinting and no
        // LivingJumpEvent.
        hasImpulse = f_19812_ = true;
    }

    protected float m_6100_() { return isBaby() ? 1.5F : 1.0F; }

    /** Eye height in a pose (002 overrides this one). */
    protected float m_6431_(Pose pose, EntityDimensions dims) { return super.m_6380_(pose, dims); }
    @Override
    protected float m_6380_(Pose pose, EntityDimensions dims) { return m_6431_(pose, dims); }

    public MobType getMobType() { return m_6336_(); }
    public MobType m_6336_() { return MobType.f_21640_; }

    // ------------------------------------------------------------------ ticking

    @Override
    public void m_6075_() {
        super.m_6075_();
        // No air supply or drowning is ticked, unlike Minecraft's baseTick.
        if (f_20916_ > 0) f_20916_--;
        if (f_19802_ > 0) f_19802_--;
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        tickEffects();
        if (isDeadOrDying()) tickDeath();
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }

    /** Forge's LivingTickEvent first (cancelling skips the tick), then the entity's base tick, the item in use, equipment changes (server), aiStep. */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        updatingUsingItem();
        if (!level().isClientSide()) detectEquipmentUpdates();
        aiStep();
    }

    /** A held or worn stack that changed since the last tick: the old stack's attribute modifiers for its slot come off, the new one's go on. */
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.EMPTY), now = getItemBySlot(slot);
            // No LivingEquipmentChangeEvent is posted here, unlike Forge, which posts one for each
            // changed slot.
            if (ItemStack.matches(last, now)) continue;
            if (!last.isEmpty()) last.getItem().getAttributeModifiers(slot, last).forEach((a, m) -> {
                AttributeInstance i = getAttribute(a);
                if (i != null) i.removeModifier(m);
            });
            if (!now.isEmpty()) now.getItem().getAttributeModifiers(slot, now).forEach((a, m) -> {
                AttributeInstance i = getAttribute(a);
                if (i != null) {
                    i.removeModifier(m);
                    i.addTransientModifier(m);
                }
            });
            lastEquipment.put(slot, now.copy());
        }
    }

    /** Per-tick movement and AI; the stand-in only applies the motion. */
    public void aiStep() { m_8107_(); }
    public void m_8107_() {
        if (autoSpinAttackTicks > 0) autoSpinAttackTicks--;
        if (swinging || f_20911_) {
            swingTime++;
            // The swing lasts a fixed 6 ticks; Minecraft shortens it with Haste and lengthens it
            // with Mining Fatigue.
            if (swingTime >= 6) {
                swingTime = 0;
                swinging = f_20911_ = false;
            }
        } else {
            swingTime = 0;
        }
        attackAnim = swingTime / 6.0F;
        travel(new Vec3(f_20900_, f_20901_, f_20902_));
    }

    /** Moves by the current motion (no physics: no gravity or friction here). */
    public void travel(Vec3 input) { m_7023_(input); }
    public void m_7023_(Vec3 input) { move(MoverType.SELF, getDeltaMovement()); }

    public float getSpeed() { return m_6113_(); }
    public float m_6113_() { return speed; }
    public void setSpeed(float speed) { m_7910_(speed); }
    public void m_7910_(float speed) { this.speed = speed; }

    public void m_21570_(float v) { xxa = f_20900_ = v; }
    public void m_21567_(float v) { f_20901_ = v; }
    public void m_21564_(float v) { zza = f_20902_ = v; }

    @Override public float m_6080_() { return f_20885_; }
    @Override public void m_5616_(float v) { f_20885_ = v; }
    @Override public void m_5618_(float v) { f_20883_ = v; }

    @Override public net.minecraft.sounds.SoundSource m_5720_() { return net.minecraft.sounds.SoundSource.NEUTRAL; }

    public boolean m_142582_(Entity other) {
        // Distance only; Minecraft's line of sight also fails when a block is in the way.
        return other.level() == level() && other.distanceToSqr(this) < 128.0 * 128.0;
    }

    /** Eats stack: one item is used up (none by a creative player). */
    public ItemStack eat(Level level, ItemStack stack) { return m_5584_(level, stack); }
    public ItemStack m_5584_(Level level, ItemStack stack) {
        // Only one item is used up; Minecraft's eat also plays the eating sound and applies the
        // food's effects.
        if (!(this instanceof Player p && p.getAbilities().instabuild)) stack.shrink(1);
        return stack;
    }

    // ------------------------------------------------------------------ effects

    /** Ticks each effect (over a copy, so an effect may add or remove effects while ticking); spent ones are removed. */
    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(instance.m_19544_()) != instance) continue;
            if (!instance.tick(this, () -> {})) {
                // Forge posts MobEffectEvent.Expired before removing a spent effect; this stub
                // does not.
                activeEffects.remove(instance.m_19544_());
                onEffectRemoved(instance);
            }
        }
    }

    public boolean canBeAffected(MobEffectInstance instance) { return m_7301_(instance); }
    /**
     * Always true; Minecraft refuses Regeneration and Poison to undead, and Forge also asks
     * MobEffectEvent.Applicable.
     */
    public boolean m_7301_(MobEffectInstance instance) { return true; }

    public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }
    public boolean m_7292_(MobEffectInstance instance) { return addEffect(instance); }

    /** Adds the effect, or merges it into the one already there (stronger amplifier / longer duration wins). */
    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) { return m_147207_(instance, source); }
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        if (!canBeAffected(instance)) return false;
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            onEffectAdded(instance, source);
            return true;
        }
        int oldAmplifier = old.getAmplifier();
        if (old.update(instance)) {
            instance.m_19544_().removeAttributeModifiers(this, attributes, oldAmplifier);
            instance.m_19544_().addAttributeModifiers(this, attributes, old.getAmplifier());
            return true;
        }
        return false;
    }


    protected void onEffectAdded(MobEffectInstance instance, @Nullable Entity source) {
        instance.m_19544_().addAttributeModifiers(this, attributes, instance.getAmplifier());
        updateInvisibilityStatus();
    }

    protected void onEffectRemoved(MobEffectInstance instance) {
        instance.m_19544_().removeAttributeModifiers(this, attributes, instance.getAmplifier());
        updateInvisibilityStatus();
    }

    /** Invisible while the INVISIBILITY effect is on. */
    protected void updateInvisibilityStatus() { setInvisible(hasEffect(net.minecraft.world.effect.MobEffects.INVISIBILITY)); }

    public boolean hasEffect(MobEffect effect) { return activeEffects.containsKey(effect); }
    public boolean m_21023_(MobEffect effect) { return hasEffect(effect); }
    public boolean hasEffect(Holder<MobEffect> effect) { return hasEffect(effect.value()); }

    @Nullable public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return getEffect(effect); }
    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return getEffect(effect.value()); }

    public boolean removeEffect(MobEffect effect) {
        // No cancellable MobEffectEvent.Remove is posted here, unlike Forge.
        MobEffectInstance old = activeEffects.remove(effect);
        if (old == null) return false;
        onEffectRemoved(old);
        return true;
    }
    public boolean m_21195_(MobEffect effect) { return removeEffect(effect); }
    public boolean removeEffect(Holder<MobEffect> effect) { return removeEffect(effect.value()); }


    public Collection<MobEffectInstance> getActiveEffects() { return Collections.unmodifiableCollection(activeEffects.values()); }
    public Collection<MobEffectInstance> m_21220_() { return getActiveEffects(); }

    // ------------------------------------------------------------------ attributes

    public AttributeMap getAttributes() { return attributes; }
    public AttributeMap m_21204_() { return getAttributes(); }

    @Nullable public AttributeInstance getAttribute(Attribute attribute) { return attributes.getInstance(attribute); }
    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return getAttribute(attribute); }
    @Nullable public AttributeInstance getAttribute(Holder<Attribute> attribute) { return getAttribute(attribute.value()); }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public double m_21133_(Attribute attribute) { return getAttributeValue(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return getAttributeValue(attribute.value()); }

    public double getAttributeBaseValue(Attribute attribute) { return attributes.getBaseValue(attribute); }
    public double m_21172_(Attribute attribute) { return getAttributeBaseValue(attribute); }
    public double getAttributeBaseValue(Holder<Attribute> attribute) { return getAttributeBaseValue(attribute.value()); }

    /** The SCALE attribute (1 when absent). */
    public float getScale() {
        AttributeInstance i = getAttribute(Attributes.SCALE);
        return i == null ? 1.0F : (float) i.getValue();
    }

    // ------------------------------------------------------------------ equipment and hands

    public ItemStack getItemBySlot(EquipmentSlot slot) { return m_6844_(slot); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { m_8061_(slot, stack); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack == null ? ItemStack.EMPTY : stack); }

    public ItemStack getItemInHand(InteractionHand hand) { return m_21120_(hand); }
    public ItemStack m_21120_(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_21008_(hand, stack); }
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
    public ItemStack getMainHandItem() { return m_21205_(); }
    public ItemStack m_21205_() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return m_21206_(); }
    public ItemStack m_21206_() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    /** Tells watchers an item broke (nothing to tell here). */
    public void broadcastBreakEvent(EquipmentSlot slot) {}
    public void m_21166_(EquipmentSlot slot) { broadcastBreakEvent(slot); }
    public void broadcastBreakEvent(InteractionHand hand) {}
    public void m_21190_(InteractionHand hand) { broadcastBreakEvent(hand); }

    public void swing(InteractionHand hand) { m_6674_(hand); }
    public void m_6674_(InteractionHand hand) { swing(hand, false); }
    public void swing(InteractionHand hand, boolean sendToSwingingEntity) { m_21011_(hand, sendToSwingingEntity); }
    public void m_21011_(InteractionHand hand, boolean sendToSwingingEntity) {
        // Unlike Minecraft, a swing already past half its length is not restarted.
        if (!swinging || swingTime < 0) {
            swingTime = -1;
            swinging = f_20911_ = true;
        }
    }

    public void startUsingItem(InteractionHand hand) { m_6672_(hand); }
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        // No item-use start event here; Forge's startUsingItem lets it change the duration, and 0
        // or less stops the use.
        useItemRemaining = stack.getUseDuration(this);
        usedItemHand = hand;
    }

    /** Each tick of use: the item's use tick; when its use duration has run down (and it is not used on release), the use completes. */
    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        ItemStack held = getItemInHand(usedItemHand);
        if (held.isEmpty() || held.getItem() != useItem.getItem()) {
            stopUsingItem();
            return;
        }
        useItem = held;
        useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
        if (--useItemRemaining == 0 && !level().isClientSide() && !useItem.getItem().useOnRelease(useItem)) completeUsingItem();
    }

    /** The use finished: the item's finishing (eating, drinking ...), NeoForge's Finish event (which may replace the result), the result into the hand. */
    public void completeUsingItem() {
        if (!isUsingItem()) return;
        ItemStack used = useItem.copy();
        ItemStack result = useItem.finishUsingItem(level(), this);
        result = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used, useItemRemaining, result)).getResultStack();
        if (result != useItem) setItemInHand(usedItemHand, result);
        stopUsingItem();
    }

    /** releaseUsingItem: the use key let go (the client's release packet): the item's release with the ticks left, then the use stops. */
    public void releaseUsingItem() { m_21253_(); }
    public void m_21253_() {
        if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    public boolean isUsingItem() { return m_6117_(); }
    public boolean m_6117_() { return !useItem.isEmpty(); }
    public ItemStack m_21211_() { return useItem; }
    public InteractionHand m_7655_() { return usedItemHand; }

    /** Elytra flight is not simulated. */
    public boolean m_21255_() { return false; }
    /** isImmobile: a dying entity cannot move. */
    protected boolean m_6107_() { return isDeadOrDying(); }

    /** calculateEntityAnimation: limb swing is not computed here. */
    public void m_21043_(LivingEntity entity, boolean includeHeight) {}

    /** playBlockFallSound: no sounds here. */
    protected void m_21229_() {}

    /** Riptide spin attack: ticks left (counted down each aiStep; no movement is simulated). */
    protected int autoSpinAttackTicks;
    /** startAutoSpinAttack */
    public void m_204079_(int ticks) { this.autoSpinAttackTicks = ticks; }
    /** isAutoSpinAttack */
    public boolean m_21209_() { return autoSpinAttackTicks > 0; }

    public boolean isSleeping() { return m_5803_(); }
    public boolean m_5803_() { return sleeping; }
    /** Lies down in the bed at pos. */
    public void startSleeping(net.minecraft.core.BlockPos pos) { m_5802_(pos); }
    public void m_5802_(net.minecraft.core.BlockPos pos) {
        if (isPassenger()) stopRiding();
        setPose(Pose.SLEEPING);
        setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
        setDeltaMovement(Vec3.ZERO);
        sleeping = true;
    }
    public void stopSleeping() { m_5796_(); }
    public void m_5796_() {
        sleeping = false;
        if (getPose() == Pose.SLEEPING) setPose(Pose.STANDING);
    }

    public boolean isBaby() { return m_6162_(); }
    public boolean m_6162_() { return false; }

    // ------------------------------------------------------------------ save / load

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.putFloat("Health", getHealth());
        tag.putFloat("AbsorptionAmount", getAbsorptionAmount());
        tag.putShort("HurtTime", (short) f_20916_);
        tag.putShort("DeathTime", (short) deathTime);
        tag.put("Attributes", attributes.save());
        if (!activeEffects.isEmpty()) {
            ListTag list = new ListTag();
            for (MobEffectInstance i : activeEffects.values()) list.add(i.save(new CompoundTag()));
            tag.put("active_effects", list);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setAbsorptionAmount(tag.getFloat("AbsorptionAmount"));
        if (tag.contains("Attributes")) attributes.load(tag.getList("Attributes", Tag.TAG_COMPOUND));
        if (tag.contains("active_effects")) {
            ListTag list = tag.getList("active_effects", Tag.TAG_COMPOUND);
            for (int n = 0; n < list.size(); n++) {
                MobEffectInstance i = MobEffectInstance.load(list.getCompound(n));
                if (i != null) activeEffects.put(i.m_19544_(), i);
            }
        }
        updateInvisibilityStatus();
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
        f_20916_ = tag.getShort("HurtTime");
        deathTime = tag.getShort("DeathTime");
    }
}
