/*
 * Hellfire is an AreaField whose per-target effect skips allies of its owner and any Player for
 * whom m_7500_ is true. It calls m_20254_ with 5 on every other target. On instant application it
 * also deals getDamage() through a damage source tagged with the field's MP cost and skill.
 * isInstant always returns true.
 */
package com.github.jalrovia.tensura.entity.magic.field;

import com.github.jalrovia.tensura.entity.IfritEntity;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class Hellfire extends AreaField {
    public Hellfire(EntityType<? extends Projectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Used for casting: it applies the registered HELLFIRE type, then passes the given entity to
     * m_5602_.
     */
    public Hellfire(Level level, Entity entity) {
        this(TensuraEntityTypes.HELLFIRE.get(), level);
        this.m_5602_(entity);
    }

    @Override
    public void applyEffect(LivingEntity target, boolean instant) {
        if (isAlly(target)) return;
        if (target instanceof Player player && player.m_7500_()) return;
        target.m_20254_(5);
        if (instant) {
            Entity owner = this.m_37282_();
            // With no owner the plain DamageSource.f_19307_ is used; with an owner,
            // TensuraDamageSources.burn builds a source tied to that owner.
            DamageSource hFire = owner == null ? DamageSource.f_19307_: TensuraDamageSources.burn(owner);
            target.m_6469_(DamageSourceHelper.addSkillAndCost(hFire, getMpCost(), getSkill()), getDamage());
        }
    }

    /**
     * The owner itself counts as an ally, as does any target for which m_7307_ with a living owner
     * is true. When the owner is an IfritEntity, every target it should not attack is also an
     * ally. A non-living owner yields no allies beyond the identity check.
     */
    private boolean isAlly(LivingEntity target) {
        Entity owner = this.m_37282_();
        if (target == owner) return true;
        if (owner instanceof LivingEntity entity) {
            if (target.m_7307_(entity)) return true;
            if (owner instanceof IfritEntity ifrit) return !ifrit.shouldAttack(target);
        }
        return false;
    }

    @Override
    public boolean isInstant() {
        return true;
    }
}
