/*
 * Renders a direwolf model scaled by the entity's size, with half size for babies, and picks a
 * texture from its variant, flags and custom name. getLocation checks the rules in a fixed order:
 * a star wolf with a custom name matched against three names, then the variant's birthmark texture
 * for star wolves, then its alpha texture for alphas, then the plain variant texture.
 * getTextureLocation only forwards to getLocation.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.DirewolfEntity;
import com.github.jalrovia.tensura.entity.variant.DirewolfVariant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class DirewolfRenderer extends GeoEntityRenderer<DirewolfEntity> {
    public DirewolfRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DirewolfModel());
        this.f_114477_ = 0.5F;
    }

    public RenderType getRenderType(DirewolfEntity wolf, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // A baby with size 1.4 is drawn at 0.7 on every axis, and an adult with size 1.4 at 1.4.
        float size = wolf.getSize();
        if (wolf.m_6162_())
            size *= 0.5F;
        stack.m_85841_(size, size, size);
        return RenderType.m_110473_(this.getTextureLocation(wolf));
    }

    @Override
    public ResourceLocation getTextureLocation(DirewolfEntity instance) {
        return getLocation(instance);
    }

    public static ResourceLocation getLocation(DirewolfEntity entity) {
        DirewolfVariant variant = entity.getVariant();
        // Named star wolves get special textures
        if (entity.isStar() && entity.m_8077_()) {
            // Names are matched without regard to case. "Guitar" has textures only for the
            // STAR_WOLF and TEMPEST_STAR_WOLF variants, and with any other variant the method
            // falls through to the birthmark rule.
            if ("Guitar".equalsIgnoreCase(entity.m_7755_().getString())) {
                if (variant == DirewolfVariant.STAR_WOLF)
                    return new ResourceLocation("tensura", "textures/entity/direwolf/guitar_wolf.png");

                if (variant == DirewolfVariant.TEMPEST_STAR_WOLF)
                    return new ResourceLocation("tensura", "textures/entity/direwolf/guitar_star_wolf.png");

            }else if ("Momo".equalsIgnoreCase(entity.m_7755_().getString()) || "Memoires".equalsIgnoreCase(entity.m_7755_().getString())) {
                return new ResourceLocation("tensura", "textures/entity/direwolf/momo_wolf.png");
             }
        }
         // A star wolf whose variant has no birthmark name falls through to the alpha check and
         // then to the plain variant texture.
         if (entity.isStar() && variant.getBirthmarkName() != null)
            return new ResourceLocation("tensura", "textures/entity/direwolf/" + variant.getBirthmarkName() + ".png");


        if (entity.isAlpha() && variant.getAlphaName() != null)
            return new ResourceLocation("tensura", "textures/entity/direwolf/" + variant.getAlphaName() + ".png");

        return new ResourceLocation("tensura", "textures/entity/direwolf/" + variant.getName() + ".png");
    }
}
