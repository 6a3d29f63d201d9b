package com.github.jalrovia.tensura.client;

import com.github.jalrovia.manascore.api.client.gui.widget.ImagePredicateButton;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Drawing and widgets shared by the mod's screens: the row of menu tabs above a screen, text
 * scaled into a box, and click sounds.
 */
public class TensuraGUIHelper {
    private static final ResourceLocation TAB_ICONS = new ResourceLocation("tensura", "textures/gui/tabs/tab_icons.png");
    private static final int TAB_WIDTH = 28;
    private static final int TAB_HEIGHT = 32;
    /**
     * The menus reachable from a tab, in the order the tabs are drawn; the ids are those of
     * GUISwitchPacket.
     */
    private static final int[] TABS = {GUISwitchPacket.MAIN, GUISwitchPacket.SKILL, GUISwitchPacket.MAGIC, GUISwitchPacket.ART, GUISwitchPacket.EVOLUTIONS};

    /**
     * Cuts the text to maxLength characters, the last three becoming "...", keeping its style.
     */
    public static MutableComponent shortenTextComponent(MutableComponent text, int maxLength) {
        String string = text.getString();
        if (string.length() <= maxLength) return text;
        // For example, a 14-character name with maxLength 10 becomes its first 7 characters plus
        // "...". A maxLength below 3 still yields "...", longer than asked.
        return Component.m_237113_(string.substring(0, Math.max(maxLength - 3, 0)) + "...").withStyle(text.getStyle());
    }

    public static boolean mouseOver(double mouseX, double mouseY, int minX, int maxX, int minY, int maxY) {
        // Both ends are inclusive on each axis.
        return mouseX >= minX && mouseX <= maxX && mouseY >= minY && mouseY <= maxY;
    }

    public static void playSound(SoundEvent sound, float pitch) {
        Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(sound, pitch));
    }

    /**
     * Draws the text shrunk to fit width by height and centred horizontally in it.
     */
    public static void renderScaledCenteredXText(Font font, PoseStack poseStack, MutableComponent text, int x, int y, int width, int height, Color color, boolean shadow) {
        // At least 1 so empty text does not divide by zero.
        int textWidth = Math.max(font.width(text), 1);
        // Capped at 1: text is only ever shrunk, never enlarged. For example, 200-wide text in a
        // 100-wide box gets scale 0.5.
        float scale = Math.min(1.0F, Math.min((float) width / textWidth, (float) height / font.f_92710_));
        // Centres the scaled width; with the example above left is x, as the scaled text fills the
        // box.
        float left = x + (width - textWidth * scale) / 2.0F;
        drawScaled(font, poseStack, text, left, y, scale, color.getRGB(), shadow);
    }

    /**
     * Draws the text with a shadow at the largest scale up to maxScale, in steps of step, that fits
     * width by height.
     */
    public static void renderScaledShadowText(PoseStack poseStack, Font font, Component text, int x, int y, float width, float height, int color, float maxScale, float step) {
        int textWidth = Math.max(font.width(text), 1);
        float scale = Math.min(maxScale, Math.min(width / textWidth, height / font.f_92710_));
        // Rounds down to a multiple of step but never below step. For example, fit 0.73 with step
        // 0.25 gives 0.5; fit 0.1 gives 0.25, larger than the box allows.
        if (step > 0.0F) scale = Math.max(step, (float) Math.floor(scale / step) * step);
        drawScaled(font, poseStack, text, x, y, scale, color, true);
    }

    private static void drawScaled(Font font, PoseStack poseStack, Component text, float x, float y, float scale, int color, boolean shadow) {
        // Every push is matched by the pop at the end, so the scale does not leak into later
        // drawing.
        poseStack.m_85836_();
        // Moved before scaling, so x and y are in unscaled screen pixels and the text is then
        // drawn at 0, 0.
        poseStack.m_85837_(x, y, 0.0D);
        poseStack.m_85841_(scale, scale, 1.0F);
        // A shadow is the text in a quarter of its brightness one pixel down and right.
        if (shadow) font.m_92889_(poseStack, text, 1.0F, 1.0F, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        // Drawn after the shadow so the text lies on top.
        font.m_92889_(poseStack, text, 0.0F, 0.0F, color);
        poseStack.m_85849_();
    }

    /**
     * The tabs along the top of the screen, one per main menu. A tab opens its menu; the screen's
     * own tab is inactive unless returnOnCurrent, in which case it reopens that menu's first page.
     */
    public static ImmutableList<ImagePredicateButton> addMenuTabs(AbstractContainerScreen<?> screen, int currentTab, boolean returnOnCurrent) {
        ImmutableList.Builder<ImagePredicateButton> tabs = ImmutableList.builder();
        for (int i = 0; i < TABS.length; ++i) {
            int tab = TABS[i];
            boolean current = tab == currentTab;
            // Tabs are 28 wide with a 1-pixel gap; they rise 28 pixels above the screen and
            // overlap its top edge by 4.
            ImagePredicateButton button = new ImagePredicateButton(screen.getGuiLeft() + i * (TAB_WIDTH + 1), screen.getGuiTop() - TAB_HEIGHT + 4,
                    TAB_WIDTH, TAB_HEIGHT, new ResourceLocation("manascore", "textures/gui/tabs/top.png"),
                    pButton -> TensuraNetwork.INSTANCE.sendToServer(new GUISwitchPacket(tab)),
                    (pButton, poseStack, mouseX, mouseY) -> {}, () -> !current || returnOnCurrent);
            // No tooltip, since the tabs are identified by their icons alone.
            button.hideToolTip();
            tabs.add(button);
        }
        return tabs.build();
    }

    /**
     * Draws each tab's icon over its tab, the current one raised by two pixels.
     */
    public static void renderTabIcon(PoseStack poseStack, AbstractContainerScreen<?> screen, int currentTab, int mouseX, int mouseY) {
        RenderSystem.m_157456_(0, TAB_ICONS);
        for (int i = 0; i < TABS.length; ++i) {
            // (28 - 16) / 2 = 6 centres the 16-pixel icon on its tab.
            int x = screen.getGuiLeft() + i * (TAB_WIDTH + 1) + 6;
            // The top of the icon sits 20 pixels above the screen, 22 for the current tab.
            int y = screen.getGuiTop() - TAB_HEIGHT + 12 - (TABS[i] == currentTab ? 2 : 0);
            // The icons sit side by side in one strip TABS.length * 16 wide, so icon i starts at u
            // = i * 16.
            GuiComponent.m_93133_(poseStack, x, y, i * 16.0F, 0.0F, 16, 16, TABS.length * 16, 16);
        }
    }

    /**
     * An invisible block shows a marker of itself to a player holding the given item, as barriers
     * and lights do.
     */
    public static void spawnMarkerParticle(Level level, BlockState state, BlockPos pos, Item item) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Does nothing on a level that is not client side or when there is no local player.
        if (!level.m_5776_() || player == null) return;
        // Either hand counts.
        if (!player.m_21205_().m_150930_(item) && !player.m_21206_().m_150930_(item)) return;
        // One particle at the block's centre, standing still.
        level.m_6493_(new BlockParticleOption(ParticleTypes.f_194652_, state), false, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 0.0D, 0.0D, 0.0D);
    }
}
