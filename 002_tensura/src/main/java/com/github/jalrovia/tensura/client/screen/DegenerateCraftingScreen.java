/*
 * Sets the screen's dimensions and, whenever the base setup runs, adds two menu tabs along the top
 * edge. The first tab carries no switch type; the second carries DEGENERATE_TAB_1_TO_TAB_2. The
 * override that would draw a background is empty.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.client.screen.widget.MenuTab;
import com.github.jalrovia.tensura.menu.DegenerateCraftingMenu;
import com.github.jalrovia.tensura.network.play2server.RequestMenuSwitchPacket;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;

/**
 * Degenerate's crafting and decrafting grids, with a second tab to its disenchanting. The menu
 * works through its slots alone.
 */
public class DegenerateCraftingScreen extends AbstractContainerScreen<DegenerateCraftingMenu> {
    public DegenerateCraftingScreen(DegenerateCraftingMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // The tabs are positioned from getGuiLeft and getGuiTop, so they move with whatever these
        // values make of the screen's placement.
        this.f_97726_ = 212;
        this.f_97727_ = 199;
    }

    @Override
    protected void m_7856_() {
        // The base method runs before the tabs are added, so its own setup is done before they are
        // placed from getGuiLeft and getGuiTop.
        super.m_7856_();
        // Both tabs sit 28 pixels above the screen's top. The second is 29 pixels right of the
        // first, and only the first passes true.
        this.m_142416_(new MenuTab(this.getGuiLeft(), this.getGuiTop() - 28, null, TensuraMaterialItems.MAGIC_STONE.get(), true, (button, poseStack, x, y) -> {}));
        this.m_142416_(new MenuTab(this.getGuiLeft() + 29, this.getGuiTop() - 28, RequestMenuSwitchPacket.SwitchType.DEGENERATE_TAB_1_TO_TAB_2, Items.f_42589_, false, (button, poseStack, x, y) -> {}));
    }

    /**
     * Left empty: this override draws nothing itself.
     */
    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }
}
