/*
 * Draws the giant salmon through GeckoLib with GiantSalmonModel and one fixed texture.
 * getRenderType only doubles the pose stack on each axis, then passes every argument unchanged to
 * the GeckoLib base method, which supplies the actual render type.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GiantSalmonEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class GiantSalmonRenderer extends GeoEntityRenderer<GiantSalmonEntity> {

    public GiantSalmonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GiantSalmonModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation getTextureLocation(GiantSalmonEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/giant_salmon/giant_salmon.png");
    }

    @Override
    public RenderType getRenderType(GiantSalmonEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // No condition guards this, so every salmon is doubled; the factor multiplies into the
        // current pose, turning a model one block long into two blocks.
        stack.m_85841_(2.0F, 2.0F, 2.0F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
