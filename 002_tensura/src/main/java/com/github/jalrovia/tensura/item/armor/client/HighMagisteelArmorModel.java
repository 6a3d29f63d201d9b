/*
 * Maps high magisteel armor to its GeckoLib geometry, a single layer_0 texture, and the
 * armor.animation.json shared across the full armor sets in this package. Each lookup ignores its
 * argument, so every piece resolves to the same files.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.HighMagisteelArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HighMagisteelArmorModel extends AnimatedGeoModel<HighMagisteelArmorItem> {
    @Override
    public ResourceLocation getModelResource(HighMagisteelArmorItem object) {
        return new ResourceLocation("tensura", "geo/armor/high_magisteel_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HighMagisteelArmorItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/high_magisteel_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HighMagisteelArmorItem item) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
