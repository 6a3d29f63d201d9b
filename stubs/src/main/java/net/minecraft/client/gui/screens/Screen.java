// Stand-in for net.minecraft.client.gui.screens.Screen: a GUI screen with title, size, font, its widgets (renderables and children) and overridable hooks.
// Both eras: m_7856_ (1.19 init) calls init() (1.20), render(GuiGraphics, ..) draws the background, then forwards to m_6305_ (1.19 render); the 1.19 and 1.20 field names are kept side by side and set together by m_6575_.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Screen extends GuiComponent implements Widget, GuiEventListener {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    public int width;
    public int height;
    protected Font f_96547_;
    protected Font font;
    public final List<Widget> f_169369_ = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** init(Minecraft, width, height): what opening a screen does; clears the widgets and calls the init hook, then posts the screen's init event (Forge's). */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.font = this.f_96547_;
        this.f_96543_ = width;
        this.width = width;
        this.f_96544_ = height;
        this.height = height;
        this.f_169369_.clear();
        this.children.clear();
        this.m_7856_();
        // Only the Post event is posted here; Forge also posts ScreenEvent.Init.Pre before the
        // init hook.
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ScreenEvent.Init.Post(this, listener -> {
            this.children.add(listener);
            if (listener instanceof Widget widget) this.f_169369_.add(widget);
        }));
    }

    /** getTitle */
    public Component m_96636_() {
        return this.f_96539_;
    }

    /** init hook (1.19 name); calls the 1.20 init(). */
    protected void m_7856_() {
        this.init();
    }

    /** init hook (1.20 name). */
    protected void init() {
    }

    /** addRenderableWidget */
    protected <T extends GuiEventListener & Widget> T m_142416_(T widget) {
        this.f_169369_.add(widget);
        this.children.add(widget);
        return widget;
    }

    /** addWidget */
    protected <T extends GuiEventListener> T m_7787_(T listener) {
        this.children.add(listener);
        return listener;
    }

    /** children */
    public List<? extends GuiEventListener> m_6702_() {
        return this.children;
    }

    /** render (1.19): renders every renderable. */
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : this.f_169369_) widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    /** render (1.20): the background first, then forwards to m_6305_ with the graphics' pose. */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        m_6305_(graphics.pose(), mouseX, mouseY, partialTick);
    }

    /** renderBackground (1.19) */
    public void m_7333_(PoseStack poseStack) {
    }

    /** renderBackground (1.20): forwards to m_7333_. */
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7333_(graphics.pose());
    }

    /** renderTooltip(PoseStack, Component, x, y) */
    public void m_96602_(PoseStack poseStack, Component text, int mouseX, int mouseY) {
    }

    /** onClose: back to no screen. */
    public void m_7379_() {
        if (this.f_96541_ != null) this.f_96541_.m_91152_(null);
    }

    /** isPauseScreen */
    public boolean m_7043_() {
        return true;
    }

    /** setFocused */
    public void m_7522_(GuiEventListener listener) {
        this.focused = listener;
    }

    /** keyPressed: Escape closes; otherwise the focused child is asked. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Closes on Escape every time here; Minecraft first asks shouldCloseOnEsc, so a screen can
        // refuse.
        if (keyCode == 256) {
            this.m_7379_();
            return true;
        }
        return this.focused != null && this.focused.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        return this.focused != null && this.focused.m_5534_(codePoint, modifiers);
    }

    /** mouseClicked: the first child that takes the click becomes focused. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : new ArrayList<>(this.children)) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                this.m_7522_(child);
                return true;
            }
        }
        return false;
    }

    /** mouseDragged: handed to the focused child. */
    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Minecraft forwards only while dragging with the left button; here any drag reaches the
        // focused child.
        return this.focused != null && this.focused.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }
}
