// Stand-in for net.minecraft.client.gui.components.AbstractWidget: a positioned GUI element with a message and active/visible/focused flags; render calls renderButton when visible, a click inside calls onClick.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AbstractWidget extends GuiComponent implements Widget, GuiEventListener {
    public static final ResourceLocation f_93617_ = new ResourceLocation("textures/gui/widgets.png");

    public int f_93620_;
    public int f_93621_;
    protected int f_93618_;
    protected int f_93619_;
    protected boolean f_93622_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    protected float f_93625_ = 1.0F;
    private boolean focused;
    private final Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        if (this.f_93624_) {
            this.f_93622_ = mouseX >= this.f_93620_ && mouseY >= this.f_93621_ && mouseX < this.f_93620_ + this.f_93618_ && mouseY < this.f_93621_ + this.f_93619_;
            // renderButton is empty in this stub, so a visible widget only updates its hovered
            // flag. The game's version draws the button texture and the message.
            this.m_6303_(poseStack, mouseX, mouseY, partialTick);
        }
    }

    /** renderButton */
    public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    /** renderBg */
    protected void m_7906_(PoseStack poseStack, Minecraft minecraft, int mouseX, int mouseY) {
    }

    /** renderToolTip */
    public void m_7428_(PoseStack poseStack, int mouseX, int mouseY) {
    }

    /** getYImage: 0 inactive, 1 normal, 2 hovered */
    protected int m_7202_(boolean hovered) {
        if (!this.f_93623_) return 0;
        return hovered ? 2 : 1;
    }

    /** isHoveredOrFocused */
    public boolean m_198029_() {
        return this.f_93622_ || this.focused;
    }

    /** isFocused */
    public boolean m_93696_() {
        return this.focused;
    }

    /** setFocused */
    protected void m_93692_(boolean focused) {
        this.focused = focused;
    }

    /** getMessage */
    public Component m_6035_() {
        return this.message;
    }

    /** getWidth */
    public int m_5711_() {
        return this.f_93618_;
    }

    /** getHeight */
    public int m_93694_() {
        return this.f_93619_;
    }

    public int getFGColor() {
        return this.f_93623_ ? 0xFFFFFF : 0xA0A0A0;
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return this.f_93623_ && this.f_93624_ && mouseX >= this.f_93620_ && mouseY >= this.f_93621_ && mouseX < this.f_93620_ + this.f_93618_ && mouseY < this.f_93621_ + this.f_93619_;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0 && m_5953_(mouseX, mouseY)) {
            // Unlike the game, which plays the click sound before onClick, this stub plays no
            // sound.
            this.m_5716_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    /** onClick */
    public void m_5716_(double mouseX, double mouseY) {
    }
}
