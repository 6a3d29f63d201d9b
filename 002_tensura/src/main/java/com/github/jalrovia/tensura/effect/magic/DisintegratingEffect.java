/*
 * Deals heavy damage every 10 ticks, both as a normal hurt through m_6469_ and as direct spiritual
 * damage. Both use a disintegration source tied to the player recorded as the effect's source.
 */
package com.github.jalrovia.tensura.effect.magic;

import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.effect.template.SkillMobEffect;
import com.github.jalrovia.tensura.entity.magic.barrier.DisintegrationEntity;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DisintegratingEffect extends SkillMobEffect {
    public DisintegratingEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    public void m_6742_(LivingEntity entity, int pAmplifier) {
        // Damage grows linearly with the amplifier: 0 gives 300, and 2 gives 900.
        float damage = 300.0F * (float)(pAmplifier + 1);
        Player source = TensuraEffectsCapability.getEffectSource(entity, this);
        DamageSource damageSource = DisintegrationEntity.getDisintegrationDamage(source);
        entity.m_6469_(damageSource, damage);
        // The same source and amount feed both damage calls, so each tick hits twice.
        DamageSourceHelper.directSpiritualHurt(entity, source, damageSource, damage);
    }

    public boolean m_6584_(int pDuration, int pAmplifier) {
        return pDuration % 10 == 0;
    }
}
