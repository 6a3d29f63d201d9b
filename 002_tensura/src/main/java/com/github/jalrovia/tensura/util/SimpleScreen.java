package com.github.jalrovia.tensura.util;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A screen without a menu, laid out around a centred panel of the given size. Each frame draws the
 * background first and the widgets over it; the pose stack and mouse position of the frame are
 * kept for subclasses that draw from callbacks.
 */
public class SimpleScreen extends Screen {
    protected final int imageWidth;
    protected final int imageHeight;
    protected int guiLeft, guiRight, guiTop, guiBottom, guiCenterX, guiCenterY;
    protected PoseStack poseStack;
    protected int mouseX, mouseY;

    public SimpleScreen(Component pTitle, int imageWidth, int imageHeight) {
        super(pTitle);
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    protected void m_7856_() {
        // The parent runs first. The edges are recomputed on every call, so they follow the
        // current screen size.
        super.m_7856_();
        // Integer division floors. A width of 427 and a panel of 176 give a left edge of 125 and a
        // right edge of 301, so the odd pixel goes to the right margin. A screen narrower than the
        // panel gives a negative left edge.
        this.guiLeft = (this.f_96543_ - this.imageWidth) / 2;
        this.guiTop = (this.f_96544_ - this.imageHeight) / 2;
        this.guiRight = this.guiLeft + this.imageWidth;
        this.guiBottom = this.guiTop + this.imageHeight;
        // Half the panel size, floored: a panel 176 wide puts the centre at guiLeft + 88.
        this.guiCenterX = this.guiLeft + this.imageWidth / 2;
        this.guiCenterY = this.guiTop + this.imageHeight / 2;
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        // Stored before drawing, so callbacks that run during this frame see this frame's stack
        // and mouse position.
        this.poseStack = pPoseStack;
        this.mouseX = pMouseX;
        this.mouseY = pMouseY;
        this.renderBg(pPoseStack, pMouseX, pMouseY, pPartialTick);
        this.renderWidgets(pPoseStack, pMouseX, pMouseY, pPartialTick);
    }

    protected void renderBg(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_7333_(pPoseStack);
    }

    protected void renderWidgets(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        // The parent's render is used only for the widget pass, after renderBg has drawn the
        // background.
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
    }

    /**
     * Draws the tooltip of the widget under the mouse, if it has one.
     */
    protected void renderTooltip(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        for (Widget widget : this.f_169369_) {
            // Other widget kinds are skipped; only an AbstractWidget that passes its own hover
            // test draws a tooltip.
            if (widget instanceof AbstractWidget abstractWidget && abstractWidget.m_198029_())
                abstractWidget.m_7428_(pPoseStack, pMouseX, pMouseY);
        }
    }
}
