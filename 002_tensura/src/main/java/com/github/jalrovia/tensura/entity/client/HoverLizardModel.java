/*
 * Hands GeckoLib the hover lizard's fixed geometry and animation files and a texture looked up per
 * entity in HoverLizardVariant.LOCATION_BY_VARIANT, keyed by getVariant(). Any variant a lizard
 * can hold needs an entry in that table.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HoverLizardEntity;
import com.github.jalrovia.tensura.entity.variant.HoverLizardVariant;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HoverLizardModel extends AnimatedGeoModel<HoverLizardEntity> {
    @Override
    public ResourceLocation getModelResource(HoverLizardEntity object) {
        return new ResourceLocation("tensura", "geo/hover_lizard.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HoverLizardEntity instance) {
        // Same variant lookup as HoverLizardRenderer.getTextureLocation.
        return HoverLizardVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(HoverLizardEntity animatable) {
        return new ResourceLocation("tensura", "animations/hover_lizard.animation.json");
    }
}
