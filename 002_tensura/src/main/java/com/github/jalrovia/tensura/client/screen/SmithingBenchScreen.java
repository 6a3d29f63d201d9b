package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.client.screen.widget.MenuTab;
import com.github.jalrovia.tensura.menu.SmithingBenchMenu;
import com.github.jalrovia.tensura.network.play2server.RequestMenuSwitchPacket.SwitchType;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The smithing bench's grid and result, with the tabs of its block: the bench, the smithing table
 * and the anvil. The menu works through its slots alone.
 */
public class SmithingBenchScreen extends AbstractContainerScreen<SmithingBenchMenu> {
    public SmithingBenchScreen(SmithingBenchMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 212;
        this.f_97727_ = 199;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The null bench switch marks the bench tab as the current one. The other two tabs send
        // the switch to the smithing table and the anvil.
        tabs(this, null, SwitchType.SMITHING_TO_VANILLA_SMITHING, SwitchType.SMITHING_TO_ANVIL).forEach(this::m_142416_);
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }

    /**
     * The bench's, the smithing table's and the anvil's tabs over a screen of the bench's block,
     * each sending the switch from the open menu to its own; the open one's is null, which makes
     * it the current tab.
     */
    public static List<MenuTab> tabs(AbstractContainerScreen<?> screen, @Nullable SwitchType toBench, @Nullable SwitchType toSmithing, @Nullable SwitchType toAnvil) {
        // The tabs sit 28 above the screen's top edge, one every 29: x, x + 29 and x + 58.
        int x = screen.getGuiLeft(), y = screen.getGuiTop() - 28;
        // Each tab is marked current exactly when its switch type is null, so passing two nulls
        // marks two tabs current.
        return List.of(new MenuTab(x, y, toBench, TensuraMaterialItems.LOW_MAGISTEEL_INGOT.get(), toBench == null, (button, poseStack, mouseX, mouseY) -> {}),
                new MenuTab(x + 29, y, toSmithing, TensuraToolItems.HIGH_MAGISTEEL_SWORD.get(), toSmithing == null, (button, poseStack, mouseX, mouseY) -> {}),
                new MenuTab(x + 58, y, toAnvil, TensuraToolItems.LOW_MAGISTEEL_PICKAXE.get(), toAnvil == null, (button, poseStack, mouseX, mouseY) -> {}));
    }
}
