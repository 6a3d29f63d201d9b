/*
 * Shows display settings as pages of five rows. Each row pairs a SettingsOption label and
 * description with a button or edit box; the widget's press or text callback changes a local field
 * and writes it through to DisplayConfig at once. Paging moves a startIndex/endIndex window over
 * the settings list, and switchStatesForButtons passes the new window to each row widget. Two edit
 * buttons start drag modes for the HUD and skill positions, kept in static fields that the static
 * getters expose. While a drag mode is on, mouse clicks and drags move the position, and Enter or
 * Escape saves it while Backspace restores the old one.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.client.TensuraGUIHelper;
import com.github.jalrovia.tensura.client.screen.widget.SettingsButton;
import com.github.jalrovia.tensura.client.screen.widget.SettingsEditBox;
import com.github.jalrovia.tensura.client.screen.widget.SettingsOption;
import com.github.jalrovia.tensura.config.client.DisplayConfig;
import com.github.jalrovia.tensura.config.client.TensuraClientConfig;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.github.jalrovia.tensura.util.SimpleScreen;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Pair;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

/**
 * Keeps a local copy of each setting in fields, loaded from cfg by resetEverything, and every
 * widget callback updates the field and the matching cfg entry together so the two stay in step.
 */
public class SettingsScreen extends SimpleScreen {

    /**
     * Set in m_7856_ before resetEverything runs, since resetEverything and every row callback
     * read values or defaults from it.
     */
    private DisplayConfig cfg;
    /**
     * One entry per row in display order; list indexes are what startIndex and endIndex page over.
     * getSettings rebuilds it on each resetEverything.
     */
    private List<Pair<SettingsOption, Widget>> settings;
    private SettingsButton nextPage, previousPage, resetAll, returnToMenu;
    /**
     * Edit box that currently has focus, or null; while it is set, only that box is drawn and the
     * four general buttons are switched off.
     */
    private SettingsEditBox editBoxFocused;

    private int screenWidth, screenHeight, posY;
    /**
     * tempX and tempY hold the position saved when a drag mode starts, for Backspace to restore;
     * startIndex is inclusive and endIndex exclusive when rows are drawn; actualEndIndex is the
     * setting count rounded up to a multiple of itemsPerPage.
     */
    private int tempX, tempY, startIndex, actualEndIndex, endIndex, pageNumber, totalPages, hudVariant, appraisalOpacity;
    private boolean resetWarned, titleScreen, arachnophobia, leftSideStats, flippedSkills, leftSideAnalysis;
    private double hudSize;
    /**
     * Rows per page; posY() also uses it to wrap row positions, so the on-screen slots match the
     * paging.
     */
    private final int itemsPerPage;
    /**
     * Static, so other code can read the live position through the getters while a drag is still
     * in progress.
     */
    private static int hudX, hudY, skillsX, skillsY;
    /**
     * The edit buttons turn these on; while either is true the screen draws nothing and mouse
     * input moves the matching position.
     */
    private static boolean editingStatPositions, editingSkillPositions;

    /**
     * Starts on page one with the window 0 to 5; cfg, settings and the buttons are created later
     * in m_7856_, so none of them are touched here.
     */
    public SettingsScreen() {
        super(Component.m_237119_(), Minecraft.m_91087_().m_91268_().m_85445_(), Minecraft.m_91087_().m_91268_().m_85446_());
        this.itemsPerPage = 5;
        this.startIndex = 0;
        this.endIndex = this.itemsPerPage;
        this.pageNumber = 1;
        this.editBoxFocused = null;
        this.resetWarned = false;
    }

    @Override
    public void m_7856_() {
        // Builds the screen: the gui box covers the whole window, resetEverything loads values and
        // builds the rows, then the page and footer buttons are made. resetEverything must run
        // first because totalPages and actualEndIndex are derived from the list it builds.
        super.m_7856_();
        this.cfg = TensuraClientConfig.INSTANCE.displayConfig;
        this.screenWidth = Minecraft.m_91087_().m_91268_().m_85445_();
        this.screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();
        this.guiLeft = 0;
        this.guiRight = this.screenWidth;
        this.guiTop = 0;
        this.guiBottom = this.screenHeight;
        this.guiCenterX = this.guiRight / 2;
        this.guiCenterY = this.guiBottom / 2;

        this.resetEverything(false);

        // With the ten rows getSettings builds and five per page, 10 / 5 gives exactly 2 pages;
        // eleven rows would give 2.2, rounded up to 3.
        this.totalPages = (int) Math.ceil((double) this.settings.size() / this.itemsPerPage);
        // Round the setting count up to a whole number of pages
        int i = 0;
        while (i < this.settings.size()) {
            i += this.itemsPerPage;
        }
        // For ten rows the loop stops at 10, for eleven at 15; previousPage uses this as the end
        // of the last page when wrapping.
        this.actualEndIndex = i;

        this.nextPage = this.simpleButton(this.guiCenterX + 20, this.screenHeight - 75, 10,
                Component.m_237113_(">"),
                (onPress) -> {
                    // Past the last page the window wraps to page one; otherwise it slides forward
                    // by one page. With two pages: page 1 (0 to 5), page 2 (5 to 10), then back to
                    // page 1.
                    if (this.pageNumber >= this.totalPages) {
                        this.pageNumber = 1;
                        this.startIndex = 0;
                        this.endIndex = this.itemsPerPage;
                    } else {
                        ++this.pageNumber;
                        this.startIndex += this.itemsPerPage;
                        this.endIndex += this.itemsPerPage;
                    }
                    // Passes the new window to each row widget through switchStates after every
                    // index change.
                    this.switchStatesForButtons();
                });

        this.previousPage = this.simpleButton(this.guiCenterX - 30, this.screenHeight - 75, 10,
                Component.m_237113_("<"),
                (onPress) -> {
                    // From page one it jumps to the last page, ending at actualEndIndex so the
                    // last page still starts on a multiple of itemsPerPage even when it is only
                    // partly filled.
                    if (this.pageNumber <= 1) {
                        this.pageNumber = this.totalPages;
                        this.endIndex = this.actualEndIndex;
                    } else {
                        --this.pageNumber;
                        this.endIndex -= this.itemsPerPage;
                    }
                    // startIndex is derived from endIndex and clamped at 0. Wrapping back from
                    // page 1 with ten rows gives endIndex 10 and startIndex 5.
                    this.startIndex = Math.max(this.endIndex - this.itemsPerPage, 0);
                    this.switchStatesForButtons();
                });

        // Two-step reset: the first press only sets resetWarned, which switches the label to the
        // warning text in dark red; the second press resets the config and rebuilds the rows, then
        // clears the flag.
        this.resetAll = this.simpleButton(this.guiRight - 240, this.screenHeight - 25, () -> {
            if (this.resetWarned) return Component.m_237115_("tensura.settings.reset.warn").m_130940_(ChatFormatting.DARK_RED);
            else return Component.m_237115_("tensura.settings.reset").m_130940_(ChatFormatting.RED);
        }, (onPress) -> {
            if (this.resetWarned) {
                // The config-wide reset runs first so that resetEverything(true) rereads the reset
                // values from cfg and rebuilds the widgets from them.
                DisplayConfig.resetEverything();
                this.resetEverything(true);
                this.resetWarned = false;
            } else {
                this.resetWarned = true;
            }
        });

        // Leaves the screen by sending GUISwitchPacket to the server; nothing is closed on the
        // client here.
        this.returnToMenu = this.simpleButton(this.guiRight - 120, this.screenHeight - 25, 100,
                Component.m_237115_("tooltip.tensura.return"),
                (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new GUISwitchPacket(0, true)));

        // Only these four are passed to m_142416_; row widgets go to m_7787_ in the helper
        // methods, and renderBg draws them itself.
        this.m_142416_(this.nextPage);
        this.m_142416_(this.previousPage);
        this.m_142416_(this.resetAll);
        this.m_142416_(this.returnToMenu);
    }

    @Override
    protected void renderWidgets(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        // During either drag mode no widget at all is drawn.
        if (editingStatPositions || editingSkillPositions) return;
        // While an edit box is focused, only that box is drawn, not the other rows or footer
        // buttons.
        if (this.editBoxFocused != null) {
            this.editBoxFocused.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
        } else {
            super.renderWidgets(pPoseStack, pMouseX, pMouseY, pPartialTick);
        }
    }

    @Override
    protected void renderBg(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        // Stored before the early return because the tooltip callback built by commonButton draws
        // with this.poseStack.
        this.poseStack = pPoseStack;
        // In a drag mode or with a box focused, the background, rows and page label are all
        // skipped.
        if (this.editBoxFocused != null || editingStatPositions || editingSkillPositions) return;

        this.m_7333_(poseStack);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        // Dark gradient strip across the bottom 50 pixels, where the hovered description and the
        // footer buttons sit.
        m_93179_(poseStack, 0, this.screenHeight - 50, this.screenWidth, this.screenHeight,
                0xC0101010, 0xD0101010);

        MinecraftForge.EVENT_BUS.post(new ScreenEvent.BackgroundRendered(this, poseStack));

        // iteration counts rows drawn on this page, starting at 1, and picks the 30-pixel row
        // slot, while i indexes into settings.
        int iteration = 0;
        int posY = this.guiTop + 26;
        // Stops at endIndex or at the end of the list, whichever comes first, so a short last page
        // draws only the rows that exist.
        for (int i = this.startIndex; (i < this.endIndex) && i < this.settings.size(); i++) {
            ++iteration;
            SettingsOption option = this.settings.get(i).getFirst();

            // Hover area for slot k = iteration - 1 runs from y = guiTop + 19 + 30k to guiTop + 40
            // + 30k; for the second row with guiTop 0 that is 49 to 70.
            if (TensuraGUIHelper.mouseOver(mouseX, mouseY, this.guiLeft + 39, this.guiRight - 20,
                    this.guiTop + 19 + 30 * (iteration - 1), this.guiTop + 40 + 30 * (iteration - 1))) {
                m_93179_(poseStack, this.guiLeft + 40, this.guiTop + 20 + 30 * (iteration - 1), this.guiRight - 20,
                        this.guiTop + 40 + 30 * (iteration - 1),
                        0xC0101010, 0xD0101010);

                // Only the hovered row's description is drawn, into the bottom strip at y =
                // screenHeight - 40.
                option.renderDescription(this.f_96547_, poseStack, this.guiLeft + 20, this.screenHeight - 40);
            }
            // Text starts at guiTop + 26, six pixels below the guiTop + 20 that posY() gave the
            // first widget, so each label sits inside its 20-pixel-high widget row.
            option.renderText(this.f_96547_, poseStack, this.guiLeft + 60, posY);
            posY += 30;

            Widget widget = this.settings.get(i).getSecond();
            // The row widget is drawn here by hand; a row with a null widget draws only its text.
            if (widget != null) widget.m_6305_(poseStack, pMouseX, pMouseY, pPartialTick);
        }
        // Page label such as "2 / 2", placed between the two arrow buttons.
        this.f_96547_.m_92883_(poseStack, String.format("%s / %s", this.pageNumber, this.totalPages), this.guiCenterX - 12, this.screenHeight - 69, Color.WHITE.getRGB());
        this.renderTooltip(poseStack, pMouseX, pMouseY);
    }

    @Override
    public boolean m_7043_() {
        return true;
    }

    @Override
    public void m_7522_(@Nullable GuiEventListener pListener) {
        // After the normal focus change, a newly focused SettingsEditBox becomes editBoxFocused,
        // is moved with moveBox(true), and the general buttons are switched off; focusing anything
        // else leaves this state as it is.
        super.m_7522_(pListener);
        if (pListener instanceof SettingsEditBox editBox) {
            this.editBoxFocused = editBox;
            this.editBoxFocused.moveBox(true);
            this.switchStatesForGeneral(false);
        }
    }

    @Override
    public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        // In a drag mode the position follows each drag event, cut to whole pixels; the event is
        // still passed on to super.
        if (editingStatPositions) {
            hudX = (int) pMouseX;
            hudY = (int) pMouseY;
        } else if (editingSkillPositions) {
            skillsX = (int) pMouseX;
            skillsY = (int) pMouseY;
        }

        return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        // Order matters: a click outside the focused box first ends editing, switches the general
        // buttons back on and returns true so the click does nothing else; clicks inside the box
        // go on to super.
        if (this.editBoxFocused != null && !this.editBoxFocused.m_5953_(pMouseX, pMouseY)) {
            this.editBoxFocused.m_94178_(false);
            this.editBoxFocused = null;
            this.switchStatesForGeneral(true);
            return true;
        } else if (editingStatPositions && pButton == 0) {
            hudX = (int) pMouseX;
            hudY = (int) pMouseY;
            return true;
        } else if (editingSkillPositions) {
            if (pButton == 0) {
                skillsX = (int) pMouseX;
                skillsY = (int) pMouseY;
            } else if (pButton == 1) {
                flippedSkills = !flippedSkills;
                this.cfg.leftSideSkills.set(flippedSkills);
            }
            return true;
        }
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // Escape, Enter, keypad Enter and Backspace end a drag mode; outside a drag mode these
        // keys go to super as usual.
        if (pKeyCode == GLFW.GLFW_KEY_ESCAPE || pKeyCode == GLFW.GLFW_KEY_ENTER || pKeyCode == GLFW.GLFW_KEY_BACKSPACE || pKeyCode == GLFW.GLFW_KEY_KP_ENTER) {
            if (editingStatPositions) {
                editingStatPositions = false;
                // Backspace returns before the cfg writes, so the config keeps its old position
                // and the static field gets back the value saved when the mode began.
                if (pKeyCode == GLFW.GLFW_KEY_BACKSPACE) {
                    hudX = tempX;
                    hudY = tempY;
                    return true;
                }

                this.cfg.hudX.set(hudX);
                this.cfg.hudY.set(hudY);
                return true;
            } else if (editingSkillPositions) {
                editingSkillPositions = false;
                if (pKeyCode == GLFW.GLFW_KEY_BACKSPACE) {
                    skillsX = tempX;
                    skillsY = tempY;
                    return true;
                }

                this.cfg.skillsX.set(skillsX);
                this.cfg.skillsY.set(skillsY);
                return true;
            }
        }

        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    /**
     * Builds the ten rows in display order. Each builder call takes the next slot from posY(), so
     * the creation order is the row order and posY is reset first. Each widget gets a press action
     * that updates the local field and cfg, and a reset action that applies the cfg default.
     */
    private List<Pair<SettingsOption, Widget>> getSettings() {
        List<Pair<SettingsOption, Widget>> settings = new ArrayList<>();
        //Display Config
        this.posY = this.guiTop + 20;
        //TitleScreen toggle button
        SettingsButton tensuraScreen = this.commonButton(() -> Component.m_237115_(this.titleScreen ? "tensura.true" : "tensura.false"), (onPress) -> {
            this.titleScreen = !this.titleScreen;
            this.cfg.titleScreen.set(this.titleScreen);
        }, (reset) -> {
            this.titleScreen = this.cfg.titleScreen.getDefault();
            this.cfg.titleScreen.set(this.titleScreen);
        });
        settings.add(Pair.of(new SettingsOption(
                Component.m_237115_("tensura.settings.titleScreen"),
                Component.m_237115_("tensura.settings.titleScreen.description0"),
                Component.m_237115_("tensura.settings.titleScreen.description1")
                ), tensuraScreen));

        //HUD Variant button
        SettingsButton hudVariant = this.commonButton(() -> {
            MutableComponent text;
            // Maps the four known variants 0 to 3 to their names; any other value shows a fallback
            // text.
            return switch (this.hudVariant) {
                case 0 -> text = Component.m_237115_("tensura.settings.hud_vanilla");
                case 1 -> text = Component.m_237115_("tensura.settings.hud_tensura");
                case 2 -> text = Component.m_237115_("tensura.settings.hud_combined_a");
                case 3 -> text = Component.m_237115_("tensura.settings.hud_combined_b");
                default -> text = Component.m_237115_("argument.range.empty");
            };
        }, (onPress) -> {
            // Cycles 0, 1, 2, 3 and back to 0; a stored value above 3 also wraps to 0.
            if (this.hudVariant >= 3) {
                this.hudVariant = 0;
            } else {
                ++this.hudVariant;
            }
            this.cfg.hudVariant.set(this.hudVariant);
        }, (reset) -> {
            this.hudVariant = this.cfg.hudVariant.getDefault();
            this.cfg.hudVariant.set(this.hudVariant);
        });
        settings.add(Pair.of(new SettingsOption(
                Component.m_237115_("tensura.settings.tensuraHud"),
                Component.m_237115_("tensura.settings.tensuraHud.description0"),
                Component.m_237115_("tensura.settings.tensuraHud.description1")
                ), hudVariant));

        //Arachnophobia mode button
        SettingsButton arachnophobia = this.commonButton(() -> Component.m_237115_(this.arachnophobia ? "tensura.true" : "tensura.false"), (onPress) -> {
            this.arachnophobia = !this.arachnophobia;
            this.cfg.arachnophobia.set(this.arachnophobia);
        }, (reset) -> {
            this.arachnophobia = this.cfg.arachnophobia.getDefault();
            this.cfg.arachnophobia.set(this.arachnophobia);
        });
        settings.add(Pair.of(new SettingsOption(
                Component.m_237115_("tensura.settings.arachnophobia"),
                Component.m_237115_("tensura.settings.arachnophobia.description0"),
                Component.m_237115_("tensura.settings.arachnophobia.description1")
                ), arachnophobia));

        //Left side stats bool button
        SettingsButton statsSide = this.commonButton(() -> Component.m_237115_(this.leftSideStats ? "tensura.settings.left" : "tensura.settings.right"), (onPress) -> {
            this.leftSideStats = !this.leftSideStats;
            this.cfg.leftSideStats.set(this.leftSideStats);
        }, (reset) -> {
            this.leftSideStats = this.cfg.leftSideStats.getDefault();
            this.cfg.leftSideStats.set(this.leftSideStats);
        });
        settings.add(Pair.of(new SettingsOption(
                Component.m_237115_("tensura.settings.leftSideStats"),
                Component.m_237115_("tensura.settings.leftSideStats.description0"),
                Component.m_237115_("tensura.settings.leftSideStats.description1")
                ), statsSide));

        //Flipped Skills bool button
        SettingsButton skillsSide = this.commonButton(() -> Component.m_237115_(this.flippedSkills ? "tensura.settings.right" : "tensura.settings.left"), (onPress) -> {
            // Unlike the other side toggles, true reads as right here. Flipping also moves the
            // skills to a start x for that side, -2 when flipped and 0 otherwise, and back to the
            // default y, then saves both.
            this.flippedSkills = !this.flippedSkills;
            this.cfg.leftSideSkills.set(this.flippedSkills);
            skillsX = this.flippedSkills ? -2 : 0;
            skillsY = this.cfg.skillsY.getDefault();
            this.cfg.skillsX.set(skillsX);
            this.cfg.skillsY.set(skillsY);
        }, (reset) -> {
            // Reset restores the side and both coordinates from their defaults.
            this.flippedSkills = this.cfg.leftSideSkills.getDefault();
            this.cfg.leftSideSkills.set(this.flippedSkills);
            skillsX = this.cfg.skillsX.getDefault();
            skillsY = this.cfg.skillsY.getDefault();
            this.cfg.skillsX.set(skillsX);
            this.cfg.skillsY.set(skillsY);
        });
        settings.add(Pair.of(new SettingsOption(
                Component.m_237115_("tensura.settings.flippedSkills"),
                Component.m_237115_("tensura.settings.flippedSkills.description0"),
                Component.m_237115_("tensura.settings.flippedSkills.description1"),
                Component.m_237115_("tensura.settings.flippedSkills.description2")
                ), skillsSide));

        //Left side Analysis bool button
        SettingsButton analysisSide = this.commonButton(() -> Component.m_237115_(this.leftSideAnalysis ? "tensura.settings.left" : "tensura.settings.right"), (onPress) -> {
            this.leftSideAnalysis = !this.leftSideAnalysis;
            this.cfg.leftSideAnalysis.set(this.leftSideAnalysis);
        }, (reset) -> {
            this.leftSideAnalysis = this.cfg.leftSideAnalysis.getDefault();
            this.cfg.leftSideAnalysis.set(this.leftSideAnalysis);
        });
        settings.add(Pair.of(new SettingsOption(
                Component.m_237115_("tensura.settings.leftSideAnalysis"),
                Component.m_237115_("tensura.settings.leftSideAnalysis.description0"),
                Component.m_237115_("tensura.settings.leftSideAnalysis.description1")
                ), analysisSide));

        //HUD Size editbox
        SettingsEditBox hudSize = this.commonEditBox(this.hudSize, (string) -> {
            try {
                // Each text change is parsed as a double; text that does not parse, such as an
                // empty box or a lone "-", throws and leaves hudSize and cfg unchanged.
                double value = Double.parseDouble(string);
                this.hudSize = value;
                this.cfg.size.set(this.hudSize);
            } catch (NumberFormatException ignored) {
            }
        });
        this.addResetForEditBox(hudSize, (reset) -> {
            this.hudSize = this.cfg.size.getDefault();
            this.cfg.size.set(this.hudSize);
            // The reset also rewrites the box text, since the box would otherwise go on showing
            // what was typed.
            hudSize.m_94144_(String.valueOf(this.hudSize));
        });
        settings.add(Pair.of(new SettingsOption(
                Component.m_237115_("tensura.settings.hudSize"),
                Component.m_237115_("tensura.settings.hudSize.description0"),
                Component.m_237115_("tensura.settings.hudSize.description1"),
                Component.m_237115_("tensura.settings.hudSize.description2")
                ), hudSize));

        //Appraisal Opacity
        SettingsEditBox appraisal = this.commonEditBox(this.appraisalOpacity, (string) -> {
            try {
                // Parsed with Integer.parseInt, so a decimal such as 1.5 is rejected and the
                // previous value kept.
                int value = Integer.parseInt(string);
                this.appraisalOpacity = value;
                this.cfg.appraisalOpacity.set(this.appraisalOpacity);
            } catch (NumberFormatException ignored) {
            }
        });
        // commonEditBox takes a double and fills the box with text such as "50.0"; this call
        // replaces it with the integer form "50".
        appraisal.m_94144_(String.valueOf(this.appraisalOpacity));
        this.addResetForEditBox(appraisal, (reset) -> {
            this.appraisalOpacity = this.cfg.appraisalOpacity.getDefault();
            this.cfg.appraisalOpacity.set(this.appraisalOpacity);
            appraisal.m_94144_(String.valueOf(this.appraisalOpacity));
        });
        settings.add(Pair.of(new SettingsOption(
                Component.m_237115_("tensura.settings.appraisalOpacity"),
                Component.m_237115_("tensura.settings.appraisalOpacity.description0"),
                Component.m_237115_("tensura.settings.appraisalOpacity.description1"),
                Component.m_237115_("tensura.settings.appraisalOpacity.description2")
                ), appraisal));

        //Edit Mode HUD Position Button
        SettingsButton statPos = this.commonButton(() -> Component.m_237115_("tensura.settings.edit"), (onPress) -> {
            // HUD drag mode starts only when hudVariant is 3; for other variants the press changes
            // nothing. The current position is saved into tempX and tempY for Backspace to
            // restore. This is the only row built with the tooltip form of commonButton.
            if (this.hudVariant == 3) {
                editingStatPositions = true;
                this.tempX = hudX;
                this.tempY = hudY;
            }
        }, (reset) -> {
            hudX = this.cfg.hudX.getDefault();
            hudY = this.cfg.hudY.getDefault();
            this.cfg.hudX.set(hudX);
            this.cfg.hudY.set(hudY);
        }, Component.m_237115_("tensura.settings.hud_position.desc1"));
        settings.add(Pair.of(new SettingsOption(
                Component.m_237115_("tensura.settings.hud_position"),
                Component.m_237115_("tensura.settings.edit_desc1"),
                Component.m_237115_("tensura.settings.edit_desc2")
                ), statPos));

        //Edit Mode Skill Position Button
        SettingsButton skillPos = this.commonButton(() -> Component.m_237115_("tensura.settings.edit"), (onPress) -> {
            // Skill drag mode has no variant check; the current position is saved the same way for
            // Backspace.
            editingSkillPositions = true;
            this.tempX = skillsX;
            this.tempY = skillsY;
        }, (reset) -> {
            skillsX = this.cfg.skillsX.getDefault();
            skillsY = this.cfg.skillsY.getDefault();
            this.cfg.skillsX.set(skillsX);
            this.cfg.skillsY.set(skillsY);
        });
        settings.add(Pair.of(new SettingsOption(
                Component.m_237115_("tensura.settings.skill_position"),
                Component.m_237115_("tensura.settings.edit_desc1"),
                Component.m_237115_("tensura.settings.edit_desc2")
                ), skillPos));
        return settings;
    }

    private SettingsEditBox commonEditBox(double value, Consumer<String> charTyped) {
        // Boxes share the button column at guiRight - 190 and take the next row slot; charTyped is
        // registered so every text change is parsed and saved.
        SettingsEditBox editBox = new SettingsEditBox(this.f_96547_, this.guiRight - 190, this.posY(), this.guiCenterX, this.guiCenterY,100, 20, Component.m_237119_());
        editBox.m_94144_(String.valueOf(value));
        editBox.m_94151_(charTyped);
        this.m_7787_(editBox);

        return editBox;
    }

    private void addResetForEditBox(SettingsEditBox editBox, Button.OnPress reset) {
        // A 40-wide reset button placed 110 pixels right of the box, 10 pixels past its 100-pixel
        // width on the same row, and stored in the box's resetButton field.
        Button button = new Button(editBox.f_93620_ + 110, editBox.f_93621_, 40, 20,
                Component.m_237115_("controls.reset").m_130940_(ChatFormatting.RED),
                reset, (button1, poseStack, x, y) -> {});
        editBox.resetButton = button;
        this.m_7787_(button);
    }

    private SettingsButton commonButton(Supplier<Component> text, Button.OnPress onPress, Button.OnPress reset) {
        // Row button in the fixed column at guiRight - 190 on the next row slot; both it and its
        // resetButton are passed to m_7787_.
        SettingsButton button = new SettingsButton(this.guiRight - 190, this.posY(), 100, 20, text, onPress, reset, (button1, poseStack, x, y) -> {});
        this.m_7787_(button);
        this.m_7787_(button.resetButton);

        return button;
    }

    private SettingsButton commonButton(Supplier<Component> text, Button.OnPress onPress, Button.OnPress reset, Component tooltip) {
        // Same as the other overload, but its tooltip callback draws with the screen's poseStack
        // field, which renderBg sets on each frame.
        SettingsButton button = new SettingsButton(this.guiRight - 190, this.posY(), 100, 20, text, onPress, reset, (button1, poseStack1, x, y) -> this.m_96602_(poseStack, tooltip, x, y));
        this.m_7787_(button);
        this.m_7787_(button.resetButton);

        return button;
    }

    private SettingsButton simpleButton(int x, int y, int width, Component text, Button.OnPress onPress) {
        // Footer button with no reset action and no tooltip, at the given position and width.
        SettingsButton button = new SettingsButton(x, y, width, 20, text, onPress, (pButton, pPoseStack, pMouseX, pMouseY) -> {});
        this.m_7787_(button);

        return button;
    }

    private SettingsButton simpleButton(int x, int y, Supplier<Component> text, Button.OnPress onPress) {
        // Like the other footer form, but fixed at width 100 with a Supplier label, so the text
        // can change with state as resetAll does.
        SettingsButton button = new SettingsButton(x, y, 100, 20, text, onPress, (pButton, pPoseStack, pMouseX, pMouseY) -> {});
        this.m_7787_(button);

        return button;
    }

    private void switchStatesForGeneral(boolean state) {
        // The null check covers the first resetEverything call inside m_7856_, which runs before
        // the four buttons exist; later calls set both state flags on all four.
        if (this.nextPage == null) return;
        this.nextPage.f_93623_ = state;
        this.nextPage.f_93624_ = state;
        this.previousPage.f_93623_ = state;
        this.previousPage.f_93624_ = state;
        this.resetAll.f_93623_ = state;
        this.resetAll.f_93624_ = state;
        this.returnToMenu.f_93623_ = state;
        this.returnToMenu.f_93624_ = state;
    }

    private void switchStatesForButtons() {
        // Tells each row widget whether its index lies in the current page window; widgets of any
        // other type are left alone.
        for (int i = 0; i < this.settings.size(); i++) {
            Widget widget = this.settings.get(i).getSecond();
            if (widget instanceof SettingsButton settingsButton) settingsButton.switchStates(i >= this.startIndex && i <= this.endIndex);
            else if (widget instanceof SettingsEditBox settingsEditBox) settingsEditBox.switchStates(i >= this.startIndex && i <= this.endIndex);
        }
    }

    // Hands out row positions, starting over at the top after each page
    private int posY() {
        // Wraps once the next slot would fall below the page: with guiTop 0 and five per page the
        // calls return 20, 50, 80, 110, 140, then the sixth sees 170 and starts over at 20, so row
        // k on every page shares one y.
        if (this.posY >= this.guiTop + 20 + 30 * this.itemsPerPage) this.posY = this.guiTop + 20;
        this.posY += 30;
        return this.posY - 30;
    }

    /**
     * Rereads every value from cfg, ends both drag modes and any edit, and rebuilds the rows. With
     * widgets true it first clears the screen's widget lists and re-adds the four general buttons,
     * so the old row widgets are dropped before getSettings registers new ones. The page window is
     * not changed, so the current page stays.
     */
    private void resetEverything(boolean widgets) {
        this.titleScreen = this.cfg.titleScreen.get();
        this.hudVariant = this.cfg.hudVariant.get();
        this.arachnophobia = this.cfg.arachnophobia.get();
        this.leftSideStats = this.cfg.leftSideStats.get();
        this.flippedSkills = this.cfg.leftSideSkills.get();
        this.leftSideAnalysis = this.cfg.leftSideAnalysis.get();
        this.hudSize = this.cfg.size.get();
        this.appraisalOpacity = this.cfg.appraisalOpacity.get();
        hudX = this.cfg.hudX.get();
        hudY = this.cfg.hudY.get();
        skillsX = this.cfg.skillsX.get();
        skillsY = this.cfg.skillsY.get();
        // Cleared because no drag mode is active after a reset.
        this.tempX = 0;
        this.tempY = 0;
        this.editBoxFocused = null;
        editingStatPositions = false;
        editingSkillPositions = false;

        if (widgets) {
            this.f_169369_.clear();
            this.m_6702_().clear();
            this.m_142416_(this.nextPage);
            this.m_142416_(this.previousPage);
            this.m_142416_(this.resetAll);
            this.m_142416_(this.returnToMenu);
        }

        // Built after the fields are loaded, since the edit boxes take their starting text from
        // hudSize and appraisalOpacity when they are created.
        this.settings = this.getSettings();
        // Applies the current page window to the newly built row widgets, and the general buttons
        // are switched back on.
        this.switchStatesForButtons();
        this.switchStatesForGeneral(true);
    }

    /**
     * Returns the live static value, which during a drag may differ from what cfg holds until the
     * mode is confirmed.
     */
    public static int getHudX() {
        return hudX;
    }

    public static int getHudY() {
        return hudY;
    }

    public static int getSkillsX() {
        return skillsX;
    }

    public static int getSkillsY() {
        return skillsY;
    }

    /**
     * Other code can check these to know when a drag mode is active; both are cleared on confirm,
     * Backspace, or resetEverything.
     */
    public static boolean isEditingStatPositions() {
        return editingStatPositions;
    }

    public static boolean isEditingSkillPositions() {
        return editingSkillPositions;
    }
}
