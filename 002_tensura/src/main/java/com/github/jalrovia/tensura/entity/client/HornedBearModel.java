/*
 * Names the horned bear's geometry, texture and animation files for GeckoLib. Its texture sits in
 * the bear folder beside the giant bear's, and since no getter reads the entity, every horned bear
 * looks the same.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HornedBearEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HornedBearModel extends AnimatedGeoModel<HornedBearEntity> {
    @Override
    public ResourceLocation getModelResource(HornedBearEntity object) {
        return new ResourceLocation("tensura", "geo/horned_bear.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HornedBearEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/bear/horned_bear.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HornedBearEntity animatable) {
        return new ResourceLocation("tensura", "animations/horned_bear.animation.json");
    }
}
