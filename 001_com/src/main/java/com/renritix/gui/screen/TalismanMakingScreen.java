/*
 * Renders the talisman making menu as a container screen. Each frame, render draws the background
 * layer first, then the container screen's own pass (panel, slots and items), then the hovered
 * slot's tooltip, so the tooltip lands on top. renderBg supplies the panel by copying one texture
 * image onto the screen.
 */
package com.renritix.gui.screen;

import com.renritix.gui.menu.TalismanMakingMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Draws the talisman making table: the seven ingredient slots around the result, brush and ink at
 * the lower left, and the player's inventory below.
 */
public class TalismanMakingScreen extends AbstractContainerScreen<TalismanMakingMenu> {
    /**
     * Resolves in the renritix namespace to
     * assets/renritix/textures/gui/talisman_making_table.png.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("renritix", "textures/gui/talisman_making_table.png");

    /**
     * No imageWidth or imageHeight is set here, so the panel keeps the container screen's default
     * size.
     */
    public TalismanMakingScreen(TalismanMakingMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        // Drawn last so the tooltip covers the slots and items beneath it.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Copies the texture region that starts at (0, 0) and measures imageWidth by imageHeight
        // onto leftPos, topPos, the panel corner that the container screen computes. The panel art
        // must therefore sit in the image's top-left corner.
        guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
    }
}
