/*
 * Supplies GeckoLib with the Sylphide geometry, texture and animation files, and turns the head
 * bone toward where the entity looks. The texture comes from SylphideRenderer.getSylphideTexture,
 * so model and renderer choose the same file.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.SylphideEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class SylphideModel extends AnimatedGeoModel<SylphideEntity> {
    @Override
    public ResourceLocation getModelResource(SylphideEntity object) {
        return new ResourceLocation("tensura", "geo/sylphide.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SylphideEntity instance) {
        // Delegating keeps the name-based texture choice identical to what the renderer reports.
        return SylphideRenderer.getSylphideTexture(instance);
    }

    @Override
    public ResourceLocation getAnimationResource(SylphideEntity sylphide) {
        return new ResourceLocation("tensura", "animations/sylphide.animation.json");
    }

    @Override
    public void setCustomAnimations(SylphideEntity sylphide, int instanceId, AnimationEvent customPredicate) {
        super.setCustomAnimations(sylphide, instanceId, customPredicate);
        // Head tracking only applies while shouldStand() is true; otherwise only the base
        // animations run.
        if (!sylphide.shouldStand()) {
            return;
        }
        // Takes the first EntityModelData in the event; if the list were empty, get(0) would
        // throw.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        IBone head = getAnimationProcessor().getBone("Head");
        if (head != null) {
            // Converts degrees to radians: a headPitch of 90 gives about 1.5708. A missing "Head"
            // bone is skipped.
            head.setRotationX(extraData.headPitch * 3.1415927F / 180.0F);
            head.setRotationY(extraData.netHeadYaw * 3.1415927F / 180.0F);
        }
    }
}
