/*
 * Registers fixed attribute penalties in the constructor and, at amplifier 1 or higher,
 * periodically calls m_6858_(false) on entities for which m_20142_ is true; abnormal condition
 * resistance lowers the effective amplifier by 2.
 */
package com.github.jalrovia.tensura.effect;

import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.effect.template.TensuraMobEffect;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ParalysisEffect extends TensuraMobEffect {
    protected static final String PARALYSIS_SPEED_UUID = "d920688a-d774-11ed-afa1-0242ac120002";
    protected static final String PARALYSIS_ATTACK_SPEED_UUID = "d9206bc8-d774-11ed-afa1-0242ac120002";

    public ParalysisEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        this.m_19472_(Attributes.f_22279_, PARALYSIS_SPEED_UUID, -0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22283_, PARALYSIS_ATTACK_SPEED_UUID, -0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // The mining-speed modifier is registered with the same id string as the attack-speed one.
        this.m_19472_(ManasCoreAttributes.MINING_SPEED_MULTIPLIER.get(), PARALYSIS_ATTACK_SPEED_UUID, -0.3F, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void m_6742_(LivingEntity entity, int pAmplifier) {
        if (SkillUtils.isSkillToggled(entity, ResistanceSkills.ABNORMAL_CONDITION_RESISTANCE.get())) {
            pAmplifier = pAmplifier - 2;
            if (pAmplifier < 0) return;
        }
        // With resistance, stored levels 1 and 2 fall below 1 here, so only stored level 3 and
        // above act.
        if (entity.m_20142_() && pAmplifier >= 1) entity.m_6858_(false);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier){
        // Amplifier 0 never ticks; higher levels tick when pDuration is a multiple of 20.
        return pDuration % 20 == 0 && pAmplifier >= 1;
    }
}
