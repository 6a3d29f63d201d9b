/*
 * Names the hihiirokane armor's geometry, its default layer_0 texture and the shared armor
 * animation file. The texture here is only the fallback: HihiirokaneArmorRenderer overrides
 * texture lookup and can swap in layer_1 for a given stack.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.HihiirokaneArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HihiirokaneArmorModel extends AnimatedGeoModel<HihiirokaneArmorItem> {
    @Override
    public ResourceLocation getModelResource(HihiirokaneArmorItem object) {
        return new ResourceLocation("tensura", "geo/armor/hihiirokane_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HihiirokaneArmorItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/hihiirokane_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HihiirokaneArmorItem item) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
