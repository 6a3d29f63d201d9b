package com.github.jalrovia.tensura.effect.template;

import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import net.minecraft.world.entity.LivingEntity;

/**
 * Each check asks only whether the one effect is present, so its level and duration never matter.
 */
public class MobEffectHelper {
    /**
     * A concealed presence hides the bearer completely, the same rule SkillClientUtils uses to
     * give a concealed target no glow.
     */
    public static boolean hasTrueInvisibility(LivingEntity entity) {
        return entity.m_21023_(TensuraMobEffects.PRESENCE_CONCEALMENT.get());
    }

    /**
     * Spatial Blockade stops every kind of teleport, which is why the refusal message callers
     * show is "tensura.skill.spatial_blockade".
     */
    public static boolean noTeleportation(LivingEntity entity) {
        return entity.m_21023_(TensuraMobEffects.SPATIAL_BLOCKADE.get());
    }
}
