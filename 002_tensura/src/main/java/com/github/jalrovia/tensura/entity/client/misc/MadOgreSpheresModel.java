/*
 * Supplies GeckoLib with fixed resources for the mad ogre orb entity: its own geometry file, the
 * blank texture and the beast_gnome animation file, the same for every instance.
 */
package com.github.jalrovia.tensura.entity.client.misc;

import com.github.jalrovia.tensura.entity.magic.misc.MadOgreOrbsEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MadOgreSpheresModel extends AnimatedGeoModel<MadOgreOrbsEntity> {
    @Override
    public ResourceLocation getModelResource(MadOgreOrbsEntity object) {
        return new ResourceLocation("tensura", "geo/projectile/mad_ogre_orbs.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MadOgreOrbsEntity instance) {
        return new ResourceLocation("tensura", "textures/blank_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MadOgreOrbsEntity entity) {
        return new ResourceLocation("tensura", "animations/beast_gnome.animation.json");
    }
}
