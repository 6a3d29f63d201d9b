package com.github.jalrovia.tensura.entity.magic;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Base of the mod's magic projectiles. A skill sets its numbers (damage, speed, size, knockback,
 * explosion and effect ranges, burn time, an optional mob effect, the skill and its MP or AP cost)
 * and shoots it. It flies straight, slowed by nothing and pulled down only without no-gravity,
 * until it hits, runs out of life, or touches water or lava it does not survive. A hit deals the
 * element named by getMagic, credited to the owner through the skill; an impact explodes when an
 * explosion radius is set and spreads the mob effect within the effect range.
 * <p>
 * With a delay tick set, it first hovers at the owner's position plus the owner offset and is only
 * fired, at what the owner looks at within the look distance, once the delay has counted down.
 */
public class TensuraProjectile extends Projectile {
    /**
     * Only size and delay are synched data. All other numbers are plain fields: saved to NBT, but
     * not carried in this data.
     */
    private static final EntityDataAccessor<Float> SIZE = SynchedEntityData.m_135353_(TensuraProjectile.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DELAY_TICK = SynchedEntityData.m_135353_(TensuraProjectile.class, EntityDataSerializers.f_135028_);
    /**
     * Zero defaults switch features off. Damage 0 makes dealDamage return, explosionRadius 0 skips
     * explosion hits, effectRange 0 skips the area effect, and burnTicks 0 sets no fire.
     */
    protected float damage = 0.0F;
    protected double mpCost = 0.0;
    protected double apCost = 0.0;
    protected float speed = 1.0F;
    protected float knockForce = 0.0F;
    protected float explosionRadius = 0.0F;
    protected float effectRange = 0.0F;
    protected int burnTicks = 0;
    /**
     * Ticks the projectile may live; 0 or less means until it hits something.
     */
    protected int life = 600;
    /**
     * Counts every tick, hover ticks included. With delay 100 and life 600, the projectile flies
     * for only about 500 ticks.
     */
    public int age = 0;
    protected boolean spiritAttack = false;
    protected boolean elementalAttack = false;
    /**
     * Blocks ahead of the owner's eyes that a delayed projectile aims at when it fires.
     */
    protected float lookDistance = 20.0F;
    protected Vec3 ownerOffset = Vec3.f_82478_;
    @Nullable
    protected ManasSkillInstance skill;
    @Nullable
    protected MobEffectInstance mobEffect;

    public TensuraProjectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Size 1.0 keeps the type's own dimensions. Delay 0 means it flies at once without hovering.
     */
    protected void m_8097_() {
        this.f_19804_.m_135372_(SIZE, 1.0F);
        this.f_19804_.m_135372_(DELAY_TICK, 0);
    }

    /**
     * A SIZE change on either side recomputes the hitbox through m_6972_. Without this, the box
     * would keep the old scale.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (SIZE.equals(key)) this.m_6210_();
        super.m_7350_(key);
    }

    /**
     * Scales the type's box by size. A 0.5 by 0.5 type at size 2 becomes 1 by 1.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).m_20388_(this.getSize());
    }

    /**
     * Damage type id of the element, "tensura.fire_attack" and so on; null gives plain magic.
     */
    @Nullable
    public String getMagic() {
        return null;
    }

    /**
     * The addon's name for the element, for projectiles that deal their own damage.
     */
    @Nullable
    public ResourceKey<DamageType> getDamageType() {
        return null;
    }

    @Nullable
    public ResourceLocation[] getTextureLocation() {
        return null;
    }

    /**
     * When true, touching water ends the flight through impact, so an explosion still happens.
     */
    public boolean shouldDiscardInWater() {
        return true;
    }

    public boolean shouldDiscardInLava() {
        return true;
    }

    /**
     * When true, an entity hit deals damage but the flight goes on, with no impact.
     */
    public boolean piercingEntity() {
        return false;
    }

    /**
     * When true, block hits are ignored entirely; there is no impact and no stop.
     */
    public boolean piercingBlock() {
        return false;
    }

    public Optional<SoundEvent> hitSound() {
        return Optional.empty();
    }

    public void hitParticles(double x, double y, double z) {
    }

    public void flyingParticles() {
    }

    /**
     * Starts at the shooter's eyes and flies where it looks.
     */
    public void setPosAndShoot(LivingEntity entity) {
        this.m_146884_(entity.m_146892_());
        this.shootFromRot(entity.m_20154_());
    }

    /**
     * Flies along the direction at the projectile's speed.
     */
    public void shootFromRot(Vec3 direction) {
        // The direction may be any length; shootFromBehind passes a raw position difference. The
        // speed sets the velocity, and 0.0F adds no random spread.
        this.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, this.speed, 0.0F);
    }

    /**
     * Appears distance blocks behind the target, height blocks up, and flies at it.
     */
    public void shootFromBehind(Entity target, int distance, int height) {
        Vec3 look = target.m_20154_();
        // Flattened to the horizontal. If the target looks straight up or down, x and z are 0, the
        // normalized vector is zero, and the projectile starts directly above the target.
        Vec3 behind = new Vec3(look.f_82479_, 0.0, look.f_82481_).m_82541_().m_82490_(-distance);
        // Example: distance 3, height 2, target 1.8 tall. The start is 3 blocks behind and 0.9 + 2
        // = 2.9 above the feet, and it aims at mid-body, 0.9 up.
        Vec3 start = target.m_20182_().m_82549_(behind).m_82520_(0.0, target.m_20206_() / 2.0 + height, 0.0);
        this.m_146884_(start);
        this.shootFromRot(target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0, 0.0).m_82546_(start));
    }

    /**
     * Moves the start point a shoulder's width to one side of the shooter.
     */
    public void setPosDirection(LivingEntity entity, PositionDirection direction) {
        // LEFT is +1, RIGHT is -1, and MIDDLE gives no offset.
        double side = direction == PositionDirection.LEFT ? 1.0 : direction == PositionDirection.RIGHT ? -1.0 : 0.0;
        float yaw = (float) Math.toRadians(entity.m_146908_());
        // (cos, sin) of the yaw is sideways to the facing, and its length is the shooter's width.
        // The offset is added to the current position, so set the position first; calling this
        // twice doubles the shift.
        Vec3 offset = new Vec3(Math.cos(yaw), 0.0, Math.sin(yaw)).m_82490_(side * entity.m_20205_());
        this.m_146884_(this.m_20182_().m_82549_(offset));
    }

    /**
     * A vector with each component between -1 and 1, for particle spread.
     */
    public Vec3 vec3Random() {
        // Each random double in [0, 1) is mapped to [-1, 1).
        return new Vec3(this.f_19796_.m_188500_() * 2.0 - 1.0, this.f_19796_.m_188500_() * 2.0 - 1.0, this.f_19796_.m_188500_() * 2.0 - 1.0);
    }

    /**
     * Whether an impact may break or change blocks: only with the owner allowed to, and never for
     * an ownerless projectile.
     */
    public boolean shouldGrief() {
        // Without an owner this returns false before the Forge event is fired.
        return this.m_37282_() != null && net.minecraftforge.event.ForgeEventFactory.getMobGriefingEvent(this.f_19853_, this.m_37282_());
    }

    public void m_8119_() {
        super.m_8119_();
        // Age rises before the delay check, so hover time is spent from life.
        ++this.age;
        if (this.getDelayTick() > 0) {
            // Hovering skips the life, water and hit checks and the movement below.
            this.holdBeforeLaunch();
            return;
        }
        // Expiry, water and hits are decided only on the server. The client only draws particles,
        // then moves by the same motion.
        if (!this.f_19853_.f_46443_) {
            // Life 0 or less never expires. Otherwise it is discarded when age reaches life + 1.
            // Expiry discards without impact, so there is no explosion or sound.
            if (this.life > 0 && this.age > this.life) {
                this.m_146870_();
                return;
            }
            if (this.shouldDiscardInWater() && this.m_20069_() || this.shouldDiscardInLava() && this.m_20077_()) {
                this.impact(this.m_20185_(), this.m_20186_(), this.m_20189_());
                return;
            }
            // The hit is checked along this tick's motion before moving. A hit that discards
            // returns early, so a spent projectile never moves.
            HitResult hitResult = ProjectileUtil.m_37294_(this, this::m_5603_);
            if (hitResult.m_6662_() != HitResult.Type.MISS) this.m_6532_(hitResult);
            if (this.m_213877_()) return;
        } else {
            this.flyingParticles();
        }
        Vec3 motion = this.m_20184_();
        this.m_146884_(this.m_20182_().m_82549_(motion));
        ProjectileUtil.m_37284_(this, 0.2F);
        // Gravity is added after the move, so it acts from the next tick. There is no drag: after
        // 20 ticks, vertical speed is 0.6 lower and horizontal speed is unchanged.
        if (!this.m_20068_()) this.m_20256_(motion.m_82520_(0.0, -0.03, 0.0));
    }

    /**
     * Hovers at the owner's position plus the offset; on the last delay tick it fires at what the
     * owner looks at, up to the look distance away.
     */
    protected void holdBeforeLaunch() {
        Entity owner = this.m_37282_();
        // A delayed projectile whose owner is gone is removed by the server. The client waits for
        // that removal.
        if (owner == null) {
            if (!this.f_19853_.f_46443_) this.m_146870_();
            return;
        }
        this.m_146884_(owner.m_20182_().m_82549_(this.ownerOffset));
        // Zeroed so nothing carries over while it is pinned to the owner.
        this.m_20256_(Vec3.f_82478_);
        int delay = this.getDelayTick() - 1;
        this.setDelayTick(delay);
        // A delay of 1 fires on its first tick. The flight itself starts on the next tick, because
        // tick returns after the hover.
        if (delay > 0) return;
        // Aiming from the hover point at one spot in front of the owner makes projectiles with
        // different offsets converge there.
        Vec3 aim = owner.m_146892_().m_82549_(owner.m_20154_().m_82490_(this.lookDistance));
        this.shootFromRot(aim.m_82546_(this.m_20182_()));
    }

    protected boolean m_5603_(Entity target) {
        // Never hits its owner or another TensuraProjectile. Allies of the owner are skipped; an
        // ownerless projectile hits anything the base check allows.
        if (!super.m_5603_(target) || target == this.m_37282_() || target instanceof TensuraProjectile) return false;
        Entity owner = this.m_37282_();
        return owner == null || !owner.m_7307_(target);
    }

    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        this.hitEntity(target);
        if (!this.piercingEntity()) this.impact(this.m_20185_(), this.m_20186_(), this.m_20189_());
    }

    protected void m_8060_(BlockHitResult result) {
        if (this.piercingBlock()) return;
        Vec3 location = result.m_82450_();
        this.impact(location.f_82479_, location.f_82480_, location.f_82481_);
    }

    /**
     * Damages the target, sets it on fire for the burn time, knocks it back along the flight and
     * gives it the mob effect.
     */
    protected void hitEntity(Entity entity) {
        this.dealDamage(entity);
        // Ticks are turned into whole seconds with a minimum of 1. So 10 ticks gives 1 s, 30 gives
        // 1 s, and 100 gives 5 s.
        if (this.burnTicks > 0) entity.m_20254_(Math.max(1, this.burnTicks / 20));
        if (entity instanceof LivingEntity living) {
            if (this.knockForce > 0.0F) {
                // The push follows the flight direction, not the direction away from the impact,
                // even for explosion hits. The vertical lift is always 0.1.
                Vec3 push = this.m_20184_().m_82541_().m_82490_(this.knockForce);
                living.m_5997_(push.f_82479_, 0.1, push.f_82481_);
            }
            // A fresh copy is made for each target, so no two targets share one instance.
            if (this.mobEffect != null) living.m_7292_(new MobEffectInstance(this.mobEffect));
        }
    }

    protected DamageSource getDamageSource() {
        String magic = this.getMagic() == null ? "tensura.generic_magic" : this.getMagic();
        return TensuraDamageSources.indirectElementalAttack(magic, this, this.m_37282_(), this.mpCost, this.skill, this.spiritAttack);
    }

    protected void dealDamage(Entity target) {
        // With no damage, the AP cost is skipped as well.
        if (this.damage <= 0.0F) return;
        DamageSource source = this.getDamageSource();
        // Only with an AP cost is the source converted, so a cost of 0 keeps the plain source.
        if (this.apCost > 0.0) source = DamageSourceHelper.turnTensura(source).setApCost(this.apCost);
        target.m_6469_(source, this.damage);
    }

    /**
     * Ends the flight where it hit: explosion, particles and sound, then the projectile is gone.
     */
    protected void impact(double x, double y, double z) {
        // All impact effects and the removal happen on the server only.
        if (this.f_19853_.f_46443_) return;
        this.explosion(x, y, z);
        this.hitParticles(x, y, z);
        this.hitSound().ifPresent(sound -> this.f_19853_.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, 1.0F, 1.0F));
        this.m_146870_();
    }

    /**
     * Everything in the explosion radius but the owner and its allies takes the hit; the mob effect
     * reaches everyone in the effect range.
     */
    public void explosion(double x, double y, double z) {
        Entity owner = this.m_37282_();
        // The projectile's own box is moved to the impact point, then grown on every side. A 0.5
        // box with radius 3 gives a 6.5-wide cube, not a sphere, and every target in it takes full
        // damage with no falloff.
        AABB box = this.m_20191_().m_82386_(x - this.m_20185_(), y - this.m_20186_(), z - this.m_20189_());
        if (this.explosionRadius > 0.0F) {
            List<LivingEntity> list = this.f_19853_.m_6443_(LivingEntity.class, box.m_82400_(this.explosionRadius),
                    (entity) -> entity.m_6084_() && (owner == null || entity != owner && !entity.m_7307_(owner)));
            for (LivingEntity target : list) this.hitEntity(target);
        }
        // The effect range works independently of the explosion radius; either can be set without
        // the other.
        if (this.mobEffect != null && this.effectRange > 0.0F) {
            List<LivingEntity> list = this.f_19853_.m_6443_(LivingEntity.class, box.m_82400_(this.effectRange),
                    (entity) -> entity.m_6084_() && (owner == null || entity != owner && !entity.m_7307_(owner)));
            for (LivingEntity target : list) target.m_7292_(new MobEffectInstance(this.mobEffect));
        }
    }

    /**
     * Skill, mob effect, owner offset, look distance and the elemental flag are not written here,
     * so a reload keeps their field defaults.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Size", this.getSize());
        tag.m_128350_("Damage", this.damage);
        tag.m_128347_("MpCost", this.mpCost);
        tag.m_128347_("ApCost", this.apCost);
        tag.m_128350_("Speed", this.speed);
        tag.m_128350_("KnockForce", this.knockForce);
        tag.m_128350_("ExplosionRadius", this.explosionRadius);
        tag.m_128350_("EffectRange", this.effectRange);
        tag.m_128405_("BurnTicks", this.burnTicks);
        tag.m_128405_("Life", this.life);
        tag.m_128405_("Age", this.age);
        tag.m_128379_("SpiritAttack", this.spiritAttack);
        tag.m_128405_("DelayTick", this.getDelayTick());
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Missing keys read as zero. Size 0 collapses the hitbox, Life 0 never expires, and Speed
        // 0 makes shootFromRot give no velocity.
        this.setSize(tag.m_128457_("Size"));
        this.damage = tag.m_128457_("Damage");
        this.mpCost = tag.m_128459_("MpCost");
        this.apCost = tag.m_128459_("ApCost");
        this.speed = tag.m_128457_("Speed");
        this.knockForce = tag.m_128457_("KnockForce");
        this.explosionRadius = tag.m_128457_("ExplosionRadius");
        this.effectRange = tag.m_128457_("EffectRange");
        this.burnTicks = tag.m_128451_("BurnTicks");
        this.life = tag.m_128451_("Life");
        this.age = tag.m_128451_("Age");
        this.spiritAttack = tag.m_128471_("SpiritAttack");
        // Restoring the delay lets a saved hovering projectile go on hovering.
        this.setDelayTick(tag.m_128451_("DelayTick"));
    }

    public float getSize() {
        return this.f_19804_.m_135370_(SIZE);
    }

    public void setSize(float size) {
        this.f_19804_.m_135381_(SIZE, size);
    }

    /**
     * The scale renderers draw the projectile at.
     */
    public float getVisualSize() {
        // Override to draw larger or smaller than the hitbox; by default the two match.
        return this.getSize();
    }

    public int getDelayTick() {
        return this.f_19804_.m_135370_(DELAY_TICK);
    }

    public void setDelayTick(int delayTick) {
        this.f_19804_.m_135381_(DELAY_TICK, delayTick);
    }

    public void setOwnerOffset(Vec3 ownerOffset) {
        this.ownerOffset = ownerOffset;
    }

    public void setLookDistance(float lookDistance) {
        this.lookDistance = lookDistance;
    }

    public float getDamage() {
        return this.damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public double getMpCost() {
        return this.mpCost;
    }

    public void setMpCost(double mpCost) {
        this.mpCost = mpCost;
    }

    public double getApCost() {
        return this.apCost;
    }

    public void setApCost(double apCost) {
        this.apCost = apCost;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getKnockForce() {
        return this.knockForce;
    }

    public void setKnockForce(float knockForce) {
        this.knockForce = knockForce;
    }

    public float getExplosionRadius() {
        return this.explosionRadius;
    }

    public void setExplosionRadius(float explosionRadius) {
        this.explosionRadius = explosionRadius;
    }

    public float getEffectRange() {
        return this.effectRange;
    }

    public void setEffectRange(float effectRange) {
        this.effectRange = effectRange;
    }

    public int getBurnTicks() {
        return this.burnTicks;
    }

    public void setBurnTicks(int burnTicks) {
        this.burnTicks = burnTicks;
    }

    public int getLife() {
        return this.life;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public int getAge() {
        return this.age;
    }

    public boolean isSpiritAttack() {
        return this.spiritAttack;
    }

    public void setSpiritAttack(boolean spiritAttack) {
        this.spiritAttack = spiritAttack;
    }

    public boolean isElementalAttack() {
        return this.elementalAttack;
    }

    public void setElementalAttack(boolean elementalAttack) {
        this.elementalAttack = elementalAttack;
    }

    @Nullable
    public ManasSkillInstance getSkill() {
        return this.skill;
    }

    public void setSkill(@Nullable ManasSkillInstance skill) {
        this.skill = skill;
    }

    @Nullable
    public MobEffectInstance getMobEffect() {
        return this.mobEffect;
    }

    public void setMobEffect(@Nullable MobEffectInstance mobEffect) {
        this.mobEffect = mobEffect;
    }

    /**
     * Which side of the shooter a projectile starts on.
     */
    public enum PositionDirection {
        LEFT,
        RIGHT,
        MIDDLE
    }
}
