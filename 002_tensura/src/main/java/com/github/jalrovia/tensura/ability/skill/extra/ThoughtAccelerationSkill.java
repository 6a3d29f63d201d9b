package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Extra skill whose shared attack speed logic is used through onToggle.
 */
public class ThoughtAccelerationSkill extends Skill {
    public ThoughtAccelerationSkill() {
        super(SkillType.EXTRA);
    }

    /**
     * The acceleration other skills lend while toggled on: faster attacks, +1 attack speed or +2
     * once the lending skill is mastered, under the caller's own id so switching off removes
     * exactly that modifier.
     */
    public static void onToggle(ManasSkillInstance instance, LivingEntity entity, UUID uuid, boolean on) {
        AttributeInstance attribute = entity.m_21051_(Attributes.f_22283_);
        // An entity without attack speed is left unchanged.
        if (attribute == null) return;
        // Removing first stops repeated calls from stacking, and re-adding one id would throw.
        if (attribute.m_22111_(uuid) != null) attribute.m_22127_(uuid);
        if (!on) return;
        // Rebuilt on each switch on, so the bonus follows current mastery: 1.0 unmastered, 2.0
        // mastered.
        attribute.m_22125_(new AttributeModifier(uuid, "Thought Acceleration", instance.isMastered(entity) ? 2.0 : 1.0, AttributeModifier.Operation.ADDITION));
    }
}
