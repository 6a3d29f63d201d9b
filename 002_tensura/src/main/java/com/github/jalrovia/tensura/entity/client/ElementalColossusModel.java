/*
 * Points GeckoLib at the elemental colossus's geometry, texture and animation files, each a fixed
 * path in the tensura namespace. No getter looks at the entity, so every colossus is drawn alike
 * from the texture in its own elemental_colossus folder.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.ElementalColossusEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ElementalColossusModel extends AnimatedGeoModel<ElementalColossusEntity> {
    @Override
    public ResourceLocation getModelResource(ElementalColossusEntity object) {
        return new ResourceLocation("tensura", "geo/elemental_colossus.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ElementalColossusEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/elemental_colossus/elemental_colossus.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ElementalColossusEntity animatable) {
        return new ResourceLocation("tensura", "animations/elemental_colossus.animation.json");
    }
}
