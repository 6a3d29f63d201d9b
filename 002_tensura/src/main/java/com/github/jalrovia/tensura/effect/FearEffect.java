package com.github.jalrovia.tensura.effect;

import com.github.jalrovia.tensura.effect.template.TensuraMobEffect;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

/**
 * Mobs with fear 4 or more run from its source (AvoidFearedEntityGoal); a frightened player
 * trembles instead, on the client.
 */
public class FearEffect extends TensuraMobEffect {
    public FearEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    /**
     * Called once per client player tick. The view shakes by up to one degree per fear level,
     * never more than maxShake degrees, so fear 2 turns it by at most 3 degrees each way.
     */
    public static void onClientTick(Player player, int maxShake) {
        // Nothing happens while the player has no fear, so this is cheap to call every tick.
        MobEffectInstance fear = player.m_21124_(TensuraMobEffects.FEAR.get());
        if (fear == null) return;
        // Level 0 already shakes by 1 degree, and the cap wins above it: with maxShake 3, level 5
        // still shakes by 3. A maxShake of 0 stops the shake.
        float shake = Math.min(fear.m_19564_() + 1, maxShake);
        float yaw = (player.m_217043_().m_188501_() - 0.5F) * 2.0F * shake;
        float pitch = (player.m_217043_().m_188501_() - 0.5F) * 2.0F * shake;
        player.m_146922_(player.m_146908_() + yaw);
        // Only pitch is clamped to -90..90, so repeated shakes cannot tip the view past straight
        // up or down. Yaw may drift freely.
        player.m_146926_(Math.max(-90.0F, Math.min(90.0F, player.m_146909_() + pitch)));
    }
}
