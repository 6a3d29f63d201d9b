/*
 * Draws the giant ant through GeckoLib using GiantAntModel and one fixed texture path. Before the
 * render type is chosen, the pose stack is halved on every axis whenever the ant's m_6162_()
 * returns true.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GiantAntEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class GiantAntRenderer extends GeoEntityRenderer<GiantAntEntity> {
    public GiantAntRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GiantAntModel());
        this.f_114477_ = 1.0F;
    }

    @Override
    public ResourceLocation getTextureLocation(GiantAntEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/giant_ant/giant_ant.png");
    }

    @Override
    public RenderType getRenderType(GiantAntEntity ant, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The halving multiplies into the stack's current pose, so a model two blocks long draws
        // one block long.
        if (ant.m_6162_()) {
            stack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        // Uses getTextureLocation rather than the textureLocation argument, so the fixed ant path
        // is used whatever the caller passes.
        return RenderType.m_110473_(this.getTextureLocation(ant));
    }
}
