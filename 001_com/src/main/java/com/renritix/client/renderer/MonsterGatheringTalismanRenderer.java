/*
 * Draws the monster gathering talisman each frame. It renders the baked sheet with its texture
 * through the model's render type, then lets the base renderer add its extras, such as the name
 * tag.
 */
package com.renritix.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.renritix.client.model.MonsterGatheringTalismanModel;
import com.renritix.entity.MonsterGatheringTalismanEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the monster gathering talisman with its baked model; registered in
 * MortalCultivation.ClientModEvents.
 */
public class MonsterGatheringTalismanRenderer extends EntityRenderer<MonsterGatheringTalismanEntity> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("renritix", "textures/entity/monster_gathering_talisman.png");

    private final MonsterGatheringTalismanModel model;

    public MonsterGatheringTalismanRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new MonsterGatheringTalismanModel(context.bakeLayer(MonsterGatheringTalismanModel.LAYER_LOCATION));
    }

    @Override
    public void render(MonsterGatheringTalismanEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Nothing is applied to the pose stack, so the sheet sits centred on the entity's position
        // and keeps the same facing whatever entityYaw is. NO_OVERLAY leaves out the hurt and
        // flash tint.
        this.model.renderToBuffer(poseStack, buffer.getBuffer(this.model.renderType(TEXTURE)), packedLight, OverlayTexture.NO_OVERLAY);
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(MonsterGatheringTalismanEntity entity) {
        // Every talisman uses the same texture.
        return TEXTURE;
    }
}
