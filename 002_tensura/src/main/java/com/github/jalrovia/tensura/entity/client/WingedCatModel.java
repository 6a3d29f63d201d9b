/*
 * Points GeckoLib at the winged cat's geometry, texture and animation files in the tensura
 * namespace. Each is a fixed path that ignores the cat passed in, so every winged cat looks the
 * same.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.WingedCatEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class WingedCatModel extends AnimatedGeoModel<WingedCatEntity> {
    @Override
    public ResourceLocation getModelResource(WingedCatEntity object) {
        return new ResourceLocation("tensura", "geo/winged_cat.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WingedCatEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/winged_cat/winged_cat.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WingedCatEntity animatable) {
        return new ResourceLocation("tensura", "animations/winged_cat.animation.json");
    }
}
