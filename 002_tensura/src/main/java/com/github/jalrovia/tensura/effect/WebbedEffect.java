/*
 * Freezes an affected entity's facing and cuts three attributes. When the effect is added, the
 * server stores the entity's current X and Y rotations in the effects capability and syncs it. On
 * each later tick, lockRotation writes those stored angles back onto the entity. Fire ends the
 * effect and also clears SILENCE.
 */
package com.github.jalrovia.tensura.effect;

import com.github.jalrovia.tensura.capability.effects.ITensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.effect.template.TensuraMobEffect;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;

public class WebbedEffect extends TensuraMobEffect {
    protected static final String WEBBED_SPEED_UUID = "a3240ed4-d842-11ed-afa1-0242ac120002";
    protected static final String WEBBED_ATTACK_REACH_UUID = "a324128a-d842-11ed-afa1-0242ac120002";

    public WebbedEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        // MULTIPLY_TOTAL with -0.99 scales the final value by 0.01, so 0.1 becomes 0.001. The two
        // calls below use the same operation to halve attack range and to scale the third
        // attribute by 0.2.
        this.m_19472_(Attributes.f_22279_, WEBBED_SPEED_UUID, -0.99F, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(ForgeMod.ATTACK_RANGE.get(), WEBBED_ATTACK_REACH_UUID, -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22277_, WEBBED_ATTACK_REACH_UUID, -0.8F, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        // Angles are captured and synced only when m_5776_ on the entity's level is false. Without
        // this capture, lockRotation would keep restoring whatever angles were stored before.
        if (!pLivingEntity.m_9236_().m_5776_()) {
            TensuraEffectsCapability.getFrom(pLivingEntity).ifPresent((capability) -> {
                ITensuraEffectsCapability cap = (ITensuraEffectsCapability)capability;
                cap.setLockedXRot(pLivingEntity.m_146909_());
                cap.setLockedYRot(pLivingEntity.m_146908_());
                TensuraEffectsCapability.sync(pLivingEntity);
            });
        }

        super.m_6385_(pLivingEntity, pAttributeMap, pAmplifier);
    }

    public void m_6742_(LivingEntity entity, int pAmplifier) {
        lockRotation(entity);
        // When m_6060_ reports true, the web ends: SILENCE is removed first if present, then this
        // effect.
        if (entity.m_6060_()) {
            if (entity.m_21023_(TensuraMobEffects.SILENCE.get())) {
                entity.m_21195_(TensuraMobEffects.SILENCE.get());
            }

            entity.m_21195_(this);
        }

    }

    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Unlike the interval checks of the other effects here, any positive duration passes, and
        // zero or below fails.
        return pDuration > 0;
    }

    public List<ItemStack> getCurativeItems() {
        // An empty list means no item stack is listed as curing this effect.
        return Collections.emptyList();
    }

    public static void lockRotation(LivingEntity entity) {
        TensuraEffectsCapability.getFrom(entity).ifPresent((capability) -> {
            ITensuraEffectsCapability cap = (ITensuraEffectsCapability)capability;
            entity.m_146926_(cap.getLockedXRot());
            entity.m_146922_(cap.getLockedYRot());
            // After both angles are restored, the Y value also goes through m_5616_, m_5618_ and
            // three f_ fields, and the X value into f_19860_, so every stored angle matches the
            // locked one.
            entity.m_5616_(entity.m_146908_());
            entity.m_5618_(entity.m_146908_());
            entity.f_19860_ = entity.m_146909_();
            entity.f_19859_ = entity.m_146908_();
            entity.f_20886_ = entity.m_146908_();
            entity.f_20884_ = entity.m_146908_();
        });
    }
}
