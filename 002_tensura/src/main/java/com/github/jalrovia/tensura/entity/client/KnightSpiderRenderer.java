/*
 * Draws the knight spider with GeckoLib. It chooses between two textures according to a client
 * display setting and builds the render type from the chosen texture. When m_6162_ is true, the
 * pose stack is halved on each axis.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.config.client.TensuraClientConfig;
import com.github.jalrovia.tensura.entity.KnightSpiderEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class KnightSpiderRenderer extends GeoEntityRenderer<KnightSpiderEntity> {

    public KnightSpiderRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new KnightSpiderModel());
        this.f_114477_ = 1F;
    }

    @Override
    public ResourceLocation getTextureLocation(KnightSpiderEntity instance) {
        return getSpiderTexture(instance);
    }

    /**
     * Static so that KnightSpiderModel can make the same choice. The arachnophobia option is read
     * on every call, so changing it changes the texture on the next call without any other step.
     */
    public static ResourceLocation getSpiderTexture(KnightSpiderEntity instance) {
        if (TensuraClientConfig.INSTANCE.displayConfig.arachnophobia.get())
            return new ResourceLocation("tensura", "textures/entity/knight_spider/knight_spider_safe.png");
        return new ResourceLocation("tensura", "textures/entity/knight_spider/knight_spider.png");
    }

    public RenderType getRenderType(KnightSpiderEntity spider, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        if (spider.m_6162_()) {
            // The scale is a side effect on the caller's pose stack: 0.5 on each axis draws the
            // spider at half size.
            stack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        // The textureLocation argument is not used; the texture is chosen again, so the render
        // type follows the current setting.
        return RenderType.m_110473_(this.getTextureLocation(spider));
    }
}
