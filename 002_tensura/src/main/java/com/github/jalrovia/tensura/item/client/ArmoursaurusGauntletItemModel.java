/*
 * Points GeckoLib at the armoursaurus gauntlet's geometry, texture and animation files under the
 * tensura namespace. The paths are fixed and do not depend on the item instance passed in.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.ArmoursaurusGauntletItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ArmoursaurusGauntletItemModel extends AnimatedGeoModel<ArmoursaurusGauntletItem> {
    @Override
    public ResourceLocation getModelResource(ArmoursaurusGauntletItem object) {
        return new ResourceLocation("tensura", "geo/items/armoursaurus_gauntlet.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ArmoursaurusGauntletItem object) {
        return new ResourceLocation("tensura", "textures/item/armoursaurus_gauntlet_model.png");
    }

    /**
     * Unlike the shield and weapon models in this package, this model names an animation file
     * instead of returning null.
     */
    @Override
    public ResourceLocation getAnimationResource(ArmoursaurusGauntletItem animatable) {
        return new ResourceLocation("tensura", "animations/item/armoursaurus_gauntlet.json");
    }
}
