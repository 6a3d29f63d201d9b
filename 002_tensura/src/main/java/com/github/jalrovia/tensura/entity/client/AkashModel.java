/*
 * Points GeckoLib at the geometry, texture and animation files for AkashEntity, all in the tensura
 * namespace. Every instance gets the same three files, since none of the methods reads its
 * argument.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.AkashEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AkashModel extends AnimatedGeoModel<AkashEntity> {
    @Override
    public ResourceLocation getModelResource(AkashEntity object) {
        return new ResourceLocation("tensura", "geo/akash.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AkashEntity instance) {
        // A new ResourceLocation is built on each call, with no per-entity choice of texture.
        return new ResourceLocation("tensura", "textures/entity/akash/akash.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AkashEntity animatable) {
        return new ResourceLocation("tensura", "animations/akash.animation.json");
    }
}
