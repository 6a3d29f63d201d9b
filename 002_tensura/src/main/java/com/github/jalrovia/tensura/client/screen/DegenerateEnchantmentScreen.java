/*
 * Lists the enchantments of the item in slot 0 of the menu's item container, and turns a click on
 * a row into a disenchant request to the server. Drawing and clicking each rebuild the list
 * through getEnchantments. Row i on screen and row i in the hit test are the same entry only while
 * the map gives the same order on both reads. Two tabs sit above the panel: one carries the switch
 * back to tab one, and this screen's own tab carries a null switch type.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.client.screen.widget.MenuTab;
import com.github.jalrovia.tensura.menu.DegenerateEnchantmentMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.RequestDisenchantPacket;
import com.github.jalrovia.tensura.network.play2server.RequestMenuSwitchPacket;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Degenerate's second tab: a row for each enchantment on the item in the menu's slot, with its
 * level. Clicking a row asks the server to take that enchantment off onto a book.
 */
public class DegenerateEnchantmentScreen extends AbstractContainerScreen<DegenerateEnchantmentMenu> {
    public DegenerateEnchantmentScreen(DegenerateEnchantmentMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 212;
        this.f_97727_ = 199;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Tabs sit 28 pixels above the panel and 29 apart, the same places the other two-tab
        // screens use.
        this.m_142416_(new MenuTab(this.getGuiLeft(), this.getGuiTop() - 28, RequestMenuSwitchPacket.SwitchType.DEGENERATE_TAB_2_TO_TAB_1, TensuraMaterialItems.MAGIC_STONE.get(), false, (button, poseStack, x, y) -> {}));
        this.m_142416_(new MenuTab(this.getGuiLeft() + 29, this.getGuiTop() - 28, null, Items.f_42589_, true, (button, poseStack, x, y) -> {}));
    }

    /**
     * Read at each draw and click, as the item in the slot changes.
     */
    private List<Map.Entry<Enchantment, Integer>> getEnchantments() {
        // List.copyOf turns the entry set into an indexable list. An item with no enchantments
        // gives an empty list, so no rows are drawn and every click falls through to the default
        // handling.
        return List.copyOf(EnchantmentHelper.m_44831_(this.f_97732_.itemContainer.m_8020_(0)).entrySet());
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        List<Map.Entry<Enchantment, Integer>> enchantments = this.getEnchantments();
        for (int i = 0; i < enchantments.size(); i++) {
            Map.Entry<Enchantment, Integer> entry = enchantments.get(i);
            // The text starts 2 pixels inside its 90 x 13 hit box. For example, the third row (i =
            // 2) is drawn at y 48, while its box starts at 46.
            this.f_96547_.m_92889_(pPoseStack, entry.getKey().m_44700_(entry.getValue()), 62, 22 + i * 13, Color.DARK_GRAY.getRGB());
        }
    }

    @Override
    public boolean m_6375_(double pX, double pY, int pButton) {
        // Rows are 90 x 13 from (60, 20), as drawn above.
        List<Map.Entry<Enchantment, Integer>> enchantments = this.getEnchantments();
        for (int i = 0; i < enchantments.size(); i++) {
            int x = this.getGuiLeft() + 60;
            int y = this.getGuiTop() + 20 + i * 13;
            // The bounds are half-open, so a point on a row's lower edge belongs to the next row
            // and two rows never both match. For example, with guiTop 40, row 1 covers y from 73
            // up to, but not including, 86.
            if (pX >= x && pY >= y && pX < x + 90 && pY < y + 13) {
                Map.Entry<Enchantment, Integer> entry = enchantments.get(i);
                // The request carries the entry's enchantment and level as shown. Returning true
                // skips the superclass's handling, so the same click does not also reach a slot or
                // widget under the row.
                TensuraNetwork.INSTANCE.sendToServer(new RequestDisenchantPacket(entry.getKey(), entry.getValue()));
                return true;
            }
        }
        return super.m_6375_(pX, pY, pButton);
    }
}
