/*
 * Points GeckoLib at this mod's orc-disaster head geometry file and reuses the orc disaster entity
 * texture. It supplies no animation resource, returning null, so the head model is static. Both
 * locations use the "tensura" namespace, and the same paths are returned for every block entity.
 */
package com.github.jalrovia.tensura.block.client;

import com.github.jalrovia.tensura.block.entity.OrcDisasterHeadBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OrcDisasterHeadModel extends AnimatedGeoModel<OrcDisasterHeadBlockEntity> {
    public OrcDisasterHeadModel() {
    }

    @Override
    public ResourceLocation getModelResource(OrcDisasterHeadBlockEntity object) {
        return new ResourceLocation("tensura", "geo/blocks/orc_disaster_head.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OrcDisasterHeadBlockEntity object) {
        return new ResourceLocation("tensura", "textures/entity/orc/orc_disaster.png");
    }

    @Override
    public ResourceLocation getAnimationResource(OrcDisasterHeadBlockEntity animatable) {
        return null;
    }
}
