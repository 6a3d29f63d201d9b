/*
 * Flies a summoned blade in two phases. While the synced delay counter is above zero, each tick
 * pins the blade beside its owner with zero velocity and counts down; on the tick it reaches zero
 * the blade is launched toward the point lookDistance ahead of the owner's eyes. After that the
 * normal arrow tick runs, and the server removes the blade once f_19797_ passes 200. A hit uses
 * the larger of the owner's weapon damage and the stored weapon's base damage.
 */
package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A severance blade summoned by the Severer skill. It first hangs beside its owner at the owner
 * offset for the delay, then flies at what the owner looks at within the look distance. A hit
 * deals the blade's weapon damage; the blade then vanishes and cannot be picked up.
 */
public class SevererBladeProjectile extends AbstractArrow {
    /**
     * Kept in synced data so client and server take the same branch in m_8119_.
     */
    private static final EntityDataAccessor<Integer> DELAY_TICK = SynchedEntityData.m_135353_(SevererBladeProjectile.class, EntityDataSerializers.f_135028_);
    /**
     * Only this stack's base damage is read, and only when something is hit.
     */
    private ItemStack weapon = ItemStack.f_41583_;
    /**
     * Given in the owner's frame: each tick it is turned by the owner's pitch, then yaw, so the
     * blade keeps its place as the owner turns. At zero it sits one block ahead of the eyes.
     */
    private Vec3 ownerOffset = Vec3.f_82478_;
    private float lookDistance = 20.0F;

    public SevererBladeProjectile(EntityType<? extends SevererBladeProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public SevererBladeProjectile(Level level, LivingEntity shooter, ItemStack weapon) {
        super(TensuraEntityTypes.SEVERER_BLADE.get(), shooter, level);
        this.weapon = weapon.m_41777_();
        this.m_20242_(true);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DELAY_TICK, 0);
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

    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    public void m_8119_() {
        int delay = this.getDelayTick();
        if (delay > 0) {
            Entity owner = this.m_37282_();
            if (owner == null) {
                // With no owner there is nowhere to hang; the server removes the blade, while the
                // client only skips this tick.
                if (!this.f_19853_.f_46443_) this.m_146870_();
                return;
            }
            Vec3 eyes = owner.m_146892_();
            // Position is eyes plus look vector plus the turned offset; 0.017453292 converts
            // degrees to radians.
            this.m_146884_(eyes.m_82549_(owner.m_20154_()).m_82549_(this.ownerOffset.m_82496_(-owner.m_146909_() * 0.017453292F).m_82524_(-owner.m_146908_() * 0.017453292F)));
            // Velocity is cleared so nothing carries the blade away while it hangs.
            this.m_20256_(Vec3.f_82478_);
            // Pre-decrement: a delay of 3 hangs for three ticks, reading 2, 1, 0, and launches on
            // the third.
            this.setDelayTick(--delay);
            if (delay == 0) {
                // Aim runs from the blade to a point lookDistance along the owner's look; with the
                // default 20 that point is 20 blocks out. It is shot at speed 2.5 with no spread.
                Vec3 aim = eyes.m_82549_(owner.m_20154_().m_82490_(this.lookDistance)).m_82546_(this.m_20182_());
                this.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 2.5F, 0.0F);
            }
            // Returning skips the arrow tick, so a hanging blade neither moves nor collides.
            return;
        }
        super.m_8119_();
        if (!this.f_19853_.f_46443_ && this.f_19797_ > 200) this.m_146870_();
    }

    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        Entity owner = this.m_37282_();
        // The owner's own blade does no damage to it and is not removed.
        if (target == owner) return;
        // Without a living owner the damage is a flat 5.
        float damage = owner instanceof LivingEntity living ? DamageSourceHelper.getWeaponDamage(living, target, false) : 5.0F;
        // The weapon's base damage can only raise the value: owner damage 4 and base 7 give 7.
        if (this.weapon.m_41720_() != null && !this.weapon.m_41619_()) damage = Math.max(damage, DamageSourceHelper.getWeaponBaseDamage(this.weapon.m_41720_()));
        // A living owner is named as the source; otherwise the fixed fallback source is used.
        DamageSource source = owner instanceof LivingEntity living ? DamageSource.m_19370_(living) : DamageSource.f_19319_;
        target.m_6469_(source, damage);
        if (!this.f_19853_.f_46443_) this.m_146870_();
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only weapon and delay are saved; after loading, offset and look distance are back to
        // their defaults.
        tag.m_128365_("Weapon", this.weapon.m_41739_(new CompoundTag()));
        tag.m_128405_("DelayTick", this.getDelayTick());
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.weapon = ItemStack.m_41712_(tag.m_128469_("Weapon"));
        this.setDelayTick(tag.m_128451_("DelayTick"));
    }
}
