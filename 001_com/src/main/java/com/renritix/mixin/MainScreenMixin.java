/*
 * Draws the player's current spirit root as an extra line on the main status screen, after the
 * screen has drawn its background. The root comes from client-side state. Nothing is drawn when
 * there is no local player, no font or no root. The label's x is kept to the right of the souls
 * text and held back from the right edge of the centred panel area.
 */
package com.renritix.mixin;

import com.renritix.spiritroot.SpiritRootClientState;
import com.renritix.spiritroot.SpiritRootData;
import com.renritix.spiritroot.SpiritRootType;

import com.github.jalrovia.tensura.client.screen.MainScreen;
import io.github.jalrovia.tensura.storage.TensuraStorages;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MainScreen.class)
public abstract class MainScreenMixin extends Screen {
    protected MainScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "renderBackground(Lnet/minecraft/client/gui/GuiGraphics;IIF)V", at = @At("TAIL"), remap = false)
    private void renderSpiritRoot(GuiGraphics graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null || this.font == null) {
            return;
        }

        Optional<SpiritRootType> root = SpiritRootClientState.getCurrentRoot();
        if (root.isEmpty()) {
            return;
        }

        Component rootLabel = SpiritRootData.createStatusDisplay(root.get());
        // Soul points are divided by 100 and then by 10.0, scaling them down a thousandfold. The
        // label built from them is only measured here and is never drawn.
        double souls = TensuraStorages.getExistenceFrom(player).getSoulPoints() / 100 / 10.0D;
        Component soulsLabel = Component.translatable("tensura.main_menu.souls", souls);
        boolean hasSTExtras = ModList.get().isLoaded("stextras");
        // Centres a 256 by 163 area on the screen, and every offset below counts from its corner.
        int guiLeft = (this.width - 256) / 2;
        int guiTop = (this.height - 163) / 2;
        int preferredX = guiLeft + 200 - this.font.width(rootLabel);
        int collisionSafeX = guiLeft + 95 + this.font.width(soulsLabel) + 6;
        int maxX = guiLeft + 248 - this.font.width(rootLabel);
        // Example: width 480 gives guiLeft 112. A 40-pixel root label and a 60-pixel souls label
        // give preferred 272, collision-safe 273 and max 320, so x is 273. When the collision-safe
        // x passes max, max wins.
        int x = Math.min(Math.max(preferredX, collisionSafeX), maxX);
        // The row sits 16 pixels lower when the mod with that id is loaded.
        int y = guiTop + (hasSTExtras ? 68 : 52);

        graphics.drawString(this.font, rootLabel, x, y, 0xFFFFFF, false);
    }
}
