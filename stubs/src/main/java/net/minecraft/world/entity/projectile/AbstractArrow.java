// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow: an arrow-like projectile: base damage, knockback, crit and pierce level, no-physics flag, pickup rule, life and in-ground counters.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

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

    /** findHitEntity: no ray casting here, so none. */
    @Nullable
    protected EntityHitResult m_6351_(Vec3 startVec, Vec3 endVec) { return null; }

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
