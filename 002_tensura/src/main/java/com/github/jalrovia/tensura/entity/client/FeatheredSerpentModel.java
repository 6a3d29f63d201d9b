/*
 * Maps the feathered serpent to its GeckoLib geometry, texture and animation files. All three are
 * constant paths that ignore the entity passed in, so every serpent shares them, and an asset
 * renamed on disk must be renamed here too.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.FeatheredSerpentEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FeatheredSerpentModel extends AnimatedGeoModel<FeatheredSerpentEntity> {
    @Override
    public ResourceLocation getModelResource(FeatheredSerpentEntity object) {
        return new ResourceLocation("tensura", "geo/feathered_serpent.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FeatheredSerpentEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/feathered_serpent/feathered_serpent.png");
    }

    @Override
    public ResourceLocation getAnimationResource(FeatheredSerpentEntity animatable) {
        return new ResourceLocation("tensura", "animations/feathered_serpent.animation.json");
    }
}
