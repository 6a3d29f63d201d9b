/*
 * Renders the hound dog with GeckoLib and HoundDogModel, choosing the snake-controlled texture or
 * the variant texture the same way the model does. getRenderType passes 0.5 to the pose stack's
 * m_85841_ when m_6162_() is true and returns a render type built from getTextureLocation. m_5478_
 * casts any entity and forwards it to getTextureLocation.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HoundDogEntity;
import com.github.jalrovia.tensura.entity.variant.HoundDogVariant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class HoundDogRenderer extends GeoEntityRenderer<HoundDogEntity> {
    public HoundDogRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HoundDogModel());
        // f_114477_ is 1.0F here, twice the 0.5F used by the bear and moth renderers.
        this.f_114477_ = 1.0F;
    }

    @Override
    public ResourceLocation getTextureLocation(HoundDogEntity instance) {
        if (instance.isSnakeControlled()) {
            return new ResourceLocation("tensura", "textures/entity/hound_dog/hound_dog_snake_controlled.png");
        } else {
            return HoundDogVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
        }
    }

    @Override
    public RenderType getRenderType(HoundDogEntity dog, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation argument is not used; the texture is chosen again from the dog's
        // state.
        if (dog.m_6162_()) stack.m_85841_(0.5F, 0.5F, 0.5F);
        return RenderType.m_110473_(this.getTextureLocation(dog));
    }

    /**
     * Only HoundDogEntity instances may be passed, since any other entity fails the cast.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((HoundDogEntity) entity);
    }
}
