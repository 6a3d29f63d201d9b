/*
 * Draws an aura bullet with the shared sphere model from MagicSphereRenderer. It swaps the
 * parent's wobble for a single spin around the Y axis and fades the bullet for its own shooter.
 * Nothing is drawn when the projectile is invisible to the local player. Unlike the parent, it
 * never calls the base entity render afterwards.
 */
package com.github.jalrovia.tensura.entity.client.projectile;

import com.github.jalrovia.tensura.entity.magic.projectile.AuraBulletProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.player.Player;

public class AuraBulletRenderer extends MagicSphereRenderer<AuraBulletProjectile> {

    public AuraBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public void m_7392_(AuraBulletProjectile projectile, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light) {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        if (player == null || !projectile.m_20177_(player)) {
            poseStack.m_85836_();
            float scale = projectile.getVisualSize();
            poseStack.m_85841_(scale, scale, scale);
            // The angle is in radians and grows with tick count plus partial tick; at tick 10 with
            // partialTicks 0 it is 10 / 5 - 45 = -43.
            poseStack.m_85845_(Vector3f.f_122225_.m_122270_((float)(projectile.f_19797_ + partialTicks) / 5.0F - 45.0F));
            VertexConsumer vertexConsumer = source.m_6299_(RenderType.m_110473_(this.m_5478_(projectile)));
            // The bullet is drawn at half opacity only for a local player who owns it and is
            // within 5 blocks of it; everyone else sees it at full opacity.
            float alpha = projectile.m_37282_() == player && player != null ? (player.m_20270_(projectile) <= 5.0F ? 0.5F : 1.0F) : 1.0F;
            this.sphere.m_104306_(poseStack, vertexConsumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
            poseStack.m_85849_();
        }
    }
}
