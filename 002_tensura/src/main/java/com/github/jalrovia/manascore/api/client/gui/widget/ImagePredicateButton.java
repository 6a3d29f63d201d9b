/*
 * Draws a button from a three-row texture and lets it act only while the supplier returns true.
 * Each render copies the predicate into the active flag, then picks the row from that flag and the
 * hover state. The press checks the predicate again, since the flag is only as fresh as the last
 * frame.
 */
package com.github.jalrovia.manascore.api.client.gui.widget;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.BooleanSupplier;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * A button drawn from one texture that works only while its predicate holds. The texture holds
 * the button's states stacked from top to bottom: disabled, normal and hovered, each as tall as
 * the button.
 */
public class ImagePredicateButton extends Button {
    private final ResourceLocation texture;
    private final BooleanSupplier predicate;
    /**
     * Only hideToolTip changes this, and nothing sets it back to true.
     */
    private boolean showToolTip = true;

    public ImagePredicateButton(int x, int y, int width, int height, ResourceLocation texture, OnPress onPress, OnTooltip onTooltip, BooleanSupplier predicate) {
        super(x, y, width, height, Component.m_237119_(), onPress, onTooltip);
        this.texture = texture;
        this.predicate = predicate;
    }

    public void hideToolTip() {
        this.showToolTip = false;
    }

    @Override
    public void m_5691_() {
        if (this.predicate.getAsBoolean()) super.m_5691_();
    }

    @Override
    public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.f_93623_ = this.predicate.getAsBoolean();
        RenderSystem.m_157456_(0, this.texture);
        int state = this.m_7202_(this.f_93622_);
        // The row's top edge is state times height, in a texture three heights tall: a hovered
        // 20-tall button reads v 40 to 60 of a 60-tall texture.
        m_93133_(poseStack, this.f_93620_, this.f_93621_, 0.0F, (float) (state * this.f_93619_), this.f_93618_, this.f_93619_, this.f_93618_, this.f_93619_ * 3);
        if (this.f_93622_) this.m_7428_(poseStack, mouseX, mouseY);
    }

    @Override
    public void m_7428_(PoseStack poseStack, int mouseX, int mouseY) {
        if (this.showToolTip) super.m_7428_(poseStack, mouseX, mouseY);
    }
}
