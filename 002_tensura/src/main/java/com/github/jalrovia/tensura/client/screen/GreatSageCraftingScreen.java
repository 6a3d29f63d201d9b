/*
 * Adds two tabs and one small button on top of the container, and draws nothing else. The button
 * sends menu button 1 with the menu's f_38840_, so the server's menu decides what the press
 * switches. The same index 1 means repeat refining on the refining screen. The second tab carries
 * the switch to tab two, while this screen's own tab has none.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.client.screen.widget.MenuTab;
import com.github.jalrovia.tensura.menu.GreatSageCraftingMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.github.jalrovia.tensura.network.play2server.RequestMenuSwitchPacket;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;

/**
 * Great Sage's crafting tab. Its button switches repeating crafting (menu button 1) on the server,
 * and the second tab opens refining.
 */
public class GreatSageCraftingScreen extends AbstractContainerScreen<GreatSageCraftingMenu> {
    public GreatSageCraftingScreen(GreatSageCraftingMenu pMenu, Inventory pPlayerInventory) {
        // The title is always an empty component, so unlike most screens here the constructor
        // takes no title.
        super(pMenu, pPlayerInventory, Component.m_237119_());
        this.f_97726_ = 248;
        this.f_97727_ = 192;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.m_142416_(new MenuTab(this.getGuiLeft(), this.getGuiTop() - 28, null, TensuraMaterialItems.MAGIC_STONE.get(), true, (button, poseStack, x, y) -> {}));
        this.m_142416_(new MenuTab(this.getGuiLeft() + 29, this.getGuiTop() - 28, RequestMenuSwitchPacket.SwitchType.GREAT_SAGE_TAB_1_TO_TAB_2, Items.f_42589_, false, (button, poseStack, x, y) -> {}));
        // The press handler sends only the button index, and no state is kept on the client. The
        // second lambda draws the same label through m_96602_ at the mouse position.
        this.m_142416_(new Button(this.getGuiLeft() + 165, this.getGuiTop() + 75, 24, 14, Component.m_237115_("tensura.great_sage.repeating"),
                (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestContainerButtonClickPacket(this.f_97732_.f_38840_, 1)),
                (button, poseStack, x, y) -> this.m_96602_(poseStack, Component.m_237115_("tensura.great_sage.repeating"), x, y)));
    }

    /**
     * Empty body: this screen draws nothing in this pass.
     */
    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }
}
