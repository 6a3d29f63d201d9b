/*
 * Gives GeckoLib the barghest's geometry, texture and animation files. After the stock animations
 * run, setCustomAnimations turns the head bone toward the entity's look direction.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.BarghestEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class BarghestModel extends AnimatedGeoModel<BarghestEntity> {

    @Override
    public ResourceLocation getModelResource(BarghestEntity object) {
        return new ResourceLocation("tensura", "geo/barghest.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BarghestEntity instance) {
        if (instance.m_6162_()) return new ResourceLocation("tensura", "textures/entity/barghest/barghest_baby.png");
        return new ResourceLocation("tensura", "textures/entity/barghest/barghest.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BarghestEntity moth) {
        return new ResourceLocation("tensura", "animations/barghest.animation.json");
    }

    @Override
    public void setCustomAnimations(BarghestEntity dog, int instanceId, AnimationEvent customPredicate) {
        // The base animations run first so that the head rotation set below replaces theirs for
        // this frame.
        super.setCustomAnimations(dog, instanceId, customPredicate);
        // Head tracking is skipped while getMiscAnimation is nonzero or m_5803_ is true, which
        // leaves the head under the animation's control.
        if (dog.getMiscAnimation() != 0) return;
        if (dog.m_5803_()) return;
        // Takes the first EntityModelData entry; get(0) throws if the event carries none.
        EntityModelData extraData = (EntityModelData)(customPredicate.getExtraDataOfType(EntityModelData.class).get(0));
        IBone head = this.getAnimationProcessor().getBone("head");
        if (head != null) {
            // When m_21825_ is true, 15 degrees is subtracted from the pitch. Degrees become
            // radians by multiplying by 0.017453292 (pi/180): a head pitch of 30 with m_21825_
            // true becomes 15, which is about 0.262 radians.
            float pitch = dog.m_21825_() ? extraData.headPitch - 15.0F : extraData.headPitch;
            head.setRotationX(pitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }
    }
}
