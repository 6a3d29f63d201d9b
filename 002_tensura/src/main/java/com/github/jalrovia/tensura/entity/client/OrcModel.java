/*
 * Supplies the GeckoLib geometry, animation and variant-based texture for orcs, and adjusts bones
 * after the normal animation pass on each call. Depending on the chest slot it shows either a
 * plain or an armored belly bone, and it turns the head to follow the entity's look direction.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.OrcEntity;
import com.github.jalrovia.tensura.entity.variant.OrcVariant;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class OrcModel extends AnimatedGeoModel<OrcEntity> {

    @Override
    public ResourceLocation getModelResource(OrcEntity object) {
        return new ResourceLocation("tensura", "geo/orc.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OrcEntity instance) {
        // Same variant lookup as OrcRenderer.getTextureLocation, so model and renderer agree on
        // the texture.
        return OrcVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(OrcEntity bear) {
        return new ResourceLocation("tensura", "animations/orc.animation.json");
    }

    @Override
    public void setCustomAnimations(OrcEntity bear, int instanceId, AnimationEvent customPredicate) {
        // super runs first, so the visibility and rotation written below come after it.
        super.setCustomAnimations(bear, instanceId, customPredicate);

        // A chestplate counts as worn when m_41619_ on the CHEST stack returns false.
        boolean hasChestplate = !bear.m_6844_(EquipmentSlot.CHEST).m_41619_();

        // Swap the bare belly for the armored one when a chestplate is worn
        IBone belly = this.getAnimationProcessor().getBone("Belly");
        // Belly is hidden exactly when a chestplate is worn, and ArmorBelly exactly when none is;
        // setHidden is called only when the current state differs.
        if (hasChestplate != belly.isHidden()) belly.setHidden(hasChestplate);

        IBone armorBelly = this.getAnimationProcessor().getBone("ArmorBelly");
        if (hasChestplate == armorBelly.isHidden()) armorBelly.setHidden(!hasChestplate);

        EntityModelData extraData = customPredicate.getExtraDataOfType(EntityModelData.class).get(0);

        IBone head = this.getAnimationProcessor().getBone("head");
        if (head != null) {
            // Converts degrees to radians, e.g. a headPitch of 30 becomes 30 × π/180 ≈ 0.524. The
            // head turns only if a bone named head exists.
            head.setRotationX(extraData.headPitch * ((float) Math.PI / 180F));
            head.setRotationY(extraData.netHeadYaw * ((float) Math.PI / 180F));
        }

    }
}
