/*
 * Maps armoursaurus armor to its GeckoLib geometry, a single layer_0 texture, and the
 * armor.animation.json file shared by the set models. The item argument is never read, so helmet,
 * chestplate, leggings and boots all resolve identically.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.ArmoursaurusArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ArmoursaurusArmorModel extends AnimatedGeoModel<ArmoursaurusArmorItem> {
    @Override
    public ResourceLocation getModelResource(ArmoursaurusArmorItem object) {
        return new ResourceLocation("tensura", "geo/armor/armoursaurus_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ArmoursaurusArmorItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/armoursaurus_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ArmoursaurusArmorItem item) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
