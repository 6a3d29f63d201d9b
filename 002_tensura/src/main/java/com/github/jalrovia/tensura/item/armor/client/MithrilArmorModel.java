/*
 * Resolves mithril armor to its GeckoLib geometry, a layer_0 texture and the armor.animation.json
 * common to the full sets here. Because no method reads its argument, every mithril piece draws
 * from the same files.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.MithrilArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MithrilArmorModel extends AnimatedGeoModel<MithrilArmorItem> {
    @Override
    public ResourceLocation getModelResource(MithrilArmorItem object) {
        return new ResourceLocation("tensura", "geo/armor/mithril_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MithrilArmorItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/mithril_layer_0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MithrilArmorItem item) {
        return new ResourceLocation("tensura", "animations/armor.animation.json");
    }
}
