/*
 * Supplies GeckoLib with the charybdis scalemail geometry and layer_0 texture. Its animation comes
 * from the same armor.animation.json used by the other full sets. None of the three methods looks
 * at its item argument, so the result is constant per item type.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.CharybdisScalemailItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CharybdisScalemailModel extends AnimatedGeoModel<CharybdisScalemailItem> {
    @Override
    public ResourceLocation getModelResource(CharybdisScalemailItem object) {
        return new ResourceLocation("tensura", "geo/armor/charybdis_scalemail.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CharybdisScalemailItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/charybdis_scalemail_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CharybdisScalemailItem maskItem) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
