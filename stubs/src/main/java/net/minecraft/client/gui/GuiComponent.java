// Stand-in for net.minecraft.client.gui.GuiComponent: the 1.19 drawing helpers (gradient, blit, centred text); they draw nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class GuiComponent {
    /** fillGradient */
    protected void m_93179_(PoseStack poseStack, int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
    }

    /** drawCenteredString(Component) */
    public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
    }

    /** blit(x, y, u, v, width, height) from the bound 256x256 texture */
    public void m_93228_(PoseStack poseStack, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
    }

    /** blit(x, y, u, v, width, height, textureWidth, textureHeight) */
    public static void m_93133_(PoseStack poseStack, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
    }

    /** blit(x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight) */
    public static void m_93160_(PoseStack poseStack, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
    }
}
