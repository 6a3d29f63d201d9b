/*
 * Handles a thrown healing potion that, on the server, heals whatever it hits and the living
 * entities around it, then shows a coloured splash effect and removes itself. applySplash picks
 * the targets and a heal multiplier for each, and healTarget applies the heal with a sound and
 * particles. A stack whose item is not a HealingPotionItem heals nobody.
 */
package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;

import java.awt.Color;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownHealingPotion extends ThrowableItemProjectile implements ItemSupplier {
    public ThrownHealingPotion(EntityType<? extends ThrownHealingPotion> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public ThrownHealingPotion(Level pLevel, LivingEntity pShooter) {
        super((EntityType) TensuraEntityTypes.HEALING_POTION.get(), pShooter, pLevel);
    }

    public ThrownHealingPotion(Level pLevel, double pX, double pY, double pZ) {
        super((EntityType) TensuraEntityTypes.HEALING_POTION.get(), pX, pY, pZ, pLevel);
    }

    protected Item m_7881_() {
        return (Item) TensuraConsumableItems.FULL_POTION.get();
    }

    protected float m_7139_() {
        return 0.05F;
    }

    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        if (!this.f_19853_.f_46443_) {
            // Only an entity hit passes a direct target. A block hit passes null, so every nearby
            // entity is then treated by its distance.
            this.applySplash(this.m_7846_(), pResult.m_6662_() == HitResult.Type.ENTITY ? ((EntityHitResult) pResult).m_82443_() : null);
            // The effect colour is the RGB value of (196, 249, 239).
            this.f_19853_.m_46796_(2007, this.m_20183_(), (new Color(196, 249, 239)).getRGB());
            this.m_146870_();
        }

    }

    private void applySplash(ItemStack stack, @Nullable Entity directTarget) {
        if (stack.m_41720_() instanceof HealingPotionItem) {
            HealingPotionItem potionItem = (HealingPotionItem) stack.m_41720_();
            AABB aabb;
            if (directTarget instanceof LivingEntity) {
                LivingEntity target = (LivingEntity) directTarget;
                // The direct target gets the full multiplier 1.0 and is skipped in the loop below,
                // so it is not healed twice.
                this.healTarget(potionItem, target, 1.0F);
            }

            // The box grows by 3 on every axis, and the distance check in the loop trims it to a
            // sphere.
            aabb = this.m_20191_().m_82377_(3.0, 3.0, 3.0);
            List<LivingEntity> list = this.f_19853_.m_45976_(LivingEntity.class, aabb);
            if (list.isEmpty()) {
                return;
            }

            for (LivingEntity nearbyTarget : list) {
                // dist is used as a squared distance: it is compared with 9 and square-rooted. An
                // entity 1.5 blocks away (2.25) is healed with 1 − 1.5/3 = 0.5.
                double dist = this.m_20280_(nearbyTarget);
                // Only entities within 3 blocks are healed, weaker with distance
                if (dist >= 9.0 || nearbyTarget == directTarget) {
                    continue;
                }

                this.healTarget(potionItem, nearbyTarget, (float) (1.0 - Math.sqrt(dist) / 3.0));
            }
        }

    }

    private void healTarget(HealingPotionItem potionItem, LivingEntity target, float multiplier) {
        // Heals through the potion item, plays a sound at the target in the PLAYERS category, and
        // adds particles around the target on the server.
        potionItem.healEntity(target, multiplier);
        target.f_19853_.m_6269_(null, target, SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 1.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123749_);
    }
}
