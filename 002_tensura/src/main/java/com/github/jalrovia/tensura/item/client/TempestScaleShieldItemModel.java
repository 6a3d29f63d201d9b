/*
 * Gives GeckoLib fixed tensura-namespace geometry and texture paths for the tempest scale shield
 * item model. The same paths are returned for every instance, and the texture is the shield's
 * separate model texture.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.TempestScaleShieldItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TempestScaleShieldItemModel extends AnimatedGeoModel<TempestScaleShieldItem> {
    @Override
    public ResourceLocation getModelResource(TempestScaleShieldItem object) {
        return new ResourceLocation("tensura", "geo/items/tempest_scale_shield.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TempestScaleShieldItem object) {
        return new ResourceLocation("tensura", "textures/item/tempest_scale_shield_model.png");
    }

    /**
     * Returns null, so the shield model names no animation file.
     */
    @Override
    public ResourceLocation getAnimationResource(TempestScaleShieldItem animatable) {
        return null;
    }
}
