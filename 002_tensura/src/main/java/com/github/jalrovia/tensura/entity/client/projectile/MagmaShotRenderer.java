/*
 * Draws any projectile it is registered for as a fixed vanilla item, using the GUI item transform.
 * The item is lifted a quarter block and turned to follow the projectile's interpolated yaw and
 * pitch. Unlike the kunai renderer, it does not scale the model, and the item drawn does not
 * depend on the projectile.
 */
package com.github.jalrovia.tensura.entity.client.projectile;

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
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Items;

public class MagmaShotRenderer extends EntityRenderer<Projectile> {
    private final ItemRenderer itemRenderer;

    public MagmaShotRenderer(EntityRendererProvider.Context context) {
        super(context);
        itemRenderer = context.m_174025_();
    }

    @Override
    public ResourceLocation m_5478_(Projectile entity) {
        // Drawing goes through the item renderer, so this block atlas location only satisfies the
        // base renderer.
        return InventoryMenu.f_39692_;
    }

    public void m_7392_(Projectile projectile, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int packedLight) {
        matrixStack.m_85836_();
        // The lift is applied before any rotation, so it is straight up in world space whatever
        // the projectile's heading.
        matrixStack.m_85837_(0.0D, 0.25D, 0.0D);
        matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, projectile.f_19859_, projectile.m_146908_()) - 90.0F));
        matrixStack.m_85845_(Vector3f.f_122227_.m_122240_(Mth.m_14179_(partialTicks, projectile.f_19860_, projectile.m_146909_()) + 45.0F));
        matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
        // A new default stack of the item is built on every frame; the entity id is passed to the
        // item renderer as its seed.
        itemRenderer.m_174269_(Items.f_42258_.m_7968_(), ItemTransforms.TransformType.GUI, packedLight, OverlayTexture.f_118083_, matrixStack, vertexConsumerProvider, projectile.m_19879_());
        matrixStack.m_85849_();
    }
}
