/*
 * Draws the thrown thunder talisman. It renders the baked sheet with its texture through the
 * model's render type, then hands on to the base renderer for the name tag.
 */
package com.renritix.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.renritix.client.model.ThunderTalismanModel;
import com.renritix.entity.ThunderTalismanEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thunder talisman with its baked model; registered in MortalCultivation.ClientModEvents.
 */
public class ThunderTalismanRenderer extends EntityRenderer<ThunderTalismanEntity> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("renritix", "textures/entity/thunder_talisman.png");

    private final ThunderTalismanModel model;

    public ThunderTalismanRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new ThunderTalismanModel(context.bakeLayer(ThunderTalismanModel.LAYER_LOCATION));
    }

    @Override
    public void render(ThunderTalismanEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Nothing is applied to the pose stack, so the sheet is centred on the projectile's
        // position and does not turn with entityYaw. NO_OVERLAY means no hurt or flash tint.
        this.model.renderToBuffer(poseStack, buffer.getBuffer(this.model.renderType(TEXTURE)), packedLight, OverlayTexture.NO_OVERLAY);
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(ThunderTalismanEntity entity) {
        // Every thunder talisman uses the same texture.
        return TEXTURE;
    }
}
