/*
 * Wraps an entity into a Tensura damage source, built either from a type id or by copying an
 * EntityDamageSource with a given owner entity. The held entity supplies the death message, the
 * Vec3 from m_7270_ and the result of m_7639_. When it is null, the message falls back to the
 * parent and m_7270_ returns null.
 */
package com.github.jalrovia.tensura.util.damage;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class TensuraEntityDamageSource extends TensuraDamageSource {
    protected Entity entity;
    private boolean isThorns;

    public TensuraEntityDamageSource(String pDamageTypeId, Entity pEntity) {
        super(pDamageTypeId);
        this.entity = pEntity;
    }

    public TensuraEntityDamageSource(EntityDamageSource entityDamageSource, @Nullable Entity owner) {
        super(entityDamageSource);
        this.entity = owner;
        // Copies the thorns flag from the wrapped source so the conversion keeps it.
        this.isThorns = entityDamageSource.f_19392_;
    }

    public TensuraEntityDamageSource setThorns() {
        this.isThorns = true;
        return this;
    }

    public boolean isThorns() {
        return this.isThorns;
    }

    @NotNull
    public Component m_6157_(LivingEntity pLivingEntity) {
        if (this.entity == null) {
            return super.m_6157_(pLivingEntity);
        }
        // Only a living entity supplies a held stack; any other entity uses the ItemStack.f_41583_
        // constant, which goes through the same checks below.
        ItemStack itemstack = this.entity instanceof LivingEntity ? ((LivingEntity)this.entity).m_21205_() : ItemStack.f_41583_;
        // Example: id "x" gives key "death.attack.x", or "death.attack.x.item" with the stack as a
        // third argument when both stack checks pass.
        String s = "death.attack." + this.f_19326_;
        return !itemstack.m_41619_() && itemstack.m_41788_() ? Component.m_237110_(s + ".item", pLivingEntity.m_5446_(), this.entity.m_5446_(), itemstack.m_41611_()) : Component.m_237110_(s, pLivingEntity.m_5446_(), this.entity.m_5446_());
    }

    public boolean m_7986_() {
        // True only for a living entity that is not a Player; a null entity gives false.
        return this.entity instanceof LivingEntity && !(this.entity instanceof Player);
    }

    @Nullable
    public Vec3 m_7270_() {
        // Returns null if the entity is null, which the second constructor permits.
        return this.entity != null ? this.entity.m_20182_() : null;
    }

    @Override
    public String toString() {
        return "EntityDamageSource (" + this.entity + ")";
    }

    @Override
    public Entity m_7639_() {
        return this.entity;
    }
}
