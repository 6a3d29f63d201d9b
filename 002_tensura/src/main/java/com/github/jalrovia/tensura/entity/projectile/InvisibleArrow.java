/*
 * An arrow entity built on AbstractArrow that adds three things: a second damage-and-effects pass
 * when it hits an entity of type EntityType.f_20566_, a per-player m_20177_ answer driven by the
 * PRESENCE_SENSE effect level, and a counter that ends its life at the spearDespawn config value.
 * The entity-hit override runs the AbstractArrow handling first and its own pass after it, so both
 * act on the same hit. m_7941_ builds a new INVISIBLE_ARROW item stack on each call.
 */
package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;

import java.util.List;
import java.util.Objects;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class InvisibleArrow extends AbstractArrow {
    public InvisibleArrow(EntityType<? extends InvisibleArrow> entityType, Level level) {
        super(entityType, level);
    }

    public InvisibleArrow(Level level, LivingEntity shooter) {
        super(TensuraEntityTypes.INVISIBLE_ARROW.get(), shooter, level);
    }

    public InvisibleArrow(Level level, double x, double y, double z) {
        super(TensuraEntityTypes.INVISIBLE_ARROW.get(), x, y, z, level);
    }

    @Override
    public ItemStack m_7941_() {
        return new ItemStack((ItemLike) TensuraToolItems.INVISIBLE_ARROW.get());
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // The parent handling runs for every hit target, and everything below is limited to
        // f_20566_ targets, so other entities only get the AbstractArrow behaviour.
        super.m_5790_(result);
        Entity entity = result.m_82443_();
        Entity owner = this.m_37282_();
        if (entity.m_6095_() == EntityType.f_20566_) {
            // Damage is twice the length of the m_20184_ vector, clamped to the range 0 to
            // Integer.MAX_VALUE and rounded up by m_14165_. For a length of 1.3 that gives 2.6,
            // which becomes 3.
            int damage = Mth.m_14165_(Mth.m_14008_(this.m_20184_().m_82553_() * (double)2.0F, (double)0.0F, (double)Integer.MAX_VALUE));
            if (this.m_6060_()) {
                entity.m_20254_(5);
            }

            entity.m_6469_(DamageSource.f_19319_, (float)damage);
            if (entity instanceof LivingEntity livingEntity) {
                // The owner bookkeeping, the enchantment hooks and the advancement trigger run
                // only when f_46443_ is false. The damage and fire above are applied either way.
                if (!this.f_19853_.f_46443_) {
                    if (owner instanceof LivingEntity livingOwner) {
                        if (owner instanceof Player player && !player.m_7500_() && entity instanceof EnderMan enderMan) {
                            enderMan.m_6710_(livingOwner);
                        }

                        livingOwner.m_21335_(entity);
                        EnchantmentHelper.m_44823_(livingEntity, livingOwner);
                        EnchantmentHelper.m_44896_(livingOwner, livingEntity);
                    }

                    // The trigger needs a ServerPlayer owner, a target whose m_6084_ is now false
                    // and a true m_36795_. It receives the target as a one-element list.
                    if (owner instanceof ServerPlayer serverPlayer && !entity.m_6084_() && this.m_36795_()) {
                        CriteriaTriggers.f_10556_.m_46871_(serverPlayer, List.of(entity));
                    }
                }
            }

            // The pitch is 1.2 divided by (0.2 times a random value plus 0.9). A random value of
            // 0.5 gives a divisor of 1.0 and a pitch of 1.2.
            this.m_5496_(this.m_7239_(), 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
            // m_146870_ is called only when m_36796_ is zero or below. A positive value skips that
            // call on this hit.
            if (this.m_36796_() <= 0) {
                this.m_146870_();
            }

        }
    }

    protected float m_6882_() {
        return 0.5F;
    }

    public boolean m_20145_() {
        return true;
    }

    @Override
    public boolean m_20177_(Player player) {
        // Players for whom m_5833_ holds, and the arrow's own owner, get false before the effect
        // is looked at.
        if (player.m_5833_()) {
            return false;
        } else if (this.m_37282_() == player) {
            return false;
        } else {
            // With PRESENCE_SENSE present, only its level decides the answer: levels 0 to 2 give
            // true and level 3 or higher gives false. Without the effect the answer is m_20145_,
            // which this class fixes at true.
            if (player.m_21023_((MobEffect) TensuraMobEffects.PRESENCE_SENSE.get())) {
                return ((MobEffectInstance) Objects.requireNonNull(player.m_21124_((MobEffect) TensuraMobEffects.PRESENCE_SENSE.get()))).m_19564_() < 3;
            } else {
                return this.m_20145_();
            }
        }
    }

    public void m_6901_() {
        // f_36697_ rises by one per call, and m_146870_ is called once it reaches the spearDespawn
        // value. KunaiProjectile reads the same config entry.
        ++this.f_36697_;
        if (this.f_36697_ >= (Integer)TensuraConfig.INSTANCE.entitiesConfig.spearDespawn.get()) {
            this.m_146870_();
        }

    }
}
