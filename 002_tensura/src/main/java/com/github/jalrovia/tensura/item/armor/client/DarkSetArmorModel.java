/*
 * Gives GeckoLib the dark set armor's resources: the dark_set geometry, the dark layer_0 texture,
 * and the armor animation file the other full sets also use. All three locations are fixed and
 * ignore the item passed in.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.DarkSetArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DarkSetArmorModel extends AnimatedGeoModel<DarkSetArmorItem> {
    @Override
    public ResourceLocation getModelResource(DarkSetArmorItem object) {
        return new ResourceLocation("tensura", "geo/armor/dark_set.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DarkSetArmorItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/dark_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DarkSetArmorItem item) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
