package com.github.jalrovia.tensura.effect;

import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.effect.template.TensuraMobEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;

/**
 * Keeps an insane player in a nightmare: the capability's nightmare value holds the effect level
 * plus one while the effect lasts, so clients see it through the sync. Removing the effect, or the
 * client's InsanityActionPacket reset, brings it back to 0.
 */
public class InsanityEffect extends TensuraMobEffect {
    public InsanityEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity entity, int pAmplifier) {
        // Non-players are ignored, and so is any level that fails the second check.
        if (!(entity instanceof Player player) || player.m_9236_().m_5776_()) return;
        TensuraEffectsCapability.getFrom(player).ifPresent(capability -> {
            // Returning when the value already matches keeps a sync from going out every second
            // while the level stays the same. Level 0 stores 1, so even the weakest insanity
            // counts as a nightmare.
            if (capability.getInsanityNightmare() == pAmplifier + 1) return;
            capability.setInsanityNightmare(pAmplifier + 1);
            TensuraEffectsCapability.sync(player);
        });
    }

    /**
     * Checked once a second.
     */
    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // This goes by the remaining duration, so the first run can come up to 19 ticks after the
        // effect is added.
        return pDuration % 20 == 0;
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap pAttributeMap, int pAmplifier) {
        // Super runs first, so the synced-effect id is removed as for every TensuraMobEffect.
        super.m_6386_(entity, pAttributeMap, pAmplifier);
        if (entity.m_9236_().m_5776_()) return;
        TensuraEffectsCapability.getFrom(entity).ifPresent(capability -> {
            // This resets and syncs for any living entity, not only players, and even when the
            // value is already 0.
            capability.setInsanityNightmare(0);
            TensuraEffectsCapability.sync(entity);
        });
    }

    /**
     * Read on the client, from the synced capability. Players without the capability never have
     * one.
     */
    public static boolean havingNightmare(Player player) {
        return TensuraEffectsCapability.getFrom(player).map(capability -> capability.getInsanityNightmare() > 0).orElse(false);
    }
}
