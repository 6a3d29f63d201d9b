/*
 * Names the monster leather special A helmet's geometry and base texture for GeckoLib. The texture
 * is fixed, but MonsterLeatherSpecialAHelmetRenderer tints it per stack through getRenderColor.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.MonsterLeatherSpecialAHelmetItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MonsterLeatherSpecialAHelmetModel extends AnimatedGeoModel<MonsterLeatherSpecialAHelmetItem> {
    @Override
    public ResourceLocation getModelResource(MonsterLeatherSpecialAHelmetItem object) {
        return new ResourceLocation("tensura", "geo/armor/monster_leather_special_a_helmet.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MonsterLeatherSpecialAHelmetItem object) {
        return new ResourceLocation("tensura", "textures/models/armor/monster_leather_special_a_helmet.png");
    }

    /**
     * Returns null instead of an animation location, so this helmet, like the masks, has no
     * animation file named.
     */
    @Override
    public ResourceLocation getAnimationResource(MonsterLeatherSpecialAHelmetItem maskItem) {
        return null;
    }
}
