// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow: an arrow-like projectile: base damage, knockback, crit and pierce level, no-physics flag, pickup rule, life and in-ground counters.
// Its tick (unless it has no physics) hits the first block or the nearest entity its motion runs into (unless the impact event cancels), then flies on;
// an entity hit hurts by speed x base damage, a block hit sticks it there.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    /** pickup */
    public AbstractArrow.Pickup f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    /** inGroundTime */
    protected int f_36704_;
    /** life */
    protected int f_36697_;
    private double baseDamage = 2.0D;
    private int knockback;
    private boolean critArrow;
    private boolean shotFromCrossbow;
    private byte pierceLevel;
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        this.setPos(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1D, shooter.getZ(), level);
        this.m_5602_(shooter);
        if (shooter instanceof Player) {
            this.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        }
    }

    /** setBaseDamage */
    public void m_36781_(double damage) { this.baseDamage = damage; }

    /** getBaseDamage */
    public double m_36789_() { return baseDamage; }

    /** setKnockback */
    public void m_36735_(int knockback) { this.knockback = knockback; }

    /** setCritArrow */
    public void m_36762_(boolean crit) { this.critArrow = crit; }

    /** setPierceLevel */
    public void m_36767_(byte level) { this.pierceLevel = level; }

    /** getPierceLevel */
    public byte m_36796_() { return pierceLevel; }

    /** setNoPhysics */
    public void m_36790_(boolean noPhysics) {
        this.noPhysics = noPhysics;
        this.f_19794_ = noPhysics;
    }

    /** isNoPhysics */
    public boolean m_36797_() { return noPhysics || f_19794_; }

    /** shotFromCrossbow */
    public boolean m_36795_() { return shotFromCrossbow; }

    /** getPickupItem: what a player picks up. */
    protected abstract ItemStack m_7941_();

    /** findHitEntity: the nearest entity it may hit whose box the segment crosses. */
    @Nullable
    protected EntityHitResult m_6351_(Vec3 startVec, Vec3 endVec) {
        return ProjectileUtil.m_37304_(this.level(), this, startVec, endVec, this.getBoundingBox().expandTowards(this.getDeltaMovement()).inflate(1.0D), this::m_5603_);
    }

    /** tick: stuck in a block it counts its time there; else it hits what its motion runs into, then moves, slowing, with gravity. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (inGround && !this.m_36797_()) {
            ++this.f_36704_;
            this.m_6901_();
            return;
        }
        this.f_36704_ = 0;
        if (!this.m_36797_()) {
            Vec3 from = this.position();
            HitResult hit = this.level().clip(new ClipContext(from, from.add(this.getDeltaMovement()), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            EntityHitResult entityHit = this.m_6351_(from, hit.getLocation());
            if (entityHit != null) hit = entityHit;
            if (hit.getType() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) this.m_6532_(hit);
            if (this.isRemoved() || inGround) return;
        }
        Vec3 motion = this.getDeltaMovement();
        this.setPos(this.getX() + motion.x, this.getY() + motion.y, this.getZ() + motion.z);
        ProjectileUtil.m_37284_(this, 0.2F);
        this.setDeltaMovement(motion.scale(this.isInWater() ? this.m_6882_() : 0.99F));
        if (!this.isNoGravity() && !this.m_36797_()) this.setDeltaMovement(this.getDeltaMovement().add(0.0D, -0.05D, 0.0D));
    }

    /** onHitEntity: hurts the target by speed x base damage; a hit that lands uses the arrow up unless it pierces, a blocked one bounces back. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        Entity owner = this.m_37282_();
        // Unlike the game, crit and knockback are ignored here: a crit arrow gets no random bonus
        // damage and the target is not pushed.
        int damage = (int) Math.ceil(Math.min(this.getDeltaMovement().length() * baseDamage, Integer.MAX_VALUE));
        if (target.hurt(new IndirectEntityDamageSource("arrow", this, owner == null ? this : owner), damage)) {
            if (target instanceof LivingEntity living) this.m_7761_(living);
            if (pierceLevel <= 0) this.discard();
        } else {
            // A blocked hit only reverses at a tenth of the speed. The game also turns the arrow
            // round and, once it is nearly still, drops or removes it.
            this.setDeltaMovement(this.getDeltaMovement().scale(-0.1D));
        }
    }

    /** onHitBlock: stuck where it hit. */
    @Override
    protected void m_8060_(BlockHitResult result) {
        this.setPos(result.getLocation());
        this.setDeltaMovement(Vec3.ZERO);
        // Unlike the game, sticking leaves the crit flag and pierce level as they were.
        this.inGround = true;
    }

    /** tryPickup: by the pickup rule, into the player's inventory. */
    protected boolean m_142470_(Player player) {
        return switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(this.m_7941_());
            case CREATIVE_ONLY -> player.m_7500_();
            default -> false;
        };
    }

    /** doPostHurtEffects */
    protected void m_7761_(LivingEntity target) {}

    /** playerTouch */
    public void m_6123_(Player player) {}

    /** tickDespawn: discarded after 1200 ticks. */
    protected void m_6901_() {
        ++this.f_36697_;
        if (this.f_36697_ >= 1200) {
            this.discard();
        }
    }

    /** getDefaultHitGroundSoundEvent */
    @Nullable
    protected SoundEvent m_7239_() { return null; }

    /** getWaterInertia */
    protected float m_6882_() { return 0.6F; }
}
