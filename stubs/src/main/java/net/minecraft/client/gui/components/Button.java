// Stand-in for net.minecraft.client.gui.components.Button: a button holding its OnPress callback (called by onPress) and its OnTooltip (called by renderToolTip).
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    protected final OnPress f_93717_;
    protected final OnTooltip f_93718_;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress, OnTooltip onTooltip) {
        super(x, y, width, height, message);
        this.f_93717_ = onPress;
        this.f_93718_ = onTooltip;
    }

    @Override
    public void m_5691_() {
        // A null callback is skipped here. The game calls the callback directly, so a null one
        // would throw there.
        if (this.f_93717_ != null) this.f_93717_.m_93750_(this);
    }

    @Override
    public void m_7428_(PoseStack poseStack, int mouseX, int mouseY) {
        if (this.f_93718_ != null) this.f_93718_.m_93752_(this, poseStack, mouseX, mouseY);
    }

    @FunctionalInterface
    public interface OnPress {
        /** onPress */
        void m_93750_(Button button);
    }

    @FunctionalInterface
    public interface OnTooltip {
        /** onTooltip */
        void m_93752_(Button button, PoseStack poseStack, int mouseX, int mouseY);
    }
}
