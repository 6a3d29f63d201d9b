package com.renritix.client.renderer;

import com.renritix.entity.TaoistArrayEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the Taoist array, which plays the entity's "Expand" and "rotate"
 * animations; its geometry, animation and texture are the "renritix:taoist_array" assets.
 */
public class TaoistArrayRenderer extends GeoEntityRenderer<TaoistArrayEntity> {
    public TaoistArrayRenderer(EntityRendererProvider.Context context) {
        // One id names the geometry, the animation and the texture, so renaming it means renaming
        // all three asset files together.
        super(context, new DefaultedEntityGeoModel<>(ResourceLocation.fromNamespaceAndPath("renritix", "taoist_array")));
    }
}
