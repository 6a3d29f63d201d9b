/*
 * Once the amplifier reaches 3, applies damage equal to the entity's m_21223_ value on every tick
 * the effect allows, crediting the recorded player source when there is one; below that it only
 * carries the constructor's -25% MULTIPLY_TOTAL modifier on f_22279_.
 */
package com.github.jalrovia.tensura.effect;

import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.effect.template.TensuraMobEffect;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PetrificationEffect extends TensuraMobEffect {
    protected static final String PETRIFICATION = "046fedcd-f652-4e11-a50f-f6864eae0fb3";

    public PetrificationEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        this.m_19472_(Attributes.f_22279_, PETRIFICATION, -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }


    public void m_6742_(LivingEntity entity, int pAmplifier) {
        if (SkillUtils.isSkillToggled(entity, ResistanceSkills.ABNORMAL_CONDITION_RESISTANCE.get())) {
            pAmplifier = pAmplifier - 2;
            // With resistance the level drops by 2 and must still be at least 3, so a stored level
            // needs 5; stored 4 becomes 2 and does nothing.
            if (pAmplifier < 3) return;
        }
        float damage = entity.m_21223_();
        @Nullable Player source = TensuraEffectsCapability.getEffectSource(entity, this);
        if (source == null) entity.m_6469_(TensuraDamageSources.PETRIFICATION, damage);
        else entity.m_6469_(TensuraDamageSources.petrification(source), damage);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier){
        // Ignores pDuration: levels 3 and up tick on every call, lower levels never do.
        return pAmplifier >= 3;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }
}
