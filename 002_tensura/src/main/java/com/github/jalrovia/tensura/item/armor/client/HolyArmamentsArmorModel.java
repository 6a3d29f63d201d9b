/*
 * Supplies GeckoLib with the holy armaments armor geometry, its layer_0 texture and the
 * armor.animation.json that the other full sets share. The item argument is unused in all three
 * methods, so the paths never change between pieces or stacks.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.HolyArmamentsArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HolyArmamentsArmorModel extends AnimatedGeoModel<HolyArmamentsArmorItem> {
    @Override
    public ResourceLocation getModelResource(HolyArmamentsArmorItem object) {
        return new ResourceLocation("tensura", "geo/armor/holy_armaments_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HolyArmamentsArmorItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/holy_armaments_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HolyArmamentsArmorItem item) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
