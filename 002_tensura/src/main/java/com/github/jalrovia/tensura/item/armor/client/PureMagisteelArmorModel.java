/*
 * Tells GeckoLib where the pure magisteel armor's geometry, layer_0 texture and animation sit
 * under the tensura namespace. The animation file is the same armor.animation.json as the other
 * sets, and every path ignores the item passed in.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.PureMagisteelArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PureMagisteelArmorModel extends AnimatedGeoModel<PureMagisteelArmorItem> {
    @Override
    public ResourceLocation getModelResource(PureMagisteelArmorItem object) {
        return new ResourceLocation("tensura", "geo/armor/pure_magisteel_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PureMagisteelArmorItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/pure_magisteel_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PureMagisteelArmorItem item) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
