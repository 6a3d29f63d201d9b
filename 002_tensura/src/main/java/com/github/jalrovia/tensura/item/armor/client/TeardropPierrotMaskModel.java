/*
 * Resolves the teardrop pierrot mask's geometry and texture as fixed tensura paths, independent of
 * the item argument.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.TeardropPierrotMaskItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TeardropPierrotMaskModel extends AnimatedGeoModel<TeardropPierrotMaskItem> {
    @Override
    public ResourceLocation getModelResource(TeardropPierrotMaskItem object) {
        return new ResourceLocation("tensura", "geo/armor/teardrop_pierrot_mask.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TeardropPierrotMaskItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/teardrop_pierrot_mask.png");
    }

    /**
     * As with the other pierrot masks, null stands in for an animation location, so no animation
     * file is named.
     */
    @Override
    public ResourceLocation getAnimationResource(TeardropPierrotMaskItem maskItem) {
        return null;
    }
}
