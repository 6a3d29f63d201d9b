package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import io.github.jalrovia.manascore.race.api.ManasRace;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.Nullable;

/**
 * The race choice. The arrows step through the menu's races and the confirm button sends the one
 * shown as the menu button of its index, then closes. A race past the configured starting races is the one
 * drawn at random, and it is shown only as random.
 */
public class ReincarnationScreen extends AbstractContainerScreen<RaceSelectionMenu> {
    private int selected = 0;

    public ReincarnationScreen(RaceSelectionMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 256;
        this.f_97727_ = 163;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Read once here. Both arrows wrap within this count.
        int races = this.f_97732_.getRaces().size();
        this.m_142416_(new Button(this.getGuiLeft() + 8, this.getGuiTop() + 4, 14, 12, Component.m_237113_("<"),
                (onPress) -> this.selected = (this.selected + races - 1) % races, (button, poseStack, x, y) -> {}));
        this.m_142416_(new Button(this.getGuiLeft() + this.f_97726_ - 22, this.getGuiTop() + 4, 14, 12, Component.m_237113_(">"),
                (onPress) -> this.selected = (this.selected + 1) % races, (button, poseStack, x, y) -> {}));
        // Centred: (256 - 80) / 2 = 88 from the left, using the 256 set in the constructor, and 28
        // up from the bottom.
        this.m_142416_(new Button(this.getGuiLeft() + (this.f_97726_ - 80) / 2, this.getGuiTop() + this.f_97727_ - 28, 80, 20, Component.m_237115_("tensura.race.selection.confirm"),
                (onPress) -> {
                    TensuraNetwork.INSTANCE.sendToServer(new RequestContainerButtonClickPacket(this.f_97732_.f_38840_, this.selected));
                    // Closes right after sending, without waiting for the server.
                    this.m_7379_();
                }, (button, poseStack, x, y) -> {}));
    }

    /**
     * The race shown, or null while the random one is shown.
     */
    @Nullable
    protected ManasRace getSelectedRace() {
        // Indexes from the starting races' count upward are the random one, so their name is not
        // looked up in the menu's list.
        if (this.selected >= TensuraConfig.INSTANCE.racesConfig.startingRaces.get().size()) return null;
        return TensuraRaces.RACE_REGISTRY.get().getValue(this.f_97732_.getRaces().get(this.selected));
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        this.renderRace(graphics, mouseX, mouseY);
    }

    /**
     * The race shown, bold and centred in the panel's title row.
     */
    protected void renderRace(GuiGraphics graphics, int mouseX, int mouseY) {
        ManasRace race = this.getSelectedRace();
        Component label = (race != null ? race.getName().m_6881_() : Component.m_237115_("tensura.reincarnation.random")).m_130940_(ChatFormatting.BOLD);
        int width = this.f_96547_.width(label);
        // Centred on the panel: with 256 and a 60-wide label, the label starts (256 - 60) / 2 = 98
        // from the left.
        graphics.drawString(this.f_96547_, label, (int) ((this.f_97726_ - width) / 2.0F + this.getGuiLeft()), this.getGuiTop() + 7, 0xFFFFFF, false);
    }
}
