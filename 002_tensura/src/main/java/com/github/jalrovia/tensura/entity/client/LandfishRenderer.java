/*
 * Draws the landfish with GeckoLib, using the variant's texture both as the texture location and
 * for the render type. When m_6162_ is true, the pose stack is halved on each axis.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.LandfishEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class LandfishRenderer extends GeoEntityRenderer<LandfishEntity> {

    public LandfishRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LandfishModel());
        this.f_114477_ = 0.5F;
    }

    public ResourceLocation getTextureLocation(LandfishEntity instance) {
        // This is the same lookup as LandfishModel.getTextureResource, so the renderer and model
        // agree on the texture.
        return instance.getVariant().getTextureLocation();
    }

    public RenderType getRenderType(LandfishEntity landfishEntity, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        if (landfishEntity.m_6162_()) {
            // The scale goes onto the caller's pose stack while the render type is chosen: 0.5 on
            // each axis gives half size.
            stack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        return RenderType.m_110473_(this.getTextureLocation(landfishEntity));
    }
}
