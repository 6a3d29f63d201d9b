/*
 * Names the geometry, texture and animation files GeckoLib uses for the giant ant. Each getter
 * returns a constant path and ignores its entity, so all giant ants look and move the same way.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GiantAntEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GiantAntModel extends AnimatedGeoModel<GiantAntEntity> {
    @Override
    public ResourceLocation getModelResource(GiantAntEntity object) {
        return new ResourceLocation("tensura", "geo/giant_ant.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GiantAntEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/giant_ant/giant_ant.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GiantAntEntity animatable) {
        return new ResourceLocation("tensura", "animations/giant_ant.animation.json");
    }
}
