// Stand-in for net.minecraft.client.gui.Font: text measuring (a fixed 6 pixels a character, 9 a line) and drawing that draws nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
    public final int f_92710_ = 9;

    /** width(String) */
    public int m_92895_(String text) {
        // Minecraft measures each glyph's own width instead of a fixed 6.
        return text == null ? 0 : text.length() * 6;
    }

    public int width(Component text) {
        return text == null ? 0 : m_92895_(text.getString());
    }

    /** draw(PoseStack, String, x, y, color): returns the x after the text. */
    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        return (int) x + m_92895_(text);
    }

    /** draw(PoseStack, Component, x, y, color) */
    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
        return (int) x + width(text);
    }
}
