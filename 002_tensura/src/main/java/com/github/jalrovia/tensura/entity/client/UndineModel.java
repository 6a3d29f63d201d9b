/*
 * Supplies the undine's geometry, texture and animation paths to GeckoLib. No getter reads the
 * entity, so all undines share one look and one set of animations.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.UndineEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UndineModel extends AnimatedGeoModel<UndineEntity> {
    @Override
    public ResourceLocation getModelResource(UndineEntity object) {
        return new ResourceLocation("tensura", "geo/undine.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UndineEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/undine/undine.png");
    }

    @Override
    public ResourceLocation getAnimationResource(UndineEntity animatable) {
        return new ResourceLocation("tensura", "animations/undine.animation.json");
    }
}
