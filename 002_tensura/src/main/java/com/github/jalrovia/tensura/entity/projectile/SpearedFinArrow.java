/*
 * Defines a plain arrow projectile that always yields a new SPEARED_FIN_ARROW stack as its item
 * and shares the spear despawn limit from the config.
 */
package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class SpearedFinArrow extends AbstractArrow {
    public SpearedFinArrow(EntityType<? extends SpearedFinArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public SpearedFinArrow(Level pLevel, LivingEntity pShooter) {
        super((EntityType) TensuraEntityTypes.SPEARED_FIN_ARROW.get(), pShooter, pLevel);
    }

    public SpearedFinArrow(Level pLevel, double pX, double pY, double pZ) {
        super((EntityType) TensuraEntityTypes.SPEARED_FIN_ARROW.get(), pX, pY, pZ, pLevel);
    }

    public ItemStack m_7941_() {
        return new ItemStack((ItemLike) TensuraToolItems.SPEARED_FIN_ARROW.get());
    }

    /**
     * A constant 1.1, unlike the spear's value, which depends on an enchantment level.
     */
    protected float m_6882_() {
        return 1.1F;
    }

    /**
     * Unlike SpearProjectile, the counter advances on every call whatever the pickup state, and
     * the entity is discarded once the counter reaches the configured spearDespawn value.
     */
    public void m_6901_() {
        ++this.f_36697_;
        if (this.f_36697_ >= TensuraConfig.INSTANCE.entitiesConfig.spearDespawn.get()) {
            this.m_146870_();
        }

    }
}
