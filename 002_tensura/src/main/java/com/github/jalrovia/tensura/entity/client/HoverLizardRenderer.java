/*
 * Draws the hover lizard with GeckoLib through HoverLizardModel. Its texture is chosen per
 * variant, and an armor layer is added on top. The render type is built from that same variant
 * texture. When m_6162_ is true, the pose stack is halved on each axis before the type is
 * returned.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HoverLizardEntity;
import com.github.jalrovia.tensura.entity.client.layer.HoverLizardArmorLayer;
import com.github.jalrovia.tensura.entity.variant.HoverLizardVariant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class HoverLizardRenderer extends GeoEntityRenderer<HoverLizardEntity> {

    public HoverLizardRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HoverLizardModel());
        this.f_114477_ = 0.5F;
        // Added once here, so every hover lizard drawn by this renderer also passes through the
        // armor layer.
        this.addLayer(new HoverLizardArmorLayer(this));
    }

    public ResourceLocation getTextureLocation(HoverLizardEntity instance) {
        // The entity's variant is the key into LOCATION_BY_VARIANT, so each variant draws with its
        // own texture.
        return HoverLizardVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    public RenderType getRenderType(HoverLizardEntity lizard, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The scale is a side effect on the caller's pose stack, 0.5 on each axis, so a model two
        // blocks tall comes out one block tall.
        if (lizard.m_6162_()) {
            stack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        // The textureLocation argument is not used; the texture is looked up again from the
        // entity.
        return RenderType.m_110473_(this.getTextureLocation(lizard));
    }
}
