package com.github.jalrovia.tensura.entity.client.player;

import com.github.jalrovia.tensura.entity.human.PlayerLikeEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

/**
 * Draws a player-like NPC with a PlayerLikeModel. Subclasses give the texture, scale and layers.
 */
public class PlayerLikeRenderer<T extends PlayerLikeEntity> extends MobRenderer<T, PlayerLikeModel<T>> {

    public PlayerLikeRenderer(EntityRendererProvider.Context context, PlayerLikeModel<T> model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The model is posed swimming or upright before it is drawn.
        this.m_7200_().swimAmount = this.shouldSwim(entity) ? 1.0F : 0.0F;
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Whether the entity is drawn in the swimming pose: by default while it is in water and off
     * the ground.
     */
    protected boolean shouldSwim(T entity) {
        return entity.shouldSwim();
    }
}
