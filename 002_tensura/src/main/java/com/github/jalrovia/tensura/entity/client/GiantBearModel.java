/*
 * Picks the giant bear's GeckoLib resources. Geometry and animation are shared by every bear,
 * while the texture depends on m_6162_(), choosing between two files in the bear texture folder,
 * which the horned bear's texture also uses.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GiantBearEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GiantBearModel extends AnimatedGeoModel<GiantBearEntity> {
    @Override
    public ResourceLocation getModelResource(GiantBearEntity object) {
        return new ResourceLocation("tensura", "geo/giant_bear.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GiantBearEntity instance) {
        // Same choice as GiantBearRenderer.getTextureLocation.
        if (instance.m_6162_()) return new ResourceLocation("tensura", "textures/entity/bear/giant_bear_baby.png");
        // Taken whenever m_6162_() returns false.
        return new ResourceLocation("tensura", "textures/entity/bear/giant_bear.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GiantBearEntity animatable) {
        return new ResourceLocation("tensura", "animations/giant_bear.animation.json");
    }
}
