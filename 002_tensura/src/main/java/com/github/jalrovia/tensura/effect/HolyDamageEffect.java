/*
 * Computes a holy damage amount for entities that RaceHelper reports as affected by holy coat and
 * passes it to m_6469_; both entry points use the same formula and do nothing for unaffected
 * entities.
 */
package com.github.jalrovia.tensura.effect;

import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import javax.annotation.Nullable;

import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class HolyDamageEffect extends InstantenousMobEffect {
    public HolyDamageEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    public void m_6742_(LivingEntity entity, int pAmplifier) {
        if (RaceHelper.isAffectedByHolyCoat(entity)) {
            // Damage is 2 per level, doubled for undead: amplifier 1 gives 4, or 8 for an undead
            // entity.
            int damage = 2 * (pAmplifier + 1);
            if (RaceHelper.isUndead(entity)) damage *= 2;
            entity.m_6469_(TensuraDamageSources.HOLY_DAMAGE, (float) damage);
        }
    }

    @Override
    public void m_19461_(@Nullable Entity pSource, @Nullable Entity pIndirectSource, LivingEntity pLivingEntity, int pAmplifier, double pHealth) {
        if (RaceHelper.isAffectedByHolyCoat(pLivingEntity)) {
            int damage = 2 * (pAmplifier + 1);
            if (RaceHelper.isUndead(pLivingEntity)) damage *= 2;
            // Without a source entity the shared HOLY_DAMAGE source is used; otherwise holyDamage
            // builds one from the direct and indirect entities.
            if (pSource == null) pLivingEntity.m_6469_(TensuraDamageSources.HOLY_DAMAGE, (float) damage);
            else {
                float f = (float)damage;
                pLivingEntity.m_6469_(TensuraDamageSources.holyDamage(pSource, pIndirectSource), f);
            }
        }
    }
}
