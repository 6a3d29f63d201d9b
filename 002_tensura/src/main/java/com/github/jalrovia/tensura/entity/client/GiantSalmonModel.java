/*
 * Gives GeckoLib the giant salmon's geometry, texture and animation files as constant tensura
 * paths. The entity is ignored by each getter, so all giant salmon are drawn from the same three
 * files.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GiantSalmonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GiantSalmonModel extends AnimatedGeoModel<GiantSalmonEntity> {
    @Override
    public ResourceLocation getModelResource(GiantSalmonEntity object) {
        return new ResourceLocation("tensura", "geo/giant_salmon.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GiantSalmonEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/giant_salmon/giant_salmon.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GiantSalmonEntity animatable) {
        return new ResourceLocation("tensura", "animations/giant_salmon.animation.json");
    }
}
