/*
 * Supplies GeckoLib with the landfish geometry and animation and takes the texture from the
 * entity's variant. After each animation pass it sets the costume bones, then the head rotation. A
 * landfish whose m_7770_ value reads Fernwick or Fern, ignoring case, shows a hat and a suit
 * covering body, tail, arms and legs; every other landfish has those seven bones hidden. The head
 * then follows the entity's pitch and yaw.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.LandfishEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class LandfishModel extends AnimatedGeoModel<LandfishEntity> {

    @Override
    public ResourceLocation getModelResource(LandfishEntity object) {
        return new ResourceLocation("tensura", "geo/landfish.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LandfishEntity instance) {
        // The variant supplies its own texture location, so no lookup table is needed here.
        return instance.getVariant().getTextureLocation();
    }

    @Override
    public ResourceLocation getAnimationResource(LandfishEntity moth) {
        return new ResourceLocation("tensura", "animations/landfish.animation.json");
    }

    @Override
    public void setCustomAnimations(LandfishEntity fish, int instanceId, AnimationEvent customPredicate) {
        super.setCustomAnimations(fish, instanceId, customPredicate);

        // Runs on every pass, so a change to m_7770_ shows or hides the costume on the next
        // animation update without storing any state.
        this.suitHandling(fish);

        // Expects at least one EntityModelData entry; the first one is used.
        EntityModelData extraData = customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        IBone head = this.getAnimationProcessor().getBone("Head");
        if (head != null) {
            // Degrees become radians through 0.017453292, which is 3.1415927 / 180; a yaw of 30
            // degrees gives about 0.524.
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }

    }

    private void suitHandling(LandfishEntity fish) {
        // m_7770_ is checked for null first. Its getString() must then equal "Fernwick" or "Fern"
        // ignoring case, so "FERN" matches but "Fernie" and "Fern " do not.
        boolean hasSuit = fish.m_7770_() != null && (fish.m_7770_().getString().equalsIgnoreCase("Fernwick") || fish.m_7770_().getString().equalsIgnoreCase("Fern"));
        IBone hat = this.getAnimationProcessor().getBone("Hat");
        // Each bone is toggled only when its state disagrees with hasSuit; the same check repeats
        // for all seven costume bones.
        if (hasSuit == hat.isHidden()) {
            hat.setHidden(!hasSuit);
        }

        IBone suit = this.getAnimationProcessor().getBone("Suit");
        if (hasSuit == suit.isHidden()) {
            suit.setHidden(!hasSuit);
        }
        IBone suitTail = this.getAnimationProcessor().getBone("SuitTail");
        if (hasSuit == suitTail.isHidden()) {
            suitTail.setHidden(!hasSuit);
        }

        IBone suitRightArm = this.getAnimationProcessor().getBone("SuitRightArm");
        if (hasSuit == suitRightArm.isHidden()) {
            suitRightArm.setHidden(!hasSuit);
        }
        IBone suitLeftArm = this.getAnimationProcessor().getBone("SuitLeftArm");
        if (hasSuit == suitLeftArm.isHidden()) {
            suitLeftArm.setHidden(!hasSuit);
        }

        IBone suitRightLeg = this.getAnimationProcessor().getBone("SuitRightLeg");
        if (hasSuit == suitRightLeg.isHidden()) {
            suitRightLeg.setHidden(!hasSuit);
        }
        IBone suitLeftLeg = this.getAnimationProcessor().getBone("SuitLeftLeg");
        if (hasSuit == suitLeftLeg.isHidden()) {
            suitLeftLeg.setHidden(!hasSuit);
        }
    }
}
