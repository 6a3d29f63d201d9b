/*
 * Gives GeckoLib the bulldeer geometry and animation files and a texture chosen by m_6162_().
 * After the base animations, it turns the Head bone to the entity's headPitch and netHeadYaw, but
 * only while getMiscAnimation() is 0.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.BulldeerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class BulldeerModel extends AnimatedGeoModel<BulldeerEntity> {
    @Override
    public ResourceLocation getModelResource(BulldeerEntity object) {
        return new ResourceLocation("tensura", "geo/bulldeer.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BulldeerEntity object) {
        // Same two-way choice as BulldeerRenderer.getTextureLocation; changing one without the
        // other would let model and renderer disagree.
        if (object.m_6162_()) return new ResourceLocation("tensura", "textures/entity/bulldeer/bulldeer_baby.png");
        return new ResourceLocation("tensura", "textures/entity/bulldeer/bulldeer.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BulldeerEntity entity) {
        return new ResourceLocation("tensura", "animations/bulldeer.animation.json");
    }

    @Override
    public void setCustomAnimations(BulldeerEntity entity, int instanceId, AnimationEvent customPredicate) {
        super.setCustomAnimations(entity, instanceId, customPredicate);

        // Any non-zero value returns here, leaving the Head bone with whatever rotation the
        // superclass call produced.
        if (entity.getMiscAnimation() != 0) return;

        // Reads only the first entry, so the event must carry at least one EntityModelData.
        EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        IBone head = this.getAnimationProcessor().getBone("Head");
        if (head != null) {
            // 0.017453292 is pi / 180; a 45 degree yaw becomes about 0.785 radians.
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }
    }
}
