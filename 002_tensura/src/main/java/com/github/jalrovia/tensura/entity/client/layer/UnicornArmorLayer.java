/*
 * Draws horse armour on a unicorn using a second UnicornModel baked from the same UNICORN layer.
 * Each frame, the parent model's state is copied onto this model and its animation is set up with
 * the same arguments, so the armour follows the body. It is then drawn with the armour item's own
 * texture, tinted when the item is dyeable.
 */
package com.github.jalrovia.tensura.entity.client.layer;

import com.github.jalrovia.tensura.entity.UnicornEntity;
import com.github.jalrovia.tensura.entity.client.UnicornModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.DyeableHorseArmorItem;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class UnicornArmorLayer<T extends UnicornEntity> extends RenderLayer<T, UnicornModel<T>> {
    private final UnicornModel<T> model;

    public UnicornArmorLayer(RenderLayerParent<T, UnicornModel<T>> pRenderer, EntityModelSet modelSet) {
        super(pRenderer);
        this.model = new UnicornModel<>(modelSet.m_171103_(UnicornModel.UNICORN));
    }

    @Override
    public void m_6494_(PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight, T unicorn, float pLimbSwing, float pLimbSwingAmount, float partialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        ItemStack itemstack = unicorn.getArmor();
        // Empty stacks and items that are not horse armour fail this check, so nothing is drawn.
        if (itemstack.m_41720_() instanceof HorseArmorItem horseArmorItem) {
            // Copying the parent's properties before the two setup calls keeps the armour pose in
            // step with the unicorn drawn underneath it.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(unicorn, pLimbSwing, pLimbSwingAmount, partialTicks);
            this.model.m_6973_(unicorn, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
            float red;
            float green;
            float blue;
            if (horseArmorItem instanceof DyeableHorseArmorItem) {
                // The colour is packed as 0xRRGGBB; for example 0xFF8000 gives red 1.0, green
                // 128/255 ≈ 0.502 and blue 0.
                int i = ((DyeableHorseArmorItem)horseArmorItem).m_41121_(itemstack);
                red = (float)(i >> 16 & 255) / 255.0F;
                green = (float)(i >> 8 & 255) / 255.0F;
                blue = (float)(i & 255) / 255.0F;
            } else {
                // Plain armour is drawn untinted.
                red = 1.0F;
                green = 1.0F;
                blue = 1.0F;
            }

            VertexConsumer vertexConsumer = pBuffer.m_6299_(RenderType.m_110458_(horseArmorItem.m_41367_()));
            this.model.m_7695_(pMatrixStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, red, green, blue, 1.0F);
        }

    }
}
