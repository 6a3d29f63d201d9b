/*
 * Points GeckoLib at the low magisteel armor's geometry, its single layer_0 texture, and the
 * shared armor animation file. These locations are constants, and the item passed to each method
 * is never consulted.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.LowMagisteelArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LowMagisteelArmorModel extends AnimatedGeoModel<LowMagisteelArmorItem> {
    @Override
    public ResourceLocation getModelResource(LowMagisteelArmorItem object) {
        return new ResourceLocation("tensura", "geo/armor/low_magisteel_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LowMagisteelArmorItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/low_magisteel_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(LowMagisteelArmorItem item) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
