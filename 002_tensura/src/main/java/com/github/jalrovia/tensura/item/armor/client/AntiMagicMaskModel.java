/*
 * Points GeckoLib at the anti magic mask's geometry and its single texture, and these paths do not
 * vary with the item.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.AntiMagicMaskItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AntiMagicMaskModel extends AnimatedGeoModel<AntiMagicMaskItem> {
    @Override
    public ResourceLocation getModelResource(AntiMagicMaskItem object) {
        return new ResourceLocation("tensura", "geo/armor/anti_magic_mask.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AntiMagicMaskItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/anti_magic_mask.png");
    }

    /**
     * No animation location is given here; the method hands back null where the full armor models
     * name armor.animation.json.
     */
    @Override
    public ResourceLocation getAnimationResource(AntiMagicMaskItem mask) {
        return null;
    }
}
