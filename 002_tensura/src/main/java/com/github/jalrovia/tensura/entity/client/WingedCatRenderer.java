/*
 * Draws the winged cat with a GeckoLib geo renderer and WingedCatModel, using one fixed texture,
 * and sets f_114477_ to 0.9F in the constructor.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.WingedCatEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class WingedCatRenderer extends GeoEntityRenderer<WingedCatEntity> {
    public WingedCatRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WingedCatModel());
        this.f_114477_ = 0.9F;
    }

    @Override
    public ResourceLocation getTextureLocation(WingedCatEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/winged_cat/winged_cat.png");
    }

    /**
     * Ignores the passed textureLocation and the other arguments and builds the render type from
     * getTextureLocation(cat) through RenderType.m_110473_, so every cat shares one texture.
     */
    @Override
    public RenderType getRenderType(WingedCatEntity cat, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110473_(this.getTextureLocation(cat));
    }
}
