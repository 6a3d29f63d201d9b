/*
 * Maps orichalcum armor to its GeckoLib geometry, its layer_0 texture and the armor animation file
 * shared with the other full sets. None of the methods reads its item argument.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.OrichalcumArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OrichalcumArmorModel extends AnimatedGeoModel<OrichalcumArmorItem> {
    @Override
    public ResourceLocation getModelResource(OrichalcumArmorItem object) {
        return new ResourceLocation("tensura", "geo/armor/orichalcum_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OrichalcumArmorItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/orichalcum_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(OrichalcumArmorItem item) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
