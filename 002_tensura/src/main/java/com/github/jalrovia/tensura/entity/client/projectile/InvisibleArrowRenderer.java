/*
 * Renders an arrow with a fixed mod texture, but skips drawing it for a local player it is
 * invisible to. In every other case the vanilla arrow renderer draws it.
 */
package com.github.jalrovia.tensura.entity.client.projectile;

import com.github.jalrovia.tensura.entity.projectile.InvisibleArrow;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class InvisibleArrowRenderer extends ArrowRenderer<InvisibleArrow> {
    public InvisibleArrowRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    public void m_7392_(InvisibleArrow pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        Minecraft minecraft = Minecraft.m_91087_();
        // When no local player exists yet, the null check lets the arrow be drawn as normal.
        if (minecraft.f_91074_ != null && pEntity.m_20177_(minecraft.f_91074_)) {
            return;
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    public ResourceLocation m_5478_(InvisibleArrow pEntity) {
        // A new location is built on every call, pointing at a texture path under the tensura
        // namespace.
        return new ResourceLocation("tensura", "textures/entity/projectiles/invisible_arrow.png");
    }
}
