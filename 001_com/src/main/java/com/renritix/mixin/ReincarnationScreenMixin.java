/*
 * Draws the current spirit root beside the race title on the reincarnation screen, after the
 * screen renders its race section. It reads the selected race through a shadowed accessor and
 * rebuilds the bold title text only to measure its width. The root label goes just right of a
 * title centred over the panel, and is pulled left if it would pass the panel's right edge.
 */
package com.renritix.mixin;

import com.renritix.spiritroot.SpiritRootClientState;
import com.renritix.spiritroot.SpiritRootData;

import io.github.jalrovia.manascore.race.api.ManasRace;
import com.github.jalrovia.tensura.client.screen.ReincarnationScreen;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ReincarnationScreen.class)
public abstract class ReincarnationScreenMixin extends AbstractContainerScreen<RaceSelectionMenu> {
    protected ReincarnationScreenMixin(RaceSelectionMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    /**
     * Shadow of the screen's own accessor. A null result means no race is chosen, and then the
     * random-race text is measured instead.
     */
    @Shadow(remap = false)
    protected abstract @Nullable ManasRace getSelectedRace();

    @Inject(method = "renderRace(Lnet/minecraft/client/gui/GuiGraphics;II)V", at = @At("TAIL"), remap = false)
    private void renderSpiritRoot(GuiGraphics graphics, int mouseX, int mouseY, CallbackInfo ci) {
        if (this.font == null) {
            return;
        }

        ManasRace race = this.getSelectedRace();
        // requireNonNull throws if a chosen race returns no name.
        Component raceLabel = race != null
                ? Objects.requireNonNull(race.getName()).copy().withStyle(ChatFormatting.BOLD)
                : Component.translatable("tensura.reincarnation.random").withStyle(ChatFormatting.BOLD);
        // With no known root, null is passed on. A label that measures zero width or less is not
        // drawn.
        Component rootLabel = SpiritRootData.createInlineDisplay(SpiritRootClientState.getCurrentRoot().orElse(null));
        if (this.font.width(rootLabel) <= 0) {
            return;
        }

        int raceWidth = this.font.width(raceLabel);
        // Example: imageWidth 176, leftPos 100 and title width 50 give a start of 163 and x 213. A
        // 30-pixel root label gives maxX 238, so x stays 213.
        int x = (int) ((this.imageWidth - raceWidth) / 2.0F + this.leftPos) + raceWidth;
        int maxX = this.leftPos + this.imageWidth - this.font.width(rootLabel) - 8;
        graphics.drawString(this.font, rootLabel, Math.min(x, maxX), this.topPos + 7, 0xFFFFFF, false);
    }
}
