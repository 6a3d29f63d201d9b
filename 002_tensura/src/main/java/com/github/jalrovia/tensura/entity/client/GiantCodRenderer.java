/*
 * Draws the giant cod through GeckoLib with GiantCodModel and one fixed texture. getRenderType
 * doubles the pose stack on every axis and then hands all its arguments to the GeckoLib base
 * method, so the render type itself comes from the parent.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GiantCodEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class GiantCodRenderer extends GeoEntityRenderer<GiantCodEntity> {

    public GiantCodRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GiantCodModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation getTextureLocation(GiantCodEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/giant_cod/giant_cod.png");
    }

    @Override
    public RenderType getRenderType(GiantCodEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Applied on each call with no condition, before delegating; the doubling multiplies into
        // the current pose, so a one-block model draws two blocks long.
        stack.m_85841_(2.0F, 2.0F, 2.0F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
