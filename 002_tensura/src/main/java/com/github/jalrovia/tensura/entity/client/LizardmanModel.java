/*
 * Supplies GeckoLib with the lizardman geometry and animation and picks the texture by variant.
 * After each animation pass, the wings bone is shown only for a dragonewt, and the head bone turns
 * to follow the entity's look angles.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.LizardmanEntity;
import com.github.jalrovia.tensura.entity.variant.LizardmanVariant;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class LizardmanModel extends AnimatedGeoModel<LizardmanEntity> {

    @Override
    public ResourceLocation getModelResource(LizardmanEntity object) {
        return new ResourceLocation("tensura", "geo/lizardman.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LizardmanEntity instance) {
        return LizardmanVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(LizardmanEntity bear) {
        return new ResourceLocation("tensura", "animations/lizardman.animation.json");
    }

    @Override
    public void setCustomAnimations(LizardmanEntity lizardman, int instanceId, AnimationEvent customPredicate) {
        super.setCustomAnimations(lizardman, instanceId, customPredicate);
        // The bone names here, wings and head, are lowercase, unlike those in the other models;
        // getBone matches them by exact name.
        IBone wings = this.getAnimationProcessor().getBone("wings");
        // setHidden runs only on a mismatch: wings hidden on a dragonewt, or shown on any other
        // lizardman.
        if (lizardman.isDragonewt() == wings.isHidden()) {
            wings.setHidden(!lizardman.isDragonewt());
        }

        // Expects at least one EntityModelData entry; the first one is used.
        EntityModelData extraData = customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        IBone head = this.getAnimationProcessor().getBone("head");
        if (head != null) {
            // Degrees become radians: a head pitch of 60 times 3.1415927 / 180 gives about 1.047.
            head.setRotationX(extraData.headPitch * 3.1415927F / 180.0F);
            head.setRotationY(extraData.netHeadYaw * 3.1415927F / 180.0F);
        }

    }
}
