package com.github.jalrovia.tensura.effect.template;

import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

/**
 * The mod's plain effect. While it is on an entity, its id sits in the entity's synced effects,
 * which is what clients read through TensuraEffectsCapability.hasSyncedEffect to draw the layers
 * of an effect they do not tick themselves.
 */
public class TensuraMobEffect extends MobEffect {
    public TensuraMobEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    /**
     * Runs when the effect is added or its level changes. Subclasses that override this and skip
     * super also skip the sync.
     */
    @Override
    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6385_(pLivingEntity, pAttributeMap, pAmplifier);
        // An effect missing from the registry has no id to send.
        ResourceLocation id = Registry.f_122823_.m_7981_(this);
        // Nothing is recorded unless the id exists and the level check passes. An entity without
        // the capability is skipped.
        if (id != null && !pLivingEntity.m_9236_().m_5776_())
            TensuraEffectsCapability.getFrom(pLivingEntity).ifPresent(capability -> capability.addSyncedEffect(id, pLivingEntity));
    }

    /**
     * This mirrors the add, with the same id lookup and level check, so an id is removed under the
     * same conditions it was added.
     */
    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6386_(pLivingEntity, pAttributeMap, pAmplifier);
        ResourceLocation id = Registry.f_122823_.m_7981_(this);
        if (id != null && !pLivingEntity.m_9236_().m_5776_())
            TensuraEffectsCapability.getFrom(pLivingEntity).ifPresent(capability -> capability.removeSyncedEffect(id, pLivingEntity));
    }
}
