/*
 * Gives GeckoLib the slime's geometry and animation, which every slime shares, and a texture
 * chosen per slime from SlimeVariant.LOCATION_BY_VARIANT keyed by getVariant(). Every variant a
 * slime can hold needs an entry in that table.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.SlimeEntity;
import com.github.jalrovia.tensura.entity.variant.SlimeVariant;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SlimeModel extends AnimatedGeoModel<SlimeEntity> {
    @Override
    public ResourceLocation getModelResource(SlimeEntity object) {
        return new ResourceLocation("tensura", "geo/slime.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SlimeEntity instance) {
        // The variant texture; SlimeRenderer swaps in the metal and jeb_ textures.
        return SlimeVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(SlimeEntity animatable) {
        return new ResourceLocation("tensura", "animations/slime.animation.json");
    }
}
