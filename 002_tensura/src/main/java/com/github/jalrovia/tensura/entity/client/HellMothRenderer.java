/*
 * Picks the texture, render type and colour tint for the hell moth's GeckoLib model.
 * getTextureLocation returns a fixed texture for a moth whose m_7770_() text is "Mothra" and a
 * per-variant texture for every other moth. getRenderType reuses that texture and also changes the
 * pose stack when m_6162_() is true. render darkens the colour of a wet moth before handing off to
 * GeckoLib.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HellMothEntity;
import com.github.jalrovia.tensura.entity.variant.MothVariant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class HellMothRenderer extends GeoEntityRenderer<HellMothEntity> {
    public HellMothRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HellMothModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation getTextureLocation(HellMothEntity instance) {
        // The null check must come first because getString() is called on the same value. The
        // match is exact and case-sensitive, so "mothra" falls through to the variant texture.
        if (instance.m_7770_() != null && instance.m_7770_().getString().equals("Mothra")) {
            return new ResourceLocation("tensura", "textures/entity/hell_moth_line/mothra.png");
        } else {
            return MothVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
        }
    }

    @Override
    public RenderType getRenderType(HellMothEntity moth, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation argument is ignored and the texture is looked up again. The size is
        // 0.25 × getBabySize(), passed for all three arguments; a getBabySize() of 2.0 gives 0.5.
        if (moth.m_6162_()) {
            float size = 0.25F * moth.getBabySize();
            stack.m_85841_(size, size, size);
        }

        return RenderType.m_110473_(this.getTextureLocation(moth));
    }

    @Override
    public void render(GeoModel model, HellMothEntity moth, float partialTick, RenderType type, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        float newRed = red;
        float newBlue = blue;
        float newGreen = green;
        // Only red, green and blue are halved and alpha passes through unchanged, so a white tint
        // of 1.0 becomes 0.5 on each channel. The super call takes green before blue.
        if (moth.isWet) {
            newRed *= 0.5F;
            newBlue *= 0.5F;
            newGreen *= 0.5F;
        }

        super.render(model, moth, partialTick, type, poseStack, bufferSource, buffer, packedLight, packedOverlay, newRed, newGreen, newBlue, alpha);
    }

    /**
     * Any Entity is cast, so only HellMothEntity instances may be passed here.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((HellMothEntity) entity);
    }
}
