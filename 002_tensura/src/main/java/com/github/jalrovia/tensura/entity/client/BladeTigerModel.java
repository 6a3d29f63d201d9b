/*
 * Points GeckoLib at the blade tiger's geometry, texture and animation files. Geometry and
 * animation are fixed paths shared by every tiger; the texture is the only choice made per entity,
 * and it turns on isWhite() alone.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.BladeTigerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BladeTigerModel extends AnimatedGeoModel<BladeTigerEntity> {
    @Override
    public ResourceLocation getModelResource(BladeTigerEntity object) {
        return new ResourceLocation("tensura", "geo/blade_tiger.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BladeTigerEntity instance) {
        // Same choice as BladeTigerRenderer.getTextureLocation.
        if (instance.isWhite()) return new ResourceLocation("tensura", "textures/entity/blade_tiger/blade_tiger_white.png");
        // Reached whenever isWhite() is false, so any tiger not flagged white gets the plain
        // texture.
        return new ResourceLocation("tensura", "textures/entity/blade_tiger/blade_tiger.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BladeTigerEntity animatable) {
        return new ResourceLocation("tensura", "animations/blade_tiger.animation.json");
    }
}
