/*
 * Clickable tab drawn from a two-state texture with an item icon on top; clicking it asks the
 * server to switch menus. The press handler set up in the constructor sends a
 * RequestMenuSwitchPacket through TensuraNetwork unless the switch type is null. m_6303_ draws the
 * background through the overridden m_7906_, then the icon through renderIcon, then the tooltip
 * while m_198029_() holds.
 */
package com.github.jalrovia.tensura.client.screen.widget;

import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.RequestMenuSwitchPacket;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class MenuTab extends Button {
    protected static final int TAB_WIDTH = 28;
    protected static final int TAB_HEIGHT = 32;
    protected static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("manascore", "textures/gui/tabs/top.png");
    /**
     * Client instance fetched once per tab and reused by every draw call.
     */
    protected final Minecraft mc = Minecraft.m_91087_();
    protected final ItemStack iconStack;
    protected final boolean isCurrent;

    public MenuTab(int pX, int pY, @Nullable RequestMenuSwitchPacket.SwitchType switchType, Item icon, boolean isCurrent, OnTooltip pOnTooltip) {
        // Uses the stack that m_7968_ returns for the item as the icon, so callers can pass a bare
        // item.
        this(pX, pY, switchType, icon.m_7968_(), isCurrent, pOnTooltip);
    }

    public MenuTab(int pX, int pY, @Nullable RequestMenuSwitchPacket.SwitchType switchType, ItemStack icon, boolean isCurrent, OnTooltip pOnTooltip) {
        super(pX, pY, TAB_WIDTH, TAB_HEIGHT, Component.m_237119_(), pButton -> {
            // A null switch type makes the tab do nothing on click; no packet is sent.
            if(switchType == null) return;
            TensuraNetwork.toServer(new RequestMenuSwitchPacket(switchType));
        }, pOnTooltip);
        this.iconStack = icon;
        this.isCurrent = isCurrent;
    }

    public void m_6303_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, this.f_93625_);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_69482_();
        this.m_7906_(pPoseStack, this.mc, pMouseX, pMouseY);
        this.renderIcon(pPoseStack, pMouseX, pMouseY, pPartialTick);
        if (this.m_198029_())
            this.m_7428_(pPoseStack, pMouseX, pMouseY);
    }

    protected void renderIcon(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        // The icon sits 6 px right of and 8 px below the tab's corner; subclasses can override
        // this to draw something else.
        this.mc.m_91291_().m_115218_(this.iconStack, this.f_93620_ + 6, this.f_93621_ + 8);
    }

    @Override
    protected void m_7906_(PoseStack pPoseStack, Minecraft pMinecraft, int pMouseX, int pMouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, BACKGROUND_TEXTURE);
        // The texture is TAB_WIDTH wide and 64 high and holds two frames stacked; the current tab
        // reads from row 32 and any other tab from row 0, taking TAB_HEIGHT - 1 = 31 rows each
        // time.
        float yOffset = isCurrent ? 32F : 0F;
        m_93160_(pPoseStack, this.f_93620_, this.f_93621_, 28, 32, 0.0F, yOffset, TAB_WIDTH, TAB_HEIGHT - 1, TAB_WIDTH, 64);
    }
}
