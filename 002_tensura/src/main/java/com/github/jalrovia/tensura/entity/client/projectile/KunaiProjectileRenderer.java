/*
 * Draws a thrown kunai by rendering the projectile's source item with the GUI item transform. The
 * item is turned to the projectile's interpolated yaw and pitch, flipped 180 degrees and shrunk to
 * half size. A push at the start and a pop at the end keep these pose changes from reaching
 * whatever is drawn next.
 */
package com.github.jalrovia.tensura.entity.client.projectile;

import com.github.jalrovia.tensura.entity.projectile.KunaiProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.InventoryMenu;

public class KunaiProjectileRenderer extends EntityRenderer<KunaiProjectile> {
    private final ItemRenderer itemRenderer;

    public KunaiProjectileRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager);
        this.itemRenderer = renderManager.m_174025_();
    }

    @Override
    public ResourceLocation m_5478_(KunaiProjectile entity) {
        // The block atlas is returned only to satisfy the base renderer; the actual drawing goes
        // through the item renderer, not through this location.
        return InventoryMenu.f_39692_;
    }

    public void m_7392_(KunaiProjectile kunaiProjectile, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int packedLight) {
        matrixStack.m_85836_();
        // Yaw is interpolated between its previous and current values; with 10 and 20 at
        // partialTicks 0.5 it gives 15, and the -90 offset turns that into -75 degrees.
        matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, kunaiProjectile.f_19859_, kunaiProjectile.m_146908_()) - 90.0F));
        matrixStack.m_85845_(Vector3f.f_122227_.m_122240_(Mth.m_14179_(partialTicks, kunaiProjectile.f_19860_, kunaiProjectile.m_146909_()) + 45.0F));
        matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
        // This shift comes after the rotations, so it moves along the rotated frame rather than
        // straight down in the world.
        matrixStack.m_85837_(0.0D, -0.1D, 0.0D);
        float scale = 0.5F;
        matrixStack.m_85841_(scale, scale, scale);
        // The entity id goes to the item renderer as its seed, with the overlay set to the default
        // value.
        this.itemRenderer.m_174269_(kunaiProjectile.getSourceItem(), ItemTransforms.TransformType.GUI, packedLight, OverlayTexture.f_118083_, matrixStack, vertexConsumerProvider, kunaiProjectile.m_19879_());
        matrixStack.m_85849_();
    }
}
