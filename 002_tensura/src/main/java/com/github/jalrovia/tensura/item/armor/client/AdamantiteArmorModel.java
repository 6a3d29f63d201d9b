/*
 * Tells GeckoLib where adamantite armor's geometry, texture and animation live under the tensura
 * namespace. Every method ignores its item argument, so each piece of the set gets the same three
 * files, and the animation file is shared with the other armor sets here.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.AdamantiteArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AdamantiteArmorModel extends AnimatedGeoModel<AdamantiteArmorItem> {
    @Override
    public ResourceLocation getModelResource(AdamantiteArmorItem object) {
        return new ResourceLocation("tensura", "geo/armor/adamantite_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AdamantiteArmorItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/adamantite_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AdamantiteArmorItem item) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
