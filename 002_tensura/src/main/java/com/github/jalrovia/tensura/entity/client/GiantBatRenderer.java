/*
 * Draws the giant bat through GeckoLib using GiantBatModel and one fixed texture path. While the
 * render type is chosen, the pose stack is halved on every axis if the bat's m_6162_() returns
 * true.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GiantBatEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class GiantBatRenderer extends GeoEntityRenderer<GiantBatEntity> {
    public GiantBatRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GiantBatModel());
        this.f_114477_ = 1.0F;
    }

    @Override
    public ResourceLocation getTextureLocation(GiantBatEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/giant_bat/giant_bat.png");
    }

    @Override
    public RenderType getRenderType(GiantBatEntity bat, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        if (bat.m_6162_()) {
            // The halving multiplies into the stack's current pose, so a wingspan of two blocks
            // draws as one block.
            stack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        // Builds from getTextureLocation and ignores the textureLocation argument, so the fixed
        // bat path always wins.
        return RenderType.m_110473_(this.getTextureLocation(bat));
    }
}
