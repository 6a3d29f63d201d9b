/*
 * Gives GeckoLib the hell moth's fixed geometry and animation files and a texture looked up in
 * MothVariant.LOCATION_BY_VARIANT with the moth's variant as key. Every variant a moth can hold
 * therefore needs an entry in that table.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HellMothEntity;
import com.github.jalrovia.tensura.entity.variant.MothVariant;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HellMothModel extends AnimatedGeoModel<HellMothEntity> {
    @Override
    public ResourceLocation getModelResource(HellMothEntity object) {
        return new ResourceLocation("tensura", "geo/hell_moth.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HellMothEntity instance) {
        // The variant texture; the renderer swaps in the Mothra texture for a moth named Mothra.
        return MothVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(HellMothEntity animatable) {
        return new ResourceLocation("tensura", "animations/hell_moth.animation.json");
    }
}
