/*
 * Adds the attacker's main weapon damage on top of each hit it deals, when the damage source
 * reports false for m_19387_ and its m_7640_ entity is the attacker itself.
 */
package com.github.jalrovia.tensura.effect.battlewill;

import com.github.jalrovia.tensura.effect.template.DamageAction;
import com.github.jalrovia.tensura.effect.template.SkillMobEffect;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class AuraSwordEffect extends SkillMobEffect implements DamageAction {
    public AuraSwordEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void onDamagingEntity(LivingEntity attacker, LivingHurtEvent e) {
        // Other sources, such as ones with a different direct entity, keep their amount unchanged.
        if (e.getSource().m_19387_() || e.getSource().m_7640_() != attacker) return;
            e.setAmount(e.getAmount() + DamageSourceHelper.getMainWeaponDamage(attacker, e.getEntity()));
    }
}
