/*
 * Gives GeckoLib fixed tensura-namespace geometry and texture paths for the dragon knuckle item
 * model. The item instance passed in does not change either path.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.DragonKnuckleItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DragonKnuckleItemModel extends AnimatedGeoModel<DragonKnuckleItem> {
    @Override
    public ResourceLocation getModelResource(DragonKnuckleItem object) {
        return new ResourceLocation("tensura", "geo/items/dragon_knuckle.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DragonKnuckleItem object) {
        return new ResourceLocation("tensura", "textures/item/dragon_knuckle_model.png");
    }

    /**
     * Returns null, so this model names no animation file.
     */
    @Override
    public ResourceLocation getAnimationResource(DragonKnuckleItem animatable) {
        return null;
    }
}
