/*
 * Names the giant bat's GeckoLib geometry, texture and animation files in the tensura namespace.
 * None of the getters reads the bat passed in, so every giant bat uses the same three files.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GiantBatEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GiantBatModel extends AnimatedGeoModel<GiantBatEntity> {
    @Override
    public ResourceLocation getModelResource(GiantBatEntity object) {
        return new ResourceLocation("tensura", "geo/giant_bat.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GiantBatEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/giant_bat/giant_bat.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GiantBatEntity animatable) {
        return new ResourceLocation("tensura", "animations/giant_bat.animation.json");
    }
}
