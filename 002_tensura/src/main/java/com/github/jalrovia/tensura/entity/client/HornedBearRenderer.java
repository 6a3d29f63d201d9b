/*
 * Renders the horned bear through GeckoLib with HornedBearModel and a single fixed texture.
 * getRenderType calls m_85841_ on the pose stack with 0.5 when m_6162_() is true. m_5478_ casts
 * any entity and forwards it to getTextureLocation.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HornedBearEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class HornedBearRenderer extends GeoEntityRenderer<HornedBearEntity> {
    public HornedBearRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HornedBearModel());
        // f_114477_ is set to 0.5F, the same value the hell moth renderer uses.
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation getTextureLocation(HornedBearEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/bear/horned_bear.png");
    }

    @Override
    public RenderType getRenderType(HornedBearEntity bear, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The same 0.5 is passed for all three values. The textureLocation parameter is ignored in
        // favour of getTextureLocation.
        if (bear.m_6162_()) stack.m_85841_(0.5F, 0.5F, 0.5F);
        return RenderType.m_110473_(this.getTextureLocation(bear));
    }

    /**
     * The cast fails for any entity that is not a HornedBearEntity.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((HornedBearEntity) entity);
    }
}
