/*
 * Supplies GeckoLib with the leech lizard geometry and animation and picks the texture by variant.
 * After each animation pass, the Chest bone is shown only when the lizard is chested, and the Face
 * bone turns with the look angles.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.LeechLizardEntity;
import com.github.jalrovia.tensura.entity.variant.LeechLizardVariant;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class LeechLizardModel extends AnimatedGeoModel<LeechLizardEntity> {

    @Override
    public ResourceLocation getModelResource(LeechLizardEntity object) {
        return new ResourceLocation("tensura", "geo/leech_lizard.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LeechLizardEntity instance) {
        return LeechLizardVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(LeechLizardEntity moth) {
        return new ResourceLocation("tensura", "animations/leech_lizard.animation.json");
    }

    @Override
    public void setCustomAnimations(LeechLizardEntity lizard, int instanceId, AnimationEvent customPredicate) {
        super.setCustomAnimations(lizard, instanceId, customPredicate);
        IBone chest = this.getAnimationProcessor().getBone("Chest");
        // setHidden runs only on a mismatch: the bone is hidden while the lizard is chested, or
        // shown while it is not.
        if (lizard.isChested() == chest.isHidden()) {
            chest.setHidden(!lizard.isChested());
        }

        // Expects at least one EntityModelData entry; the first one is used.
        EntityModelData extraData = customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        IBone head = this.getAnimationProcessor().getBone("Face");
        if (head != null) {
            head.setRotationX(extraData.headPitch * 0.017453292F);
            // Yaw drives the Face bone's Z rotation rather than Y, with its sign flipped: a net
            // yaw of 30 degrees gives about -0.524 radians, while pitch keeps its sign on X.
            head.setRotationZ(extraData.netHeadYaw * -0.017453292F);
        }

    }
}
