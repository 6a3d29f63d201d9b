/*
 * Draws the monster leather special A helmet with the shared Tensura base, tinting the whole model
 * with a colour read from the current item stack.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.MonsterLeatherSpecialAHelmetItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib3.core.util.Color;

public class MonsterLeatherSpecialAHelmetRenderer extends TensuraGeoArmorRenderer<MonsterLeatherSpecialAHelmetItem> {
    public MonsterLeatherSpecialAHelmetRenderer() {
        super(new MonsterLeatherSpecialAHelmetModel());
    }

    @Override
    public Color getRenderColor(MonsterLeatherSpecialAHelmetItem animatable, float partialTick, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight){
        int color = animatable.m_41121_(this.itemStack);
        // Bits 16 to 23 of the packed int are red, 8 to 15 green, 0 to 7 blue, each scaled to
        // 0..1; 0xFF8000 yields red 1.0, green about 0.502, blue 0.
        float red = (float) (color >> 16 & 255) / 255.0F;
        float green = (float) (color >> 8 & 255) / 255.0F;
        float blue = (float) (color & 255) / 255.0F;
        return Color.ofRGB(red, green, blue);
    }
}
