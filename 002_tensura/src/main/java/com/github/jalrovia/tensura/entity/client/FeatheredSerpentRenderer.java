/*
 * Renders the feathered serpent through FeatheredSerpentModel with one fixed texture and a render
 * type built from that texture, with no scaling.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.FeatheredSerpentEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class FeatheredSerpentRenderer extends GeoEntityRenderer<FeatheredSerpentEntity> {
    public FeatheredSerpentRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FeatheredSerpentModel());
        this.f_114477_ = 1.0F;
    }

    public ResourceLocation getTextureLocation(FeatheredSerpentEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/feathered_serpent/feathered_serpent.png");
    }

    public RenderType getRenderType(FeatheredSerpentEntity ant, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The render type is built from this class's fixed texture rather than the textureLocation
        // argument. Nothing scales the stack here, so the model is drawn at its authored size.
        return RenderType.m_110473_(this.getTextureLocation(ant));
    }
}
