/*
 * Text field that jumps to a fixed centre point while focused and returns to its starting position
 * when focus is lost, because m_93692_ calls moveBox with the new focus state. An optional reset
 * button, assigned from outside after construction, is drawn only while m_93696_() is false, and
 * switchStates enables or hides it together with the box.
 */
package com.github.jalrovia.tensura.client.screen.widget;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class SettingsEditBox extends EditBox {
    public final int originalX;
    public final int originalY;
    public final int centerX;
    public final int centerY;
    public Button resetButton;

    public SettingsEditBox(Font pFont, int pX, int pY, int centerX, int centerY, int pWidth, int pHeight, Component pMessage) {
        super(pFont, pX, pY, pWidth, pHeight, pMessage);
        this.originalX = pX;
        this.originalY = pY;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /**
     * @param pMouseX The current X-coordinate of the mouse.
     * @param pMouseY The current Y-coordinate of the mouse.
     * @param pPartialTick The partial tick time. Used for interpolating between two game ticks.
     */
    @Override
    public void m_6305_(@NotNull PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
        if(this.resetButton == null || this.m_93696_()) return;
        this.resetButton.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
    }

    public void moveBox(boolean focused) {
        if(focused) {
            // Centres the box on (centerX, centerY) using its own size; for example, centerX 200
            // with width 100 puts x at 150.
            this.f_93620_ = centerX - this.f_93618_ / 2;
            this.f_93621_ = centerY - this.f_93619_ / 2;
            return;
        }
        // Restores the coordinates captured in the constructor.
        this.f_93620_ = originalX;
        this.f_93621_ = originalY;
    }

    public void switchStates(boolean newState) {
        this.f_93623_ = newState;
        this.f_93624_ = newState;
        if(this.resetButton == null) return;
        this.resetButton.f_93623_ = newState;
        this.resetButton.f_93624_ = newState;
    }

    @Override
    protected void m_93692_(boolean pFocused) {
        // The parent handles focus first; only then is the box repositioned.
        super.m_93692_(pFocused);
        moveBox(pFocused);
    }
}
