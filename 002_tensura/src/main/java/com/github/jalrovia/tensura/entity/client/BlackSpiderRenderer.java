/*
 * Renders BlackSpiderEntity with BlackSpiderModel, picking its texture through the static
 * getSpiderTexture, which BlackSpiderModel also calls. getRenderType calls m_85841_ with 0.2 when
 * m_6162_() is true and builds the render type from that same texture, while m_5478_ casts a plain
 * Entity and forwards to the same lookup.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.config.client.TensuraClientConfig;
import com.github.jalrovia.tensura.entity.BlackSpiderEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class BlackSpiderRenderer extends GeoEntityRenderer<BlackSpiderEntity> {
    public BlackSpiderRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BlackSpiderModel());
        // Fixed at 1.0 for every spider; nothing in this class changes it afterwards.
        this.f_114477_ = 1.0F;
    }

    public ResourceLocation getTextureLocation(BlackSpiderEntity instance) {
        return getSpiderTexture(instance);
    }

    /**
     * Checks run in order and the first match wins: a name of exactly "Kumoko" beats the
     * arachnophobia setting, which beats the striped check. Example: a striped spider named Kumoko
     * with arachnophobia on still gets the kumoko texture. m_7770_() is null-checked before
     * getString is called.
     */
    public static ResourceLocation getSpiderTexture(BlackSpiderEntity instance) {
        if (instance.m_7770_() != null && instance.m_7770_().getString().equals("Kumoko")) {
            return new ResourceLocation("tensura", "textures/entity/black_spider/black_spider_kumoko.png");
        } else if ((Boolean)TensuraClientConfig.INSTANCE.displayConfig.arachnophobia.get()) {
            return new ResourceLocation("tensura", "textures/entity/black_spider/black_spider_safe.png");
        } else {
            // Reached only when the name is not "Kumoko" and arachnophobia is off; isStriped()
            // then chooses yellow over black.
            return instance.isStriped() ? new ResourceLocation("tensura", "textures/entity/black_spider/black_spider_yellow.png") : new ResourceLocation("tensura", "textures/entity/black_spider/black_spider_black.png");
        }
    }

    public RenderType getRenderType(BlackSpiderEntity spider, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        if (spider.m_6162_()) {
            stack.m_85841_(0.2F, 0.2F, 0.2F);
        }

        // Recomputed from the entity rather than taken from textureLocation, so it follows the
        // current name and config.
        return RenderType.m_110473_(this.getTextureLocation(spider));
    }

    public ResourceLocation m_5478_(Entity entity) {
        return this.getTextureLocation((BlackSpiderEntity) entity);
    }
}
