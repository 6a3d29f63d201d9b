package io.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.menu.RaceSelectionMenu;

import io.github.jalrovia.manascore.race.api.ManasRace;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.Nullable;

/**
 * The screen of race selection: the race picked so far (none means a random one) is shown in the
 * title row.
 */
public class ReincarnationScreen extends AbstractContainerScreen<RaceSelectionMenu> {
    @Nullable
    private ManasRace selectedRace;

    public ReincarnationScreen(RaceSelectionMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Nullable
    protected ManasRace getSelectedRace() {
        return this.selectedRace;
    }

    /**
     * Draws the title row with the selected race; drawing is the host's.
     */
    protected void renderRace(GuiGraphics graphics, int mouseX, int mouseY) {
    }
}
