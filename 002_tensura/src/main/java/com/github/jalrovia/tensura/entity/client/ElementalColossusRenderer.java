/*
 * Renders the elemental colossus through ElementalColossusModel with one fixed texture. Every axis
 * is scaled by 1.5, and the superclass's death rotation is turned off.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.ElementalColossusEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ElementalColossusRenderer extends GeoEntityRenderer<ElementalColossusEntity> {
    public ElementalColossusRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ElementalColossusModel());
        this.f_114477_ = 0.5F;
    }

    /**
     * A zero rotation keeps the body upright through its death animation.
     */
    protected float getDeathMaxRotation(ElementalColossusEntity animatable) {
        return 0.0F;
    }

    public ResourceLocation getTextureLocation(ElementalColossusEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/elemental_colossus/elemental_colossus.png");
    }

    public RenderType getRenderType(ElementalColossusEntity entity, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Scaling every axis by 1.5 makes a model 2 blocks tall draw 3 blocks tall, and the scale
        // applies to what the superclass draws after this call.
        stack.m_85841_(1.5F, 1.5F, 1.5F);
        return RenderType.m_110473_(this.getTextureLocation(entity));
    }
}
