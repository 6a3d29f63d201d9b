/*
 * Names the war gnome's GeckoLib geometry, texture and animation files. Unlike the beast gnome's
 * numbered frames, its texture is a single fixed file, and none of the getters reads the entity.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.WarGnomeEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class WarGnomeModel extends AnimatedGeoModel<WarGnomeEntity> {
    @Override
    public ResourceLocation getModelResource(WarGnomeEntity object) {
        return new ResourceLocation("tensura", "geo/war_gnome.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WarGnomeEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/war_gnome/war_gnome.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WarGnomeEntity animatable) {
        return new ResourceLocation("tensura", "animations/war_gnome.animation.json");
    }
}
