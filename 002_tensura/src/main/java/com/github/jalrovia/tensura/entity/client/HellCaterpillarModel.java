/*
 * Tells GeckoLib where the hell caterpillar's geometry, texture and animation files are. After
 * each animation pass it also turns the Head bone toward where the entity is looking. The base
 * animations run first, and then the head's pitch and yaw are overwritten from the entity model
 * data.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HellCaterpillarEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class HellCaterpillarModel extends AnimatedGeoModel<HellCaterpillarEntity> {
    @Override
    public ResourceLocation getModelResource(HellCaterpillarEntity object) {
        return new ResourceLocation("tensura", "geo/hell_caterpillar.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HellCaterpillarEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/hell_moth_line/hell_caterpillar.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HellCaterpillarEntity animatable) {
        return new ResourceLocation("tensura", "animations/hell_caterpillar.animation.json");
    }

    @Override
    public void setCustomAnimations(HellCaterpillarEntity caterpillar, int instanceId, AnimationEvent customPredicate) {
        super.setCustomAnimations(caterpillar, instanceId, customPredicate);
        // Assumes the event carries an EntityModelData as the first entry of that type; an empty
        // list would throw at get(0).
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        IBone head = this.getAnimationProcessor().getBone("Head");
        // A geometry file with no bone named Head skips the rotation.
        if (head != null) {
            // 0.017453292 is pi/180, which turns degrees into radians, so a 90 degree pitch
            // becomes about 1.571.
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }
    }
}
