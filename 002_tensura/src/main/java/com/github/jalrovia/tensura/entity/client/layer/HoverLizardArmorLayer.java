/*
 * Draws the hover lizard a second time with an armor texture when the item it wears as armor is
 * horse armor. The armor item supplies the texture and, if dyeable, a colour tint, while the
 * geometry is the one the renderer's model names for this lizard, so the armor takes the lizard's
 * own shape.
 */
package com.github.jalrovia.tensura.entity.client.layer;

import com.github.jalrovia.tensura.entity.HoverLizardEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.DyeableHorseArmorItem;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * Draws the horse armor a hover lizard wears over its model, tinted like UnicornArmorLayer.
 */
public class HoverLizardArmorLayer extends GeoLayerRenderer<HoverLizardEntity> {

    public HoverLizardArmorLayer(IGeoRenderer<HoverLizardEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, HoverLizardEntity lizard, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack armor = lizard.getArmor();
        // Any other item, including an empty stack, draws no armor.
        if (!(armor.m_41720_() instanceof HorseArmorItem horseArmorItem)) return;
        // Stays white, meaning no tint, unless the item is dyeable.
        float red = 1.0F, green = 1.0F, blue = 1.0F;
        if (horseArmorItem instanceof DyeableHorseArmorItem dyeable) {
            int color = dyeable.m_41121_(armor);
            // Splits a packed RGB int into channels from 0 to 1; for example 0xFF8000 gives red
            // 1.0, green 128/255 or about 0.502, and blue 0.0.
            red = (float) (color >> 16 & 255) / 255.0F;
            green = (float) (color >> 8 & 255) / 255.0F;
            blue = (float) (color & 255) / 255.0F;
        }
        RenderType renderType = RenderType.m_110458_(horseArmorItem.m_41367_());
        GeoModel model = this.getEntityModel().getModel(this.getEntityModel().getModelResource(lizard));
        // The lizard's own light value is used so the armor is lit like its body, and alpha is
        // fixed at 1.0.
        this.getRenderer().render(model, lizard, partialTicks, renderType, matrixStackIn, bufferIn, bufferIn.m_6299_(renderType), packedLightIn, OverlayTexture.f_118083_, red, green, blue, 1.0F);
    }
}
