/*
 * Renders BulldeerEntity with BulldeerModel; the texture follows m_6162_() the same way as in the
 * model, and getRenderType calls m_85841_ with a scale before passing on to the superclass.
 * m_5478_ casts a plain Entity and forwards to getTextureLocation.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.BulldeerEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class BulldeerRenderer extends GeoEntityRenderer<BulldeerEntity> {
    public BulldeerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BulldeerModel());
        f_114477_ = 0.4F;
    }

    @Override
    public ResourceLocation getTextureLocation(BulldeerEntity instance) {
        if (instance.m_6162_() ) return new ResourceLocation("tensura", "textures/entity/bulldeer/bulldeer_baby.png");
        return new ResourceLocation("tensura", "textures/entity/bulldeer/bulldeer.png");
    }

    @Override
    public RenderType getRenderType(BulldeerEntity entity, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Example: 0.75 for every bulldeer, halved to 0.375 when m_6162_() is true, and the same
        // factor is used on all three axes.
        float scale = 0.75F;
        if (entity.m_6162_()) {
            scale /= 2;
        }
        stack.m_85841_(scale, scale, scale);
        // Unlike the other renderers here, the render type comes from the superclass, which is
        // passed the textureLocation argument unchanged.
        return super.getRenderType(entity, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((BulldeerEntity) entity);
    }
}
