/*
 * Gives GeckoLib the sissie's geometry, texture and animation files as fixed tensura paths. The
 * entity passed in is never read, so every sissie shares these three files.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.SissieEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SissieModel extends AnimatedGeoModel<SissieEntity> {
    @Override
    public ResourceLocation getModelResource(SissieEntity object) {
        return new ResourceLocation("tensura", "geo/sissie.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SissieEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/sissie/sissie.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SissieEntity animatable) {
        return new ResourceLocation("tensura", "animations/sissie.animation.json");
    }
}
