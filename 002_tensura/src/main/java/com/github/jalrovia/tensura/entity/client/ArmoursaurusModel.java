/*
 * Points GeckoLib at the geometry, texture and animation files for ArmoursaurusEntity under the
 * tensura namespace. The result is the same for every entity, since no method reads its argument.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.ArmoursaurusEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ArmoursaurusModel extends AnimatedGeoModel<ArmoursaurusEntity> {
    @Override
    public ResourceLocation getModelResource(ArmoursaurusEntity object) {
        return new ResourceLocation("tensura", "geo/armoursaurus.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ArmoursaurusEntity instance) {
        // A single fixed texture for all instances; each call builds a new ResourceLocation.
        return new ResourceLocation("tensura", "textures/entity/armoursaurus/armoursaurus.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ArmoursaurusEntity animatable) {
        return new ResourceLocation("tensura", "animations/armoursaurus.animation.json");
    }
}
