/*
 * Resolves GeckoLib resources for the angry pierrot mask: one geometry file and one texture, both
 * fixed whatever item is passed in.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.AngryPierrotMaskItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AngryPierrotMaskModel extends AnimatedGeoModel<AngryPierrotMaskItem> {
    @Override
    public ResourceLocation getModelResource(AngryPierrotMaskItem object) {
        return new ResourceLocation("tensura", "geo/armor/angry_pierrot_mask.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AngryPierrotMaskItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/angry_pierrot_mask.png");
    }

    /**
     * Returns null rather than a path, so unlike the armor sets no animation file is named for
     * this mask.
     */
    @Override
    public ResourceLocation getAnimationResource(AngryPierrotMaskItem maskItem) {
        return null;
    }
}
