/*
 * Shows a spatial storage menu with two page buttons at its top right. A press first runs the
 * menu's m_6366_ on the client, and only when that returns true does it send the same id with the
 * menu's f_38840_ to the server.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.menu.SpatialStorageMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * A skill's spatial storage. The page buttons turn the page here at once and ask the server to
 * turn it too, so both sides read the same storage slots.
 */
public class SpatialStorageScreen extends AbstractContainerScreen<SpatialStorageMenu> {
    protected final Player player;

    public SpatialStorageScreen(SpatialStorageMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.player = pPlayerInventory.f_35978_;
        // Only f_97727_ is set here; f_97726_ keeps its inherited value, and the buttons below are
        // placed against it.
        this.f_97727_ = 221;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Id 0 here and id 1 below; the buttons are 14 wide and start 34 and 18 before
        // getGuiLeft() plus f_97726_, which leaves a gap of 2 between them and 4 after the second.
        this.m_142416_(new Button(this.getGuiLeft() + this.f_97726_ - 34, this.getGuiTop() + 4, 14, 12, Component.m_237113_("<"),
                (onPress) -> this.clickMenuButton(0), (button, poseStack, x, y) -> {}));
        this.m_142416_(new Button(this.getGuiLeft() + this.f_97726_ - 18, this.getGuiTop() + 4, 14, 12, Component.m_237113_(">"),
                (onPress) -> this.clickMenuButton(1), (button, poseStack, x, y) -> {}));
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }

    protected void clickMenuButton(int id) {
        if (this.f_97732_.m_6366_(this.player, id))
            TensuraNetwork.INSTANCE.sendToServer(new RequestContainerButtonClickPacket(this.f_97732_.f_38840_, id));
    }
}
