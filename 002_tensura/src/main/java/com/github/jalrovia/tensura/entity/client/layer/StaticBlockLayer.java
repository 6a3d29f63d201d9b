/*
 * Draws a block-like shell over a GeckoLib-animated living entity while it carries certain synced
 * status effects. getBlockTexture picks the shell texture, getAlphaValue picks its opacity, and
 * render draws the entity's own model again with that texture inside a pushed pose. The child
 * bones of the "body" bone are enlarged so the shell sits just outside the normal skin.
 */
package com.github.jalrovia.tensura.entity.client.layer;

import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.entity.SlimeEntity;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class StaticBlockLayer<P extends LivingEntity & IAnimatable> extends GeoLayerRenderer<P> {
    public StaticBlockLayer(IGeoRenderer entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, P entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ResourceLocation chargingTexture = getBlockTexture(entity);
        // No matching effect means no shell, and returning before the push keeps every push paired
        // with a pop.
        if (chargingTexture == null) return;

        RenderType renderType = getBlockRenderType(chargingTexture);
        VertexConsumer vertexConsumer = bufferIn.m_6299_(renderType);
        matrixStackIn.m_85836_();

        // Only AnimatedGeoModel renderers are handled; with any other model nothing is drawn, but
        // the pose is still popped below.
        if (getEntityModel() instanceof AnimatedGeoModel<P> model) {
            GeoModel geoModel = model.getModel(model.getModelResource(entity));
            // Each direct child of "body" copies the body's hidden flag and gets a 1.1 scale, so
            // the shell is 10% larger than what it covers; these settings are written onto the
            // model looked up for this entity.
            geoModel.getBone("body").ifPresent(rootBone -> rootBone.childBones.forEach(bone -> {
                bone.setHidden(rootBone.isHidden());
                bone.setScale(1.1F, 1.1F, 1.1F);
            }));
            if (entity instanceof SlimeEntity slime){
                // The scale shrinks as slime size grows: size 2 gives 1 / (0.175 × 2) ≈ 2.857, and
                // size 8 gives about 0.714.
                float scale = 1 / (0.175F * slime.getSize());
                matrixStackIn.m_85841_(scale,scale,scale);
            }
            this.getRenderer().render(geoModel, entity, partialTicks, renderType, matrixStackIn, bufferIn, vertexConsumer, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, getAlphaValue(entity));
        }

        matrixStackIn.m_85849_();
    }

    public static RenderType getBlockRenderType(ResourceLocation texture) {
        return RenderType.m_110473_(texture);
    }

    /**
     * Frost halves the opacity even when petrification is also present, in which case the stone
     * texture is drawn at half opacity.
     */
    public static float getAlphaValue(LivingEntity entity) {
        if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.FROST.get())) return 0.5F;
        return 1F;
    }

    /**
     * Checks run in a fixed order and the first match wins, so petrification beats frost, then
     * web, shadow bind and diamond path; the web shell needs both WEBBED and SILENCE. Null means
     * no effect applies.
     */
    @Nullable
    public static ResourceLocation getBlockTexture(LivingEntity entity) {
        if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.PETRIFICATION.get()))
            return new ResourceLocation("tensura", "textures/models/layer/block/stone.png");
        if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.FROST.get()))
            return new ResourceLocation("tensura", "textures/models/layer/block/ice.png");
        if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.WEBBED.get()) && TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.SILENCE.get()))
            return new ResourceLocation("tensura", "textures/models/layer/block/web.png");
        if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.SHADOW_BIND.get()))
            return new ResourceLocation("tensura", "textures/models/layer/block/shadow.png");
        if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.DIAMOND_PATH.get()))
            return new ResourceLocation("tensura", "textures/models/layer/block/diamond.png");
        return null;
    }
}
