/*
 * Gives GeckoLib fixed tensura-namespace geometry and texture paths for the armoursaurus shield's
 * item model. The same paths are returned for every instance, and the texture is the shield's
 * separate model texture.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.ArmoursaurusShieldItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ArmoursaurusShieldItemModel extends AnimatedGeoModel<ArmoursaurusShieldItem> {
    @Override
    public ResourceLocation getModelResource(ArmoursaurusShieldItem object) {
        return new ResourceLocation("tensura", "geo/items/armoursaurus_shield.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ArmoursaurusShieldItem object) {
        return new ResourceLocation("tensura", "textures/item/armoursaurus_shield_model.png");
    }

    /**
     * Returns null, so the shield model names no animation file.
     */
    @Override
    public ResourceLocation getAnimationResource(ArmoursaurusShieldItem animatable) {
        return null;
    }
}
