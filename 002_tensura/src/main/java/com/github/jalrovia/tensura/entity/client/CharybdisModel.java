/*
 * Supplies GeckoLib with the charybdis's geometry, texture and animation paths. The texture goes
 * through the public static getLocation, so callers without a model instance can ask for the same
 * location; geometry and animation are fixed strings.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.CharybdisEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CharybdisModel extends AnimatedGeoModel<CharybdisEntity> {
    @Override
    public ResourceLocation getModelResource(CharybdisEntity object) {
        return new ResourceLocation("tensura", "geo/charybdis.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CharybdisEntity instance) {
        return getLocation(instance);
    }

    @Override
    public ResourceLocation getAnimationResource(CharybdisEntity animatable) {
        return new ResourceLocation("tensura", "animations/charybdis.animation.json");
    }

    /**
     * The one texture choice, shared with CharybdisRenderer.getTextureLocation so the model and
     * the renderer always agree.
     */
    public static ResourceLocation getLocation(CharybdisEntity entity) {
        // The entity is not read, so every charybdis gets this one texture.
        return new ResourceLocation("tensura", "textures/entity/charybdis/charybdis.png");
    }
}
