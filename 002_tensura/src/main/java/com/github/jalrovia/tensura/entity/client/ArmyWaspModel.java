/*
 * Tells GeckoLib where the army wasp's geometry, texture and animation files live in the tensura
 * namespace. None of the three getters reads its entity argument, so every army wasp is drawn with
 * the same files, and renaming an asset means editing its path string here.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.ArmyWaspEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ArmyWaspModel extends AnimatedGeoModel<ArmyWaspEntity> {
    @Override
    public ResourceLocation getModelResource(ArmyWaspEntity object) {
        return new ResourceLocation("tensura", "geo/army_wasp.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ArmyWaspEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/insect/army_wasp.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ArmyWaspEntity animatable) {
        return new ResourceLocation("tensura", "animations/army_wasp.animation.json");
    }
}
