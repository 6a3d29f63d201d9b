/*
 * Gives GeckoLib the paths for the orc disaster head item. Unlike the other item models, the
 * geometry comes from the blocks geo folder and the texture from the orc entity textures.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.OrcDisasterHeadItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OrcDisasterHeadItemModel extends AnimatedGeoModel<OrcDisasterHeadItem> {

    @Override
    public ResourceLocation getModelResource(OrcDisasterHeadItem object) {
        return new ResourceLocation("tensura", "geo/blocks/orc_disaster_head.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OrcDisasterHeadItem object) {
        return new ResourceLocation("tensura", "textures/entity/orc/orc_disaster.png");
    }

    /**
     * Returns null, so this model names no animation file.
     */
    @Override
    public ResourceLocation getAnimationResource(OrcDisasterHeadItem animatable) {
        return null;
    }
}
