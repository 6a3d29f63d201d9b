/*
 * Adds a separate nullable owner to the entity damage source. The held entity is returned as the
 * direct source by m_7640_, and the owner is what m_7639_ reports. The death message names the
 * owner when one is present and otherwise the entity. It takes an item stack only from a living
 * owner.
 */
package com.github.jalrovia.tensura.util.damage;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class TensuraIndirectEntityDamageSource extends TensuraEntityDamageSource {
    @Nullable
    private final Entity owner;

    public TensuraIndirectEntityDamageSource(String pDamageTypeId, Entity pSource, @Nullable Entity pIndirectEntity) {
        super(pDamageTypeId, pSource);
        this.owner = pIndirectEntity;
    }

    public TensuraIndirectEntityDamageSource(IndirectEntityDamageSource entityDamageSource, @Nullable Entity owner) {
        // The copied source's f_19391_ becomes the held entity, and the owner argument is stored
        // as the owner.
        super(entityDamageSource, entityDamageSource.f_19391_);
        this.owner = owner;
    }

    @Override
    @Nullable
    public Entity m_7640_() {
        return this.entity;
    }

    @Override
    @Nullable
    public Entity m_7639_() {
        return owner;
    }

    @Override
    @NotNull
    public Component m_6157_(LivingEntity pLivingEntity) {
        // Requires a non-null entity whenever owner is null.
        Component component = this.owner == null ? this.entity.m_5446_() : this.owner.m_5446_();
        ItemStack itemstack = this.owner instanceof LivingEntity ? ((LivingEntity)this.owner).m_21205_() : ItemStack.f_41583_;
        String s = "death.attack." + this.f_19326_;
        String s1 = s + ".item";
        return !itemstack.m_41619_() && itemstack.m_41788_() ? Component.m_237110_(s1, pLivingEntity.m_5446_(), component, itemstack.m_41611_()) : Component.m_237110_(s, pLivingEntity.m_5446_(), component);
    }
}
