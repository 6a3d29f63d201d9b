/*
 * Renders a severer blade projectile as the registered severer blade tool item. It uses the same
 * interpolated yaw, 45-degree pitch offset and 180-degree flip as the kunai renderer, but keeps
 * the model at full size. The item is fetched from the registry on every frame rather than read
 * from the projectile, so every blade looks the same.
 */
package com.github.jalrovia.tensura.entity.client.projectile;

import com.github.jalrovia.tensura.entity.projectile.SevererBladeProjectile;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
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

public class SevererBladeProjectileRenderer extends EntityRenderer<SevererBladeProjectile> {
    private final ItemRenderer itemRenderer;

    public SevererBladeProjectileRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager);
        this.itemRenderer = renderManager.m_174025_();

    }

    @Override
    public ResourceLocation m_5478_(SevererBladeProjectile entity) {
        return InventoryMenu.f_39692_;
    }

    public void m_7392_(SevererBladeProjectile severerBlade, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int packedLight) {
        matrixStack.m_85836_();
        matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, severerBlade.f_19859_, severerBlade.m_146908_()) - 90.0F));
        // Pitch is interpolated like yaw and then offset by 45 degrees about Z; with 0 and 30 at
        // partialTicks 0.5 it gives 15 + 45 = 60 degrees.
        matrixStack.m_85845_(Vector3f.f_122227_.m_122240_(Mth.m_14179_(partialTicks, severerBlade.f_19860_, severerBlade.m_146909_()) + 45.0F));
        matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
        // This 0.2 shift comes after the rotations, so it acts in the rotated frame rather than
        // straight down in the world.
        matrixStack.m_85837_(0.0D, -0.2D, 0.0D);
        // Calling get on the registry entry needs the item to be registered before the first frame
        // is drawn.
        this.itemRenderer.m_174269_(TensuraToolItems.SEVERER_BLADE.get().m_7968_(), ItemTransforms.TransformType.GUI, packedLight, OverlayTexture.f_118083_, matrixStack, vertexConsumerProvider, severerBlade.m_19879_());
        matrixStack.m_85849_();
    }
}
