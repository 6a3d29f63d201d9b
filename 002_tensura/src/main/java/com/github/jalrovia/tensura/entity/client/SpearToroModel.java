/*
 * Maps the spear toro to its GeckoLib geometry, texture and animation files. All three are
 * constant paths in the tensura namespace that ignore the entity, so every spear toro is drawn the
 * same way.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.SpearToroEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SpearToroModel extends AnimatedGeoModel<SpearToroEntity> {
    @Override
    public ResourceLocation getModelResource(SpearToroEntity object) {
        return new ResourceLocation("tensura", "geo/spear_toro.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SpearToroEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/spear_toro/spear_toro.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SpearToroEntity animatable) {
        return new ResourceLocation("tensura", "animations/spear_toro.animation.json");
    }
}
