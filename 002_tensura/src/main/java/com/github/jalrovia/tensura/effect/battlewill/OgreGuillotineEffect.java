/*
 * Boosts two attributes under one GUILLOTINE UUID: f_22281_ by half of its final value, and attack
 * range by half of its base value.
 */
package com.github.jalrovia.tensura.effect.battlewill;

import com.github.jalrovia.tensura.effect.template.SkillMobEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

public class OgreGuillotineEffect extends SkillMobEffect {
    protected static final String GUILLOTINE = "35c92512-99db-11ee-b9d1-0242ac120002";

    public OgreGuillotineEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        this.m_19472_(Attributes.f_22281_, GUILLOTINE, 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // MULTIPLY_BASE adds half the base, so a base of 3 gains 1.5 before total multipliers
        // apply.
        this.m_19472_(ForgeMod.ATTACK_RANGE.get(), GUILLOTINE, 0.5D, AttributeModifier.Operation.MULTIPLY_BASE);

    }
}
