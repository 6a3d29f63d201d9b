/*
 * Gives GeckoLib the direwolf's fixed geometry and animation files, while the texture is chosen
 * per entity by DirewolfRenderer.getLocation. The model holds no texture logic of its own, so a
 * change to how direwolf textures are picked belongs in that method.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.DirewolfEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DirewolfModel extends AnimatedGeoModel<DirewolfEntity> {
    @Override
    public ResourceLocation getModelResource(DirewolfEntity object) {
        return new ResourceLocation("tensura", "geo/direwolf.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DirewolfEntity instance) {
        // Delegates to the renderer so the model and the renderer pick the same texture.
        return DirewolfRenderer.getLocation(instance);
    }

    @Override
    public ResourceLocation getAnimationResource(DirewolfEntity animatable) {
        return new ResourceLocation("tensura", "animations/direwolf.animation.json");
    }
}
