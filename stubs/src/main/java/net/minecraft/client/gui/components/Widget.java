// Stand-in for net.minecraft.client.gui.components.Widget: something that can be rendered (1.19 name of Renderable).
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

public interface Widget {
    /** render */
    void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick);
}
