package com.github.jalrovia.manascore.api.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Text drawing that fits a line into a box.
 */
public class FontRenderHelper {
    /**
     * Draws the text at x, y, shrunk (never enlarged) so it fits width by height.
     */
    public static void renderScaledTextInArea(PoseStack poseStack, Font font, Component text, int x, int y, float width, float height, Color color) {
        // Floored at 1 so empty text never divides by zero; a 0/0 would give NaN, and Math.min
        // passes NaN on.
        int textWidth = Math.max(font.width(text), 1);
        // Capped at 1 so short text is never enlarged. Example: text 200 wide in a box 100 wide,
        // with the height ratio above 1, gives a scale of 0.5.
        float scale = Math.min(1.0F, Math.min(width / textWidth, height / font.f_92710_));
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, 0.0D);
        poseStack.m_85841_(scale, scale, 1.0F);
        font.m_92889_(poseStack, text, 0.0F, 0.0F, color.getRGB());
        poseStack.m_85849_();
    }
}
