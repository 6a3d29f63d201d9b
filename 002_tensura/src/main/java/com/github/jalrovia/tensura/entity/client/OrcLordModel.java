/*
 * Names the orc lord's geometry, texture and animation files for GeckoLib, its texture sitting in
 * the shared orc folder. Each getter returns a constant path and never reads the entity.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.OrcLordEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OrcLordModel extends AnimatedGeoModel<OrcLordEntity> {
    @Override
    public ResourceLocation getModelResource(OrcLordEntity object) {
        return new ResourceLocation("tensura", "geo/orc_lord.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OrcLordEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/orc/orc_lord.png");
    }

    @Override
    public ResourceLocation getAnimationResource(OrcLordEntity animatable) {
        return new ResourceLocation("tensura", "animations/orc_lord.animation.json");
    }
}
