/*
 * Shows the kiln's slots, its title, and one text line per molten material, read from the menu's
 * block entity at each draw. The two arrow buttons send only a MIXING_LEFT or MIXING_RIGHT action.
 * Choosing the mixing recipe is left to the server, and the client keeps no index.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.menu.KilnMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.RequestKilnActionPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.Map;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * The kiln: its slots, the molten materials its kiln holds, and the two arrows either side of the
 * mixing output, which step through the mixing recipes on the server.
 */
public class KilnScreen extends AbstractContainerScreen<KilnMenu> {
    public KilnScreen(KilnMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The arrows are 14 wide at x offsets 100 and 134, which leaves the 20-pixel gap from 114
        // to 134 between them.
        this.m_142416_(new Button(this.getGuiLeft() + 100, this.getGuiTop() + 35, 14, 16, Component.m_237113_("<"),
                (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestKilnActionPacket(RequestKilnActionPacket.Action.MIXING_LEFT)), (button, poseStack, x, y) -> {}));
        this.m_142416_(new Button(this.getGuiLeft() + 134, this.getGuiTop() + 35, 14, 16, Component.m_237113_(">"),
                (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestKilnActionPacket(RequestKilnActionPacket.Action.MIXING_RIGHT)), (button, poseStack, x, y) -> {}));
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        this.f_96547_.m_92889_(pPoseStack, this.f_96539_, 8, 6, Color.DARK_GRAY.getRGB());
        int y = 20;
        // One line per map entry in the map's own order, 9 pixels apart from y 20. For example,
        // the third material is drawn at y 38. An empty map draws nothing below the title.
        for (Map.Entry<ResourceLocation, Integer> molten : this.f_97732_.blockEntity.getMoltenMaterials().entrySet()) {
            // Each line shows the key's m_135815_ text, then the amount stored for it.
            this.f_96547_.m_92883_(pPoseStack, molten.getKey().m_135815_() + ": " + molten.getValue(), 62, y, Color.DARK_GRAY.getRGB());
            y += 9;
        }
    }
}
