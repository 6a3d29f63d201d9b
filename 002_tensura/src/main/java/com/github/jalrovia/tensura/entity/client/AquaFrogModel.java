package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.AquaFrogEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AquaFrogModel extends AnimatedGeoModel<AquaFrogEntity> {
    @Override
    public ResourceLocation getModelResource(AquaFrogEntity object) {
        // All three paths are fixed, so every aqua frog shares one model and one animation file.
        return new ResourceLocation("tensura", "geo/aqua_frog.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AquaFrogEntity instance) {
        // The renderer swaps in the kermit texture for a frog named Kermit; the model names the
        // plain one.
        return new ResourceLocation("tensura", "textures/entity/aqua_frog/aqua_frog.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AquaFrogEntity animatable) {
        return new ResourceLocation("tensura", "animations/aqua_frog.animation.json");
    }
}
