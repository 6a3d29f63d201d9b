package com.github.jalrovia.manascore.api.attribute;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Sets attribute modifiers that are saved with the entity.
 */
public class AttributeModifierHelper {
    /**
     * Replaces the modifier with the same id, so setting it again does not stack. An entity
     * without the attribute is left alone.
     */
    public static void setModifier(LivingEntity entity, Attribute attribute, AttributeModifier modifier) {
        // An entity without this attribute gives null here and is left unchanged.
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance == null) return;
        // The modifier with this id is taken off before the new one goes on, so setting it again
        // replaces it instead of stacking a second copy.
        instance.m_22120_(modifier.m_22209_());
        instance.m_22125_(modifier);
    }
}
