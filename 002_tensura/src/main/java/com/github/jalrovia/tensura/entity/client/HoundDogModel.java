/*
 * Supplies the GeckoLib geometry, texture and animation files for the hound dog and adds head look
 * on top of the animations. A snake-controlled dog gets its own texture and keeps its animated
 * head pose. Any other dog takes its texture from the variant map and has its "Head" bone turned
 * to follow pitch and yaw.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HoundDogEntity;
import com.github.jalrovia.tensura.entity.variant.HoundDogVariant;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class HoundDogModel extends AnimatedGeoModel<HoundDogEntity> {
    @Override
    public ResourceLocation getModelResource(HoundDogEntity object) {
        return new ResourceLocation("tensura", "geo/hound_dog.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HoundDogEntity instance) {
        // This choice repeats HoundDogRenderer.getTextureLocation, so the two must be changed
        // together.
        if (instance.isSnakeControlled()) {
            return new ResourceLocation("tensura", "textures/entity/hound_dog/hound_dog_snake_controlled.png");
        } else {
            return HoundDogVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
        }
    }

    @Override
    public ResourceLocation getAnimationResource(HoundDogEntity moth) {
        return new ResourceLocation("tensura", "animations/hound_dog.animation.json");
    }

    @Override
    public void setCustomAnimations(HoundDogEntity dog, int instanceId, AnimationEvent customPredicate) {
        // super runs first, so the rotations set below are applied after it. The early return
        // leaves the head untouched for a snake-controlled dog.
        super.setCustomAnimations(dog, instanceId, customPredicate);
        if (dog.isSnakeControlled()) return;

        // get(0) expects at least one EntityModelData entry. Degrees become radians via π/180, so
        // a pitch of 45 gives about 0.785. A missing "Head" bone is skipped by the null check.
        EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        IBone head = this.getAnimationProcessor().getBone("Head");
        if (head != null) {
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }
    }
}
