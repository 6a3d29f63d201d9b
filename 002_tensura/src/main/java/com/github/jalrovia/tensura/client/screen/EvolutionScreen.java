package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.manascore.api.client.gui.widget.ImagePredicateButton;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.client.TensuraGUIHelper;
import com.github.jalrovia.tensura.menu.EvolutionMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.github.jalrovia.tensura.race.Race;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * The evolution tab: a button per next evolution of the player's race, in the order the menu
 * reads them, with the percentage reached beside it. A button sends its place in the list as the
 * menu button; the menu tracks that evolution, or evolves into it at 100 percent.
 */
public class EvolutionScreen extends AbstractContainerScreen<EvolutionMenu> {
    private final Player player;
    private Race race;
    private List<Race> evolutions = List.of();

    public EvolutionScreen(EvolutionMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 256;
        this.f_97727_ = 163;
        this.player = pPlayerInventory.f_35978_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.race = TensuraPlayerCapability.getRace(this.player);
        // With no race the list is empty, so no evolution buttons are made, but the tabs below are
        // still added.
        this.evolutions = this.race == null ? List.of() : this.race.getNextEvolutions(this.player);
        for (int i = 0; i < this.evolutions.size(); i++) {
            // A copy of i, since the lambda needs an effectively final value. It is the index the
            // server reads back.
            int id = i;
            this.m_142416_(new Button(this.getGuiLeft() + 8, this.getGuiTop() + 8 + i * 22, 180, 20, this.evolutions.get(i).getName(),
                    (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestContainerButtonClickPacket(this.f_97732_.f_38840_, id)), (button, poseStack, x, y) -> {}));
        }

        for (ImagePredicateButton button : TensuraGUIHelper.addMenuTabs(this, GUISwitchPacket.EVOLUTIONS, true)) {
            this.m_142416_(button);
        }
    }

    /**
     * Each evolution's percentage beside its button. Once the race has changed (an evolution), the
     * list is made again for the new race.
     */
    @Override
    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        // Compared by reference with the race read when the buttons were made. Nothing is drawn
        // this frame, so the old race's percentages never show against the new buttons.
        if (TensuraPlayerCapability.getRace(this.player) != this.race) {
            this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
            return;
        }
        for (int i = 0; i < this.evolutions.size(); i++) {
            // The cast drops the fraction, so 99.9 shows as 99, and 100% shows only once it is
            // actually reached.
            Component percentage = Component.m_237113_((int) this.evolutions.get(i).getEvolutionPercentage(this.player) + "%");
            // Rows use the same 22 step as the buttons, 6 below each button's top.
            this.f_96547_.m_92889_(poseStack, percentage, this.getGuiLeft() + 196, this.getGuiTop() + 14 + i * 22, 0xFFFFFF);
        }
    }
}
