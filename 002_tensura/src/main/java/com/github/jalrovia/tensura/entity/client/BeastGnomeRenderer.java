/*
 * Draws BeastGnomeEntity through the GeckoLib renderer with BeastGnomeModel, choosing one of eight
 * textures from the entity's f_19797_ counter so the skin changes over time. render sets f_114477_
 * from isShrunk() before handing off to the superclass, and getRenderType calls m_85841_ with 0.1
 * on all three axes for shrunk entities. The m_5478_ and m_7392_ overrides cast a plain Entity to
 * BeastGnomeEntity and forward to the typed methods, so both paths share the same texture and
 * setup.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.BeastGnomeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class BeastGnomeRenderer extends GeoEntityRenderer<BeastGnomeEntity> {
    /**
     * Eight frames, numbered 0 to 7; getTextureLocation takes the modulo by TEXTURES.length, so
     * adding or removing a file changes the cycle length with no other edit.
     */
    protected static final ResourceLocation[] TEXTURES = new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/beast_gnome/beast_gnome_0.png"), new ResourceLocation("tensura", "textures/entity/beast_gnome/beast_gnome_1.png"), new ResourceLocation("tensura", "textures/entity/beast_gnome/beast_gnome_2.png"), new ResourceLocation("tensura", "textures/entity/beast_gnome/beast_gnome_3.png"), new ResourceLocation("tensura", "textures/entity/beast_gnome/beast_gnome_4.png"), new ResourceLocation("tensura", "textures/entity/beast_gnome/beast_gnome_5.png"), new ResourceLocation("tensura", "textures/entity/beast_gnome/beast_gnome_6.png"), new ResourceLocation("tensura", "textures/entity/beast_gnome/beast_gnome_7.png")};

    public BeastGnomeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BeastGnomeModel());
    }

    /**
     * Example: f_19797_ of 13 gives 13 / 2 = 6, and 6 % 8 = 6, so beast_gnome_6.png is used; at 16
     * the index is 8 % 8 = 0 and wraps back to the first frame.
     */
    public ResourceLocation getTextureLocation(BeastGnomeEntity instance) {
        // Cycles through the texture frames every two ticks
        return Arrays.stream(TEXTURES).toList().get(instance.f_19797_ / 2 % TEXTURES.length);
    }

    public RenderType getRenderType(BeastGnomeEntity beast, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Checked inside every getRenderType call, so the m_85841_ call follows the current
        // isShrunk() state each time.
        if (beast.isShrunk()) {
            stack.m_85841_(0.1F, 0.1F, 0.1F);
        }

        // Built from getTextureLocation rather than the textureLocation argument, so the render
        // type matches the frame picked for this tick.
        return RenderType.m_110473_(this.getTextureLocation(beast));
    }

    public void render(BeastGnomeEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Reassigned on every frame before super.render, so the value follows isShrunk() as it
        // changes: 0.15 when shrunk, 1.5 otherwise.
        this.f_114477_ = pEntity.isShrunk() ? 0.15F : 1.5F;
        super.render(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    public ResourceLocation m_5478_(Entity entity) {
        return this.getTextureLocation((BeastGnomeEntity) entity);
    }

    @Override
    public void m_7392_(Entity entity, float f, float f1, PoseStack stack, MultiBufferSource source, int i) {
        // The cast expects a BeastGnomeEntity; any other entity type ends in a ClassCastException.
        this.render((BeastGnomeEntity) entity, f, f1, stack, source, i);
    }
}
