/*
 * Draws the armoursaurus with GeckoLib. The draw is skipped entirely while isDigging is true, and
 * the model is shown at half size when m_6162_ is true.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.ArmoursaurusEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ArmoursaurusRenderer extends GeoEntityRenderer<ArmoursaurusEntity> {
    public ArmoursaurusRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ArmoursaurusModel());
        this.f_114477_ = 0.5f;
    }

    public ResourceLocation getTextureLocation(ArmoursaurusEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/armoursaurus/armoursaurus.png");
    }

    public RenderType getRenderType(ArmoursaurusEntity entity, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The scale goes onto the pose stack passed in, so it stays on that stack after this
        // method returns; 0.5 on every axis halves each dimension.
        if (entity.m_6162_()) stack.m_85841_(0.5f, 0.5f, 0.5f);
        return RenderType.m_110473_(getTextureLocation(entity));
    }

    @Override
    public void render(ArmoursaurusEntity animatable, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Hidden while burrowed underground
        if (animatable.isDigging()) return;
        // The digging check has to come before this call, because once super.render runs the model
        // has already been drawn for the frame.
        super.render(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
