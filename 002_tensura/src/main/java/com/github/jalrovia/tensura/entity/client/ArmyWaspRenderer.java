/*
 * Draws the army wasp with GeckoLib at 0.8 scale, or 0.4 when m_6162_ is true, using one fixed
 * texture.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.ArmyWaspEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ArmyWaspRenderer extends GeoEntityRenderer<ArmyWaspEntity> {
    public ArmyWaspRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ArmyWaspModel());
        this.f_114477_ = 0.4f;
    }

    public ResourceLocation getTextureLocation(ArmyWaspEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/insect/army_wasp.png");
    }

    public RenderType getRenderType(ArmyWaspEntity entity, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Worked value: with m_6162_ true, 0.8 / 2 gives 0.4 on all three axes. Unlike its
        // siblings, this method defers to super.getRenderType, so the textureLocation it receives
        // is passed through unchanged.
        float scale = 0.8f;
        if (entity.m_6162_()) scale = scale / 2;
        stack.m_85841_(scale, scale, scale);
        return super.getRenderType(entity, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
