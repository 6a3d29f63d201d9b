/*
 * Draws the hell caterpillar through GeckoLib with a HellCaterpillarModel made in the constructor,
 * which also sets the inherited f_114477_ to 0.5. The texture is not picked here:
 * getTextureLocation hands the entity to that model.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HellCaterpillarEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class HellCaterpillarRenderer extends GeoEntityRenderer<HellCaterpillarEntity> {
    public HellCaterpillarRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HellCaterpillarModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation getTextureLocation(HellCaterpillarEntity instance) {
        return this.modelProvider.getTextureResource(instance);
    }
}
