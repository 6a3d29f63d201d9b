/*
 * Renders the dragon peacock through DragonPeacockModel and picks its texture by the same rule as
 * the model: the baby texture for babies, otherwise the variant's entry in
 * PeacockVariant.LOCATION_BY_VARIANT. Babies are shrunk to half size before the superclass chooses
 * the render type.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.DragonPeacockEntity;
import com.github.jalrovia.tensura.entity.variant.PeacockVariant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class DragonPeacockRenderer extends GeoEntityRenderer<DragonPeacockEntity> {
    public DragonPeacockRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DragonPeacockModel());
        this.f_114477_ = 0.3F;
    }

    /**
     * This repeats DragonPeacockModel.getTextureResource, so a change to one must be copied to the
     * other or the two will disagree.
     */
    public ResourceLocation getTextureLocation(DragonPeacockEntity instance) {
        if (instance.m_6162_()) {
            return new ResourceLocation("tensura", "textures/entity/dragon_peacock/dragon_peacock_baby.png");
        } else {
            return PeacockVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
        }
    }

    public RenderType getRenderType(DragonPeacockEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Babies are drawn at half size on every axis, and adults are left at the model's own
        // size.
        if (animatable.m_6162_()) {
            stack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        // Unlike the sibling renderers, this hands render type selection to the superclass and
        // passes the given textureLocation through.
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
