/*
 * Draws the Spear Toro entity through GeckoLib with SpearToroModel and one fixed texture. Both
 * getRenderType and m_5478_ go through getTextureLocation, so the path lives in one place. When
 * entity.m_6162_() is true, getRenderType first calls m_85841_ with 0.5 on the pose stack.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.SpearToroEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class SpearToroRenderer extends GeoEntityRenderer<SpearToroEntity> {
    public SpearToroRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SpearToroModel());
        this.f_114477_ = 1.0f;
    }

    @Override
    public ResourceLocation getTextureLocation(SpearToroEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/spear_toro/spear_toro.png");
    }

    /**
     * The textureLocation argument is not used; the render type is rebuilt from
     * getTextureLocation, so the two never disagree.
     */
    @Override
    public RenderType getRenderType(SpearToroEntity entity, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        if (entity.m_6162_()) {
            stack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        return RenderType.m_110473_(this.getTextureLocation(entity));
    }

    /**
     * The argument must be a SpearToroEntity, or the cast throws ClassCastException.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return this.getTextureLocation((SpearToroEntity) entity);
    }
}
