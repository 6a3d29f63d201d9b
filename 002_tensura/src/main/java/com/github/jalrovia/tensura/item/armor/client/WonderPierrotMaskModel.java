/*
 * Gives GeckoLib the tensura-namespace geometry and texture paths for the wonder pierrot mask
 * armor. The same fixed paths are returned whatever item instance is passed in.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.WonderPierrotMaskItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class WonderPierrotMaskModel extends AnimatedGeoModel<WonderPierrotMaskItem> {

    @Override
    public ResourceLocation getModelResource(WonderPierrotMaskItem object) {
        return new ResourceLocation("tensura", "geo/armor/wonder_pierrot_mask.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WonderPierrotMaskItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/wonder_pierrot_mask.png");
    }

    /**
     * Returns null, so this mask model names no animation file.
     */
    @Override
    public ResourceLocation getAnimationResource(WonderPierrotMaskItem maskItem) {
        return null;
    }
}
