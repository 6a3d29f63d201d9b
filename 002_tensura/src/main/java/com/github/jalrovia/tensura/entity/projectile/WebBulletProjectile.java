/*
 * Fires from beside the shooter: the second constructor places the bullet 60 degrees to the right
 * or left of the head yaw, at half the shooter's width and 0.2 below the eyes. It keeps a copy of
 * the ammo stack, saved and loaded under "Ammo" and returned by getAmmo. An entity hit applies the
 * effect and removes the bullet on the server, bypassing the arrow's usual hit handling.
 */
package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/**
 * A ball of web fired from the web gun, out of the gun's side the shooter fires from. What it
 * hits is caught: slowed almost to a stop for five seconds. It breaks on impact and leaves nothing
 * to pick up.
 */
public class WebBulletProjectile extends AbstractArrow {
    private ItemStack ammo = ItemStack.f_41583_;

    public WebBulletProjectile(EntityType<? extends WebBulletProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public WebBulletProjectile(Level level, Player shooter, boolean right, ItemStack sourceItem, ItemStack ammo) {
        super(TensuraEntityTypes.WEB_BULLET.get(), shooter, level);
        this.ammo = ammo.m_41777_();
        // Example: head yaw 0, right side, width 0.6: rot is 60, so x moves by -0.3 * sin 60 ≈
        // -0.26 and z by 0.3 * cos 60 = 0.15.
        float rot = shooter.f_20885_ + (right ? 60 : -60);
        this.m_6034_(shooter.m_20185_() - 0.5 * shooter.m_20205_() * Mth.m_14031_(rot * 0.017453292F), shooter.m_20188_() - 0.2, shooter.m_20189_() + 0.5 * shooter.m_20205_() * Mth.m_14089_(rot * 0.017453292F));
    }

    public ItemStack getAmmo() {
        return this.ammo;
    }

    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        if (target instanceof LivingEntity living) {
            // 100 ticks at amplifier 4, the fifth level; it is not ambient, has no particles and
            // shows its icon.
            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 4, false, false, true));
        }
        // The bullet is removed even when the target is not living; only the server removes it.
        if (!this.f_19853_.f_46443_) this.m_146870_();
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Ammo", this.ammo.m_41739_(new CompoundTag()));
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.ammo = ItemStack.m_41712_(tag.m_128469_("Ammo"));
    }
}
