/*
 * Settings-screen button whose label is read from a Supplier on every m_6035_() call, so the text
 * drawn in m_6303_ can change without rebuilding the widget. One constructor also creates a red
 * reset button to its right, which m_6305_ draws after this one and switchStates enables or hides
 * together with it.
 */
package com.github.jalrovia.tensura.client.screen.widget;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class SettingsButton extends Button {
    private final Supplier<Component> text;
    public final Button resetButton;

    public SettingsButton(int pX, int pY, int pWidth, int pHeight, Component text, OnPress pOnPress, OnTooltip pOnTooltip) {
        super(pX, pY, pWidth, pHeight, Component.m_237119_(), pOnPress, pOnTooltip);
        this.text = () -> text;
        // Left null here; m_6305_ and switchStates skip the reset button when it is null.
        this.resetButton = null;
    }

    public SettingsButton(int pX, int pY, int pWidth, int pHeight, Supplier<Component> text, OnPress pOnPress, OnTooltip pOnTooltip) {
        super(pX, pY, pWidth, pHeight, Component.m_237119_(), pOnPress, pOnTooltip);
        this.text = text;
        this.resetButton = null;
    }

    public SettingsButton(int pX, int pY, int pWidth, int pHeight, Supplier<Component> text, OnPress pOnPress, OnPress reset, OnTooltip pOnTooltip) {
        super(pX, pY, pWidth, pHeight, Component.m_237119_(), pOnPress, pOnTooltip);
        this.text = text;
        // Placed 110 px to the right at the same y, 40 by 20, with a no-op tooltip; pressing it
        // runs reset.
        this.resetButton = new Button(pX + 110, pY, 40, 20, Component.m_237115_("controls.reset").m_130940_(ChatFormatting.RED), reset, (button, poseStack, x, y) -> {});
    }

    @NotNull
    public Component m_6035_() {
        return this.text.get();
    }

    @Override
    public void m_6305_(@NotNull PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
        if(this.resetButton == null) return;
        this.resetButton.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
    }

    public void m_6303_(@NotNull PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, f_93617_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, this.f_93625_);
        // m_7202_ picks a row from the hover state; rows are 20 px apart, starting at v = 46.
        int i = this.m_7202_(this.m_198029_());
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_69482_();
        // The left half reads from u = 0 and the right half ends at u = 200, so any width up to
        // 200 keeps both texture edges; a width of 100 reads u 0–50 and 150–200.
        this.m_93228_(pPoseStack, this.f_93620_, this.f_93621_, 0, 46 + i * 20, this.f_93618_ / 2, this.f_93619_);
        this.m_93228_(pPoseStack, this.f_93620_ + this.f_93618_ / 2, this.f_93621_, 200 - this.f_93618_ / 2, 46 + i * 20, this.f_93618_ / 2, this.f_93619_);
        this.m_7906_(pPoseStack, minecraft, pMouseX, pMouseY);
        int j = getFGColor();
        // Text is centred at mid-width and (height - 8) / 2 down; f_93625_ times 255 fills the top
        // byte, so a value of 1.0 ORs 0xFF000000 onto the color.
        m_93215_(pPoseStack, font, this.m_6035_(), this.f_93620_ + this.f_93618_ / 2, this.f_93621_ + (this.f_93619_ - 8) / 2, j | Mth.m_14167_(this.f_93625_ * 255.0F) << 24);

        if (this.m_198029_())
            this.m_7428_(pPoseStack, pMouseX, pMouseY);
    }

    public void switchStates(boolean newState) {
        this.f_93623_ = newState;
        this.f_93624_ = newState;
        if(this.resetButton == null) return;
        this.resetButton.f_93623_ = newState;
        this.resetButton.f_93624_ = newState;
    }
}
