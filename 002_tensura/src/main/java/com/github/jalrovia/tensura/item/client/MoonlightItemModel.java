/*
 * Gives GeckoLib fixed tensura-namespace geometry and texture paths for the moonlight item model.
 * The item instance passed in does not change either path.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.MoonlightItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MoonlightItemModel extends AnimatedGeoModel<MoonlightItem> {
    @Override
    public ResourceLocation getModelResource(MoonlightItem object) {
        return new ResourceLocation("tensura", "geo/items/moonlight.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MoonlightItem object) {
        return new ResourceLocation("tensura", "textures/item/moonlight_model.png");
    }

    /**
     * Returns null, so this model names no animation file.
     */
    @Override
    public ResourceLocation getAnimationResource(MoonlightItem animatable) {
        return null;
    }
}
