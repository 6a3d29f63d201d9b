/*
 * Draws the giant bear through GeckoLib with GiantBearModel, and lets the entity's m_6162_() flag
 * pick both the texture and the size. getRenderType scales the pose stack first, then builds the
 * render type from getTextureLocation, which checks the same flag.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GiantBearEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class GiantBearRenderer extends GeoEntityRenderer<GiantBearEntity> {

    public GiantBearRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GiantBearModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation getTextureLocation(GiantBearEntity instance) {
        return instance.m_6162_() ? new ResourceLocation("tensura", "textures/entity/bear/giant_bear_baby.png") : new ResourceLocation("tensura", "textures/entity/bear/giant_bear.png");
    }

    @Override
    public RenderType getRenderType(GiantBearEntity bear, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        float scale = 0.75f;
        // Every bear is shrunk to 0.75, and when m_6162_() is true the factor halves to 0.375, so
        // a baby draws at half the adult's size.
        if (bear.m_6162_()) scale /= 2;
        stack.m_85841_(scale, scale, scale);
        // Recomputes the texture instead of using the argument, so the baby texture matches the
        // baby scale.
        return RenderType.m_110473_(this.getTextureLocation(bear));
    }
}
