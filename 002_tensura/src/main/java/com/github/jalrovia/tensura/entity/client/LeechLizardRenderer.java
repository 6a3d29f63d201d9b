/*
 * Draws the leech lizard with GeckoLib, taking its texture from LOCATION_BY_VARIANT keyed by the
 * entity's variant and building the render type from it. When m_6162_ is true, the pose stack is
 * halved on each axis.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.LeechLizardEntity;
import com.github.jalrovia.tensura.entity.variant.LeechLizardVariant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class LeechLizardRenderer extends GeoEntityRenderer<LeechLizardEntity> {

    public LeechLizardRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LeechLizardModel());
        this.f_114477_ = 1F;
    }

    public ResourceLocation getTextureLocation(LeechLizardEntity instance) {
        // This matches LeechLizardModel.getTextureResource, so the renderer and model draw with
        // the same texture.
        return LeechLizardVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    public RenderType getRenderType(LeechLizardEntity lizard, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        if (lizard.m_6162_()) {
            // The caller's pose stack is scaled by 0.5 on each axis here, which halves the drawn
            // size.
            stack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        return RenderType.m_110473_(this.getTextureLocation(lizard));
    }
}
