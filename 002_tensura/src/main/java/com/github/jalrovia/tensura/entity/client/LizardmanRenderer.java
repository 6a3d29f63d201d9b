/*
 * Draws lizardmen through GeckoLib with a LizardmanModel made in the constructor, which also sets
 * the inherited f_114477_ to 0.5. No texture is picked here; getTextureLocation passes the entity
 * to that model's getTextureResource.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.LizardmanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class LizardmanRenderer extends GeoEntityRenderer<LizardmanEntity> {
    public LizardmanRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LizardmanModel());
        this.f_114477_ = 0.5F;
    }

    /**
     * The texture of the lizardman's variant, as its model gives it.
     */
    @Override
    public ResourceLocation getTextureLocation(LizardmanEntity instance) {
        return this.modelProvider.getTextureResource(instance);
    }
}
