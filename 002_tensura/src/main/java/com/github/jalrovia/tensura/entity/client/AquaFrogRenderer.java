/*
 * Draws the aqua frog with GeckoLib, choosing its texture from the entity's m_7770_ value and
 * building the RenderType from that texture via m_110473_.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.AquaFrogEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class AquaFrogRenderer extends GeoEntityRenderer<AquaFrogEntity> {
    public AquaFrogRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AquaFrogModel());
        this.f_114477_ = 0.5f;
    }

    public ResourceLocation getTextureLocation(AquaFrogEntity instance) {
        // A non-null m_7770_ whose string is exactly Kermit, compared case-sensitively, selects
        // the alternate texture; null or any other text falls through to the normal one.
        if (instance.m_7770_() != null && instance.m_7770_().getString().equals("Kermit")) {
            return new ResourceLocation("tensura", "textures/entity/aqua_frog/kermit.png");
        }
        return new ResourceLocation("tensura", "textures/entity/aqua_frog/aqua_frog.png");
    }

    public RenderType getRenderType(AquaFrogEntity entity, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation argument is ignored; the texture is looked up again so the Kermit
        // check decides it.
        return RenderType.m_110473_(getTextureLocation(entity));
    }
}
