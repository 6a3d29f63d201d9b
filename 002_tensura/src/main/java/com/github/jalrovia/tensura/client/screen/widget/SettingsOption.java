/*
 * Immutable pair of a title line and any number of description lines, each drawn with the given
 * font at a chosen position, in white unless a color is passed.
 */
package com.github.jalrovia.tensura.client.screen.widget;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public record SettingsOption(Component text, Component... description) {
    public void renderText(Font font, PoseStack poseStack, int posX, int posY) {
        font.m_92889_(poseStack, this.text, posX, posY, Color.WHITE.getRGB());
    }

    public void renderText(Font font, PoseStack poseStack, int posX, int posY, int color) {
        font.m_92889_(poseStack, this.text, posX, posY, color);
    }

    public void renderDescription(Font font, PoseStack poseStack, int posX, int posY) {
        for(int i = 0; i < this.description.length; i++) {
            // Line i goes 9 px below line i - 1, so three lines starting at posY 10 land at 10, 19
            // and 28; with no description lines nothing is drawn.
            font.m_92889_(poseStack, this.description[i], posX, posY + i * 9, Color.WHITE.getRGB());
        }
    }

    public void renderDescription(Font font, PoseStack poseStack, int posX, int posY, int color) {
        for(int i = 0; i < this.description.length; i++) {
            font.m_92889_(poseStack, this.description[i], posX, posY + i * 9, color);
        }
    }
}
