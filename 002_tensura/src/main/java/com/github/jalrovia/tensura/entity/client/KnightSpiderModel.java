/*
 * Gives GeckoLib the knight spider's geometry and animation files. The texture comes from
 * KnightSpiderRenderer, so the model and renderer pick the same texture. After each animation
 * pass, the Saddle bone is shown only when the spider is saddled, and the Head bone is turned
 * toward where the spider looks.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.KnightSpiderEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class KnightSpiderModel extends AnimatedGeoModel<KnightSpiderEntity> {

    @Override
    public ResourceLocation getModelResource(KnightSpiderEntity object) {
        return new ResourceLocation("tensura", "geo/knight_spider.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(KnightSpiderEntity instance) {
        // Delegates to the renderer's static helper, so the display setting applies here too.
        return KnightSpiderRenderer.getSpiderTexture(instance);
    }

    @Override
    public ResourceLocation getAnimationResource(KnightSpiderEntity moth) {
        return new ResourceLocation("tensura", "animations/knight_spider.animation.json");
    }

    @Override
    public void setCustomAnimations(KnightSpiderEntity spider, int instanceId, AnimationEvent customPredicate) {
        super.setCustomAnimations(spider, instanceId, customPredicate);
        IBone saddle = this.getAnimationProcessor().getBone("Saddle");
        // setHidden is called only when the bone is out of step: hidden while saddled, or shown
        // while unsaddled.
        if (spider.isSaddled() == saddle.isHidden()) {
            saddle.setHidden(!spider.isSaddled());
        }
        // Expects at least one EntityModelData entry in the event; the first is used.
        EntityModelData extraData = customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        IBone head = this.getAnimationProcessor().getBone("Head");
        if (head != null) {
            // 0.017453292 equals 3.1415927 / 180, turning degrees into radians; 45 degrees gives
            // about 0.785.
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }

    }
}
