/*
 * Renders BladeTigerEntity with BladeTigerModel, choosing between two textures by isWhite().
 * getRenderType calls m_85841_ with 0.5 when m_6162_() is true, and both it and m_5478_ resolve
 * the texture through getTextureLocation.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.BladeTigerEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class BladeTigerRenderer extends GeoEntityRenderer<BladeTigerEntity> {
    public BladeTigerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BladeTigerModel());
        f_114477_ = 1F;
    }

    @Override
    public ResourceLocation getTextureLocation(BladeTigerEntity instance) {
        // The white texture is used whenever isWhite() is true, with no other condition checked; a
        // new ResourceLocation is created on each call.
        if (instance.isWhite()) return new ResourceLocation("tensura", "textures/entity/blade_tiger/blade_tiger_white.png");
        return new ResourceLocation("tensura", "textures/entity/blade_tiger/blade_tiger.png");
    }

    @Override
    public RenderType getRenderType(BladeTigerEntity tiger, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Checked on every call, so the 0.5 factor follows m_6162_() whenever it changes.
        if (tiger.m_6162_()) stack.m_85841_(0.5F, 0.5F, 0.5F);
        return RenderType.m_110473_(getTextureLocation(tiger));
    }

    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((BladeTigerEntity) entity);
    }
}
