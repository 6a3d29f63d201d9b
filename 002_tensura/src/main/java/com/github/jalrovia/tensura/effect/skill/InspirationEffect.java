/*
 * Defines a skill effect whose constructor registers ten attribute entries under one shared id:
 * nine with 0.3 under MULTIPLY_BASE and one with 30.0 under ADDITION. The class has no tick logic
 * of its own, since m_6584_ returns false whatever the duration and amplifier, so its whole result
 * comes from the registered entries.
 */
package com.github.jalrovia.tensura.effect.skill;

import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.tensura.effect.template.SkillMobEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

public class InspirationEffect extends SkillMobEffect {
    /**
     * Holds the same id text that every constructor call below passes as a literal.
     */
    protected static final String INSPIRATION = "29df7ebb-4adc-44eb-bcb5-b0659ee26712";

    public InspirationEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        // MULTIPLY_BASE with 0.3 adds 30% of the attribute's base value, so a base of 10 gains 3.
        // All nine scaled entries share this amount and the one id.
        this.m_19472_(Attributes.f_22281_, "29df7ebb-4adc-44eb-bcb5-b0659ee26712", 0.3D, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_(Attributes.f_22283_, "29df7ebb-4adc-44eb-bcb5-b0659ee26712", 0.3D, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_(Attributes.f_22282_, "29df7ebb-4adc-44eb-bcb5-b0659ee26712", 0.3D, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_(Attributes.f_22288_, "29df7ebb-4adc-44eb-bcb5-b0659ee26712", 0.3D, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_(Attributes.f_22278_, "29df7ebb-4adc-44eb-bcb5-b0659ee26712", 0.3D, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_(Attributes.f_22276_, "29df7ebb-4adc-44eb-bcb5-b0659ee26712", 0.3D, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_(Attributes.f_22279_, "29df7ebb-4adc-44eb-bcb5-b0659ee26712", 0.3D, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_((Attribute) ForgeMod.SWIM_SPEED.get(), "29df7ebb-4adc-44eb-bcb5-b0659ee26712", 0.3D, AttributeModifier.Operation.MULTIPLY_BASE);
        this.m_19472_((Attribute) ManasCoreAttributes.JUMP_POWER.get(), "29df7ebb-4adc-44eb-bcb5-b0659ee26712", 0.3D, AttributeModifier.Operation.MULTIPLY_BASE);
        // The CRIT_CHANCE entry differs: it uses ADDITION, so 30.0 is added as a flat amount
        // rather than scaled from the base.
        this.m_19472_((Attribute) ManasCoreAttributes.CRIT_CHANCE.get(), "29df7ebb-4adc-44eb-bcb5-b0659ee26712", 30.0D, AttributeModifier.Operation.ADDITION);
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }
}
