/*
 * Resolves the crazy pierrot mask's geometry and texture as fixed paths under the tensura
 * namespace.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.CrazyPierrotMaskItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CrazyPierrotMaskModel extends AnimatedGeoModel<CrazyPierrotMaskItem> {
    @Override
    public ResourceLocation getModelResource(CrazyPierrotMaskItem object) {
        return new ResourceLocation("tensura", "geo/armor/crazy_pierrot_mask.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrazyPierrotMaskItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/crazy_pierrot_mask.png");
    }

    /**
     * Null is returned in place of an animation file, the same as the other pierrot masks in this
     * package.
     */
    @Override
    public ResourceLocation getAnimationResource(CrazyPierrotMaskItem maskItem) {
        return null;
    }
}
