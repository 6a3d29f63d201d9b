/*
 * Grants additive bonuses of 10 and 0.4 to two attributes, clears CHILL every 20 ticks, and halves
 * large hits from sources that DamageSourceHelper counts as natural effects.
 */
package com.github.jalrovia.tensura.effect.battlewill;

import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.effect.template.DamageAction;
import com.github.jalrovia.tensura.effect.template.SkillMobEffect;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class DiamondPathEffect extends SkillMobEffect implements DamageAction {
    protected static final String ARMOR = "21d90e40-99c8-11ee-b9d1-0242ac120002";
    protected static final String KNOCK = "21d913d6-99c8-11ee-b9d1-0242ac120002";

    public DiamondPathEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        this.m_19472_(Attributes.f_22284_, ARMOR, 10, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22278_, KNOCK, 0.4, AttributeModifier.Operation.ADDITION);
    }

    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity.m_21023_(TensuraMobEffects.CHILL.get())) pLivingEntity.m_21195_(TensuraMobEffects.CHILL.get());
    }

    public boolean m_6584_(int duration, int amplifier) {
        // Passes at durations 40, 20 and 0 but not at 39, so CHILL is cleared at most once per
        // 20-tick step.
        return duration % 20 == 0;
    }

    @Override
    public void onBeingDamaged(LivingHurtEvent e) {
        if (!DamageSourceHelper.isNaturalEffects(e.getSource())) return;
        // The reduction is skipped when the source entity is a LivingEntity for which
        // SkillUtils.reducingResistances is true.
        if (e.getSource().m_7639_() instanceof LivingEntity entity && SkillUtils.reducingResistances(entity)) return;
        // Only hits above half of m_21223_ are halved: at 20, a hit of 15 becomes 7.5, while a hit
        // of 10 stays 10.
        if (e.getAmount() > e.getEntity().m_21223_() / 2) e.setAmount(e.getAmount() / 2);
    }

    @Override
    public double m_7048_(int pAmplifier, AttributeModifier pModifier) {
        // The KNOCK modifier keeps its raw 0.4 at every amplifier; other modifiers, such as ARMOR,
        // go through the parent's amplifier handling.
        if (pModifier.m_22209_().equals(UUID.fromString(KNOCK))) return pModifier.m_22218_();
        return super.m_7048_(pAmplifier, pModifier);
    }
}
