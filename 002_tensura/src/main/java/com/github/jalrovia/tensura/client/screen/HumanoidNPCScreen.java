/*
 * Shows an owned NPC's container with two lines of text: the NPC's current name and the EP value
 * given to the constructor. The NPC's m_5446_ is read both for the title and again at every draw.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;
import com.github.jalrovia.tensura.menu.HumanoidNPCMenu;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Inventory;

/**
 * The inventory of an NPC the player owns, titled with its name; the EP shown is the one the open
 * packet carried.
 */
public class HumanoidNPCScreen extends AbstractContainerScreen<HumanoidNPCMenu> {
    private final HumanoidNPCEntity npc;
    /**
     * This is final and set once, so the EP line stays the same while the screen is open, even if
     * the NPC's own value changes.
     */
    private final double EP;

    public HumanoidNPCScreen(HumanoidNPCMenu pMenu, Inventory pPlayerInventory, HumanoidNPCEntity npc, double EP) {
        super(pMenu, pPlayerInventory, npc.m_5446_());
        this.npc = npc;
        this.EP = EP;
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        // Read fresh at every draw, so a rename shows at once, unlike the EP line.
        this.f_96547_.m_92883_(pPoseStack, this.npc.m_5446_().getString(), 8, 6, Color.DARK_GRAY.getRGB());
        // %.0f rounds half up to a whole number; for example, 1234.5 shows as "EP: 1235".
        this.f_96547_.m_92883_(pPoseStack, String.format("EP: %.0f", this.EP), 8, 16, Color.DARK_GRAY.getRGB());
    }
}
