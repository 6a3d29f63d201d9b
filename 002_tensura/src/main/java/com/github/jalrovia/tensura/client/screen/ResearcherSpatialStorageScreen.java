/*
 * Adds the two Researcher tabs to the storage screen built by SpatialStorageScreen. Its own tab
 * has a null switch type, and the second carries RESEARCHER_TAB_1_TO_TAB_2, the switch that the
 * enchantment tab reverses.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.client.screen.widget.MenuTab;
import com.github.jalrovia.tensura.menu.ResearcherSpatialStorageMenu;
import com.github.jalrovia.tensura.network.play2server.RequestMenuSwitchPacket;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;

/**
 * Researcher's storage, with a second tab to its enchanting.
 */
public class ResearcherSpatialStorageScreen extends SpatialStorageScreen {
    public ResearcherSpatialStorageScreen(ResearcherSpatialStorageMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        // The parent's widgets are made first, then the tabs are added after them.
        super.m_7856_();
        this.m_142416_(new MenuTab(this.getGuiLeft(), this.getGuiTop() - 28, null, TensuraMaterialItems.MAGIC_STONE.get(), true, (button, poseStack, x, y) -> {}));
        this.m_142416_(new MenuTab(this.getGuiLeft() + 29, this.getGuiTop() - 28, RequestMenuSwitchPacket.SwitchType.RESEARCHER_TAB_1_TO_TAB_2, Items.f_42589_, false, (button, poseStack, x, y) -> {}));
    }
}
