/*
 * Supplies GeckoLib with the black spider's geometry and animation files and takes its texture
 * from BlackSpiderRenderer.getSpiderTexture, so model and renderer pick the same one. After the
 * base animations run, setCustomAnimations adjusts two bones each frame: the Saddle bone's
 * visibility and the Head bone's rotation.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.BlackSpiderEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class BlackSpiderModel extends AnimatedGeoModel<BlackSpiderEntity> {
    public ResourceLocation getModelResource(BlackSpiderEntity object) {
        return new ResourceLocation("tensura", "geo/black_spider.geo.json");
    }

    public ResourceLocation getTextureResource(BlackSpiderEntity instance) {
        return BlackSpiderRenderer.getSpiderTexture(instance);
    }

    public ResourceLocation getAnimationResource(BlackSpiderEntity entity) {
        return new ResourceLocation("tensura", "animations/black_spider.animation.json");
    }

    public void setCustomAnimations(BlackSpiderEntity spider, int instanceId, AnimationEvent customPredicate) {
        super.setCustomAnimations(spider, instanceId, customPredicate);
        IBone saddle = this.getAnimationProcessor().getBone("Saddle");
        // Writes only when the two are out of sync: a saddled spider with a hidden bone, or an
        // unsaddled one with a shown bone, gets flipped; otherwise the bone is left as it is.
        if (spider.isSaddled() == saddle.isHidden()) {
            saddle.setHidden(!spider.isSaddled());
        }

        // Takes the first EntityModelData entry, so the event must carry at least one.
        EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        IBone head = this.getAnimationProcessor().getBone("Head");
        if (head != null) {
            // 0.017453292 is pi / 180, turning degrees into radians; a 90 degree pitch becomes
            // about 1.571.
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }

    }
}
