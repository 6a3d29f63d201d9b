// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: a screen over a container menu with its image size, position and label offsets; background, labels and tooltips draw nothing.
// Both eras' field names (f_97735_/leftPos ...) are kept side by side; init sets both positions, each from its own era's image size.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int f_97729_ = 6;
    protected int titleLabelY = 6;
    protected int f_97731_ = 72;
    protected final T f_97732_;
    protected final T menu;
    protected int f_97735_;
    protected int f_97736_;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.menu = menu;
    }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
        this.leftPos = (this.width - this.imageWidth) / 2;
        this.topPos = (this.height - this.imageHeight) / 2;
        super.m_7856_();
    }

    public int getGuiLeft() {
        return this.f_97735_;
    }

    public int getGuiTop() {
        return this.f_97736_;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7286_(poseStack, partialTick, mouseX, mouseY);
        // Unlike the game, which draws the slots, the hovered-slot highlight and the carried item
        // between the widgets and the labels, this stub draws none of them.
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        this.m_7027_(poseStack, mouseX, mouseY);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.renderBg(graphics, partialTick, mouseX, mouseY);
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderLabels(graphics, mouseX, mouseY);
    }

    /** renderBg (1.19) */
    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
    }

    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    }

    /** renderLabels (1.19) */
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
    }

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    /** renderTooltip (1.19) */
    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
    }

    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
