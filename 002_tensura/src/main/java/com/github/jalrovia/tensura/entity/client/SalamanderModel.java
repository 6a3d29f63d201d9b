/*
 * Supplies fixed GeckoLib geometry, texture and animation files for the salamander, and after the
 * normal animation pass tilts the Head bone to the entity's head pitch on each call.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.SalamanderEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class SalamanderModel extends AnimatedGeoModel<SalamanderEntity> {

    @Override
    public ResourceLocation getModelResource(SalamanderEntity object) {
        return new ResourceLocation("tensura", "geo/salamander.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SalamanderEntity instance) {
        // Same path as SalamanderRenderer.getTextureLocation, so the two must change together.
        return new ResourceLocation("tensura", "textures/entity/salamander/salamander.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SalamanderEntity bear) {
        return new ResourceLocation("tensura", "animations/salamander.animation.json");
    }

    @Override
    public void setCustomAnimations(SalamanderEntity lizardman, int instanceId, AnimationEvent customPredicate) {
        super.setCustomAnimations(lizardman, instanceId, customPredicate);

        EntityModelData extraData = customPredicate.getExtraDataOfType(EntityModelData.class).get(0);

        // The bone name is Head with a capital H, unlike head in OrcModel; only pitch is applied,
        // so the head does not follow yaw.
        IBone head = this.getAnimationProcessor().getBone("Head");
        if (head != null) {
            // headPitch is in degrees, e.g. 45 becomes 45 × π/180 ≈ 0.785 radians.
            head.setRotationX(extraData.headPitch * ((float) Math.PI / 180F));
        }

    }
}
