/*
 * Gives GeckoLib fixed tensura-namespace geometry and texture paths for the dead end rainbow item
 * model. The item instance passed in does not change either path.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.DeadEndRainbowItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DeadEndRainbowItemModel extends AnimatedGeoModel<DeadEndRainbowItem> {
    @Override
    public ResourceLocation getModelResource(DeadEndRainbowItem object) {
        return new ResourceLocation("tensura", "geo/items/dead_end_rainbow.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DeadEndRainbowItem object) {
        return new ResourceLocation("tensura", "textures/item/dead_end_rainbow_model.png");
    }

    /**
     * Returns null, so this model names no animation file.
     */
    @Override
    public ResourceLocation getAnimationResource(DeadEndRainbowItem animatable) {
        return null;
    }
}
