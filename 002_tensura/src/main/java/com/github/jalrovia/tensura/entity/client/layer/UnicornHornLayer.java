/*
 * Adds a separately textured horn to an adult unicorn by giving the parent UnicornModel's
 * renderHorn a buffer bound to the horn texture.
 */
package com.github.jalrovia.tensura.entity.client.layer;

import com.github.jalrovia.tensura.entity.UnicornEntity;
import com.github.jalrovia.tensura.entity.client.UnicornModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class UnicornHornLayer<T extends UnicornEntity> extends RenderLayer<T, UnicornModel<T>> {
    private static final ResourceLocation HORN_TEXTURE = new ResourceLocation("tensura", "textures/entity/unicorn/unicorn_horn.png");

    public UnicornHornLayer(RenderLayerParent<T, UnicornModel<T>> layerParent) {
        super(layerParent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Baby unicorns get no horn.
        if (!entity.m_6162_()) {
            // Overlay coordinates come from the entity with a white-flash value of 0, so the horn
            // picks up the same hurt tint as the body.
            int overlay = LivingEntityRenderer.m_115338_(entity, 0.0F);
            // The render type is chosen by the parent model for the horn texture rather than taken
            // from the body's texture.
            VertexConsumer consumer = multiBufferSource.m_6299_(m_117386_().m_103119_(HORN_TEXTURE));
            this.m_117386_().renderHorn(entity, poseStack, consumer, packedLight, overlay, partialTicks);
        }
    }
}
