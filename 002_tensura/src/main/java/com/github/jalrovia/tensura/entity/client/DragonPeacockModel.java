/*
 * Gives GeckoLib fixed geometry and animation files for the dragon peacock. For the texture,
 * babies get a single shared baby texture and adults get the entry that
 * PeacockVariant.LOCATION_BY_VARIANT holds for their variant.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.DragonPeacockEntity;
import com.github.jalrovia.tensura.entity.variant.PeacockVariant;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DragonPeacockModel extends AnimatedGeoModel<DragonPeacockEntity> {
    public ResourceLocation getModelResource(DragonPeacockEntity object) {
        return new ResourceLocation("tensura", "geo/dragon_peacock.geo.json");
    }

    public ResourceLocation getTextureResource(DragonPeacockEntity object) {
        if (object.m_6162_()) {
            return new ResourceLocation("tensura", "textures/entity/dragon_peacock/dragon_peacock_baby.png");
        } else {
            return PeacockVariant.LOCATION_BY_VARIANT.get(object.getVariant());
        }
    }

    public ResourceLocation getAnimationResource(DragonPeacockEntity animatable) {
        return new ResourceLocation("tensura", "animations/dragon_peacock.animation.json");
    }
}
