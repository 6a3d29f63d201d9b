/*
 * Shows the enchantments the menu offers for the item in its slot, each with the level picked so
 * far. A click edits the pick on the client's menu at once and sends the same index and level to
 * the server, so both sides hold the same selection. The enchant button sends an empty
 * RequestResearcherEnchantmentPacket, which relies on the picks already sent. The first tab
 * carries the switch back to storage.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.client.screen.widget.MenuTab;
import com.github.jalrovia.tensura.menu.ResearcherEnchantmentMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.RequestMenuSwitchPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestResearcherEnchantmentPacket;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Researcher's second tab: a row for each enchantment offered for the item in the menu's slot.
 * Clicking a row picks it one level higher, a right click drops the pick; each pick is sent to the
 * server as it is made, and the enchant button puts the picks on the item.
 */
public class ResearcherEnchantmentScreen extends AbstractContainerScreen<ResearcherEnchantmentMenu> {
    public ResearcherEnchantmentScreen(ResearcherEnchantmentMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 212;
        this.f_97727_ = 199;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // This screen's own tab is the second one, with a null switch type.
        this.m_142416_(new MenuTab(this.getGuiLeft(), this.getGuiTop() - 28, RequestMenuSwitchPacket.SwitchType.RESEARCHER_TAB_2_TO_TAB_1, TensuraMaterialItems.MAGIC_STONE.get(), false, (button, poseStack, x, y) -> {}));
        this.m_142416_(new MenuTab(this.getGuiLeft() + 29, this.getGuiTop() - 28, null, Items.f_42589_, true, (button, poseStack, x, y) -> {}));
        // The enchant request carries no data; the server works from the picks it was sent row by
        // row.
        this.m_142416_(new Button(this.getGuiLeft() + 156, this.getGuiTop() + 65, 40, 16, Component.m_237115_("tensura.researcher.enchant"),
                (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestResearcherEnchantmentPacket()), (button, poseStack, x, y) -> {}));
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        List<Enchantment> enchantments = this.f_97732_.getEnchantments();
        for (int i = 0; i < enchantments.size(); i++) {
            Enchantment enchantment = enchantments.get(i);
            // Enchantments with no pick read as level 0.
            int level = this.f_97732_.getSelection().getOrDefault(enchantment, 0);
            // Level 0 shows only the translated name from m_44704_. Any picked level shows the
            // component m_44700_ gives for that level.
            Component name = level > 0 ? enchantment.m_44700_(level) : Component.m_237115_(enchantment.m_44704_());
            // Text sits at 8 + 13i, 2 pixels below the top of the row's hit box at 6 + 13i.
            this.f_96547_.m_92889_(pPoseStack, name, 62, 8 + i * 13, Color.DARK_GRAY.getRGB());
        }
    }

    @Override
    public boolean m_6375_(double pX, double pY, int pButton) {
        // Rows are 90 x 13 from (60, 6), as drawn above; the client's menu keeps the picks too.
        List<Enchantment> enchantments = this.f_97732_.getEnchantments();
        for (int i = 0; i < enchantments.size(); i++) {
            int x = this.getGuiLeft() + 60;
            int y = this.getGuiTop() + 6 + i * 13;
            if (pX >= x && pY >= y && pX < x + 90 && pY < y + 13) {
                // Button 1 clears the pick, and any other button adds one to the current level.
                // For example, a left click on a row at level 2 sends level 3. No upper limit is
                // applied on this side.
                int level = pButton == 1 ? 0 : this.f_97732_.getSelection().getOrDefault(enchantments.get(i), 0) + 1;
                // The row is addressed by its index i, not by the enchantment, so the server must
                // list the offers in the same order.
                this.f_97732_.editSelection(i, level);
                TensuraNetwork.INSTANCE.sendToServer(new RequestResearcherEnchantmentPacket(i, level));
                return true;
            }
        }
        // Clicks outside every row go to the default handling, so the tabs and the enchant button
        // still work.
        return super.m_6375_(pX, pY, pButton);
    }
}
