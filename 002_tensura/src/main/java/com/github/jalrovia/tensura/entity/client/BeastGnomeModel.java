/*
 * Tells GeckoLib which geometry, texture and animation files draw the beast gnome. No getter reads
 * the entity it is given, so the model always reports beast_gnome_0.png whatever frame is on
 * screen, and every gnome shares one geometry and one animation file.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.BeastGnomeEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BeastGnomeModel extends AnimatedGeoModel<BeastGnomeEntity> {
    @Override
    public ResourceLocation getModelResource(BeastGnomeEntity object) {
        return new ResourceLocation("tensura", "geo/beast_gnome.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BeastGnomeEntity instance) {
        // The first of the frames BeastGnomeRenderer cycles through.
        return new ResourceLocation("tensura", "textures/entity/beast_gnome/beast_gnome_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BeastGnomeEntity animatable) {
        return new ResourceLocation("tensura", "animations/beast_gnome.animation.json");
    }
}
