/*
 * Mirrors the crafting tab with the tabs reversed: the first tab carries the switch back to
 * crafting, and this screen's own tab has a null switch type. Two buttons, 24 wide, sit side by
 * side at x offsets 165 and 191, leaving a 2-pixel gap. They send menu buttons 0 and 1 with the
 * menu's f_38840_, so all refining logic stays on the server's menu. Each button's hover lambda
 * repeats its label through m_96602_.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.client.screen.widget.MenuTab;
import com.github.jalrovia.tensura.menu.GreatSageRefiningMenu;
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
 * Great Sage's refining tab. Its buttons refine once (menu button 0) and switch repeated refining
 * (menu button 1) on the server; the first tab goes back to crafting.
 */
public class GreatSageRefiningScreen extends AbstractContainerScreen<GreatSageRefiningMenu> {
    public GreatSageRefiningScreen(GreatSageRefiningMenu pMenu, Inventory pPlayerInventory) {
        // The title is always an empty component, as on the crafting tab.
        super(pMenu, pPlayerInventory, Component.m_237119_());
        this.f_97726_ = 248;
        this.f_97727_ = 192;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Same positions as the crafting screen's tabs, so switching between them keeps the tabs
        // in place.
        this.m_142416_(new MenuTab(this.getGuiLeft(), this.getGuiTop() - 28, RequestMenuSwitchPacket.SwitchType.GREAT_SAGE_TAB_2_TO_TAB_1, TensuraMaterialItems.MAGIC_STONE.get(), false, (button, poseStack, x, y) -> {}));
        this.m_142416_(new MenuTab(this.getGuiLeft() + 29, this.getGuiTop() - 28, null, Items.f_42589_, true, (button, poseStack, x, y) -> {}));
        // Index 0 asks for a single refine. The crafting tab sends nothing with 0.
        this.m_142416_(new Button(this.getGuiLeft() + 165, this.getGuiTop() + 75, 24, 14, Component.m_237115_("tensura.great_sage.refine"),
                (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestContainerButtonClickPacket(this.f_97732_.f_38840_, 0)),
                (button, poseStack, x, y) -> this.m_96602_(poseStack, Component.m_237115_("tensura.great_sage.refine"), x, y)));
        // Index 1 is the same index the crafting tab's repeating button sends at x offset 165, but
        // here the button sits one place to the right.
        this.m_142416_(new Button(this.getGuiLeft() + 191, this.getGuiTop() + 75, 24, 14, Component.m_237115_("tensura.great_sage.repeat_refining"),
                (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestContainerButtonClickPacket(this.f_97732_.f_38840_, 1)),
                (button, poseStack, x, y) -> this.m_96602_(poseStack, Component.m_237115_("tensura.great_sage.repeat_refining"), x, y)));
    }

    /**
     * Empty body: nothing is drawn in this pass.
     */
    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }
}
