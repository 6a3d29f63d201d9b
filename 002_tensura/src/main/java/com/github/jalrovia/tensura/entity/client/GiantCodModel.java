/*
 * Gives GeckoLib the giant cod's geometry, texture and animation files as fixed tensura paths. The
 * entity argument is unused in all three getters, so every giant cod shares the same look.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GiantCodEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GiantCodModel extends AnimatedGeoModel<GiantCodEntity> {
    @Override
    public ResourceLocation getModelResource(GiantCodEntity object) {
        return new ResourceLocation("tensura", "geo/giant_cod.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GiantCodEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/giant_cod/giant_cod.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GiantCodEntity animatable) {
        return new ResourceLocation("tensura", "animations/giant_cod.animation.json");
    }
}
