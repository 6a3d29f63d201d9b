package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.manascore.api.client.gui.widget.ImagePredicateButton;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.client.TensuraGUIHelper;
import com.github.jalrovia.tensura.menu.MainMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.RequestAwakeningPacket;
import com.google.common.collect.ImmutableList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * The main tab, with the menu tabs and the two awakenings: as a demon lord, which costs the soul
 * points the menu was told of (in thousands), and as a true hero. The server checks either
 * request again.
 */
public class MainScreen extends AbstractContainerScreen<MainMenu> {
    public MainScreen(MainMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 256;
        this.f_97727_ = 163;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // false asks for the demon lord awakening. The menu holds the cost in thousands and the
        // tooltip reads it each time it is drawn, so a value of 5 shows as 5000.
        this.m_142416_(new Button(this.getGuiLeft() + 95, this.getGuiTop() + 120, 70, 20, Component.m_237115_("tensura.main_menu.demon_lord_awakening"),
                (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestAwakeningPacket(false)),
                (button, poseStack, x, y) -> this.m_96602_(poseStack, Component.m_237110_("tensura.main_menu.demon_lord_awakening.cost", this.f_97732_.getDemonLordAwakening() * 1000), x, y)));
        // true asks for the true hero awakening.
        this.m_142416_(new Button(this.getGuiLeft() + 175, this.getGuiTop() + 120, 70, 20, Component.m_237115_("tensura.main_menu.true_hero_awakening"),
                (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestAwakeningPacket(true)), (button, poseStack, x, y) -> {}));

        // Tab index 0 is this screen's own tab.
        ImmutableList<ImagePredicateButton> buttons = TensuraGUIHelper.addMenuTabs(this, 0, true);
        for (ImagePredicateButton button : buttons) {
            this.m_142416_(button);
        }
    }

    /**
     * Over the background, the souls the player holds (soul points in thousands, one decimal), in
     * the row the addon's spirit root label shares.
     */
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.renderBackground(graphics, mouseX, mouseY, partialTick);
        Player player = Minecraft.m_91087_().f_91074_;
        // Either may still be null when this runs. In that case only the label is skipped; the
        // background above is still drawn.
        if (player == null || this.f_96547_ == null) return;
        // With whole-number points the first division truncates: 12345 becomes 123, then 12.3.
        double souls = TensuraPlayerCapability.getSoulPoints(player) / 100 / 10.0D;
        graphics.drawString(this.f_96547_, Component.m_237110_("tensura.main_menu.souls", souls), this.getGuiLeft() + 95, this.getGuiTop() + 52, 0xFFFFFF, false);
    }
}
