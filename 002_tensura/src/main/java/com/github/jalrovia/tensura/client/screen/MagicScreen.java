/*
 * Client screen for the magic menu: a 254 by 163 panel with five magic tabs, nine numbered preset
 * buttons, a name box for the selected preset and rows for the three skills stored in that preset.
 * Setup reads the active preset index and the preset names from the player's skill capability,
 * builds every widget, then loads the selected preset's slots. Local state (selectedPreset,
 * presetNames, slot1 to slot3) changes on preset clicks and is read on every background draw. Name
 * edits reach the server only when the box text differs from the capability's stored name, checked
 * on clicks outside the box and in the m_7379_ override. Picking another preset changes only local
 * state; clicking the already selected one sends a request to the server.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.manascore.api.client.gui.FontRenderHelper;
import com.github.jalrovia.manascore.api.client.gui.widget.ImagePredicateButton;
import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.Magic;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.client.TensuraGUIHelper;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.menu.MagicMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestAbilityPresetPacket;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class MagicScreen extends AbstractContainerScreen<MagicMenu> {

    private static final ResourceLocation BACKGROUND = new ResourceLocation("tensura", "textures/gui/magic/magic_gui_main.png");
    public static final ResourceLocation PRESET_BUTTON = new ResourceLocation("tensura", "textures/gui/skill/preset_button.png");
    private static final ResourceLocation COMING_SOON = new ResourceLocation("tensura", "textures/gui/magic/coming_soon_button.png");
    private static final ResourceLocation SPIRITUAL = new ResourceLocation("tensura", "textures/gui/magic/spiritual_magic_button.png");
    private static final ResourceLocation SUMMONING = new ResourceLocation("tensura", "textures/gui/magic/summoning_magic_button.png");

    /**
     * Replaced with the capability's list during setup; it must hold at least nine entries,
     * because preset tooltips and loadPreset index it by button number.
     */
    private List<String> presetNames = new ArrayList<>();
    /**
     * Skills in slots 0, 1 and 2 of the selected preset; null slots are not drawn.
     */
    private ManasSkill slot1, slot2, slot3;
    private int selectedPreset = 0;
    /**
     * Created at 0,0 with a 94 by 13 size; it is moved onto the panel only during setup, after the
     * super call.
     */
    private final EditBox presetName = new EditBox(Minecraft.m_91087_().f_91062_, 0, 0, 94, 13, Component.m_237119_());
    private final Player player;


    public MagicScreen(MagicMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        // The title is copied and formatted white.
        super(pMenu, pPlayerInventory, pTitle.m_6881_().m_130940_(ChatFormatting.WHITE));
        // These two size fields, 254 by 163, also drive the centring in the background draw.
        this.f_97726_ = 254;
        this.f_97727_ = 163;
        this.player = pPlayerInventory.f_35978_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // If the player has no capability, preset 0 and the empty list stay, and the later
        // loadPreset call would then index an empty list.
        TensuraSkillCapability.getFrom(player).ifPresent(cap -> {
            this.selectedPreset = cap.getActivePreset();
            this.presetNames = cap.getPresetNames();
        });
        this.m_142416_(this.presetName);
        this.presetName.m_94182_(false);
        // 16777215 is 0xFFFFFF, full white.
        this.presetName.m_94202_(16777215);
        this.presetName.m_94199_(20);
        this.presetName.f_93620_ = this.getGuiLeft() + 130;
        this.presetName.f_93621_ = this.getGuiTop() + 63;

        // One pass adds the nine preset buttons and, for i from 0 to 4, the magic tab buttons as
        // well.
        for (int i = 0; i < 9; i++) {
            int j = i;
            ImagePredicateButton imagePredicateButton = new ImagePredicateButton(0, 0, 10, 11, PRESET_BUTTON,
                    pButton -> {
                        // Clicking the already selected preset asks the server to activate it
                        if (this.selectedPreset == j) {
                            TensuraNetwork.INSTANCE.sendToServer(new RequestAbilityPresetPacket(j, true));
                            return;
                        }

                        // Picking a different preset only changes it here; the mouse handler has
                        // already saved the old preset's name under the old index before the click
                        // reaches this button.
                        this.selectedPreset = j;
                        this.loadPreset();
                    }, ((pButton, pPoseStack, pMouseX, pMouseY) -> this.m_96602_(pPoseStack, Component.m_237113_(this.presetNames.get(j)), pMouseX, pMouseY)),
                    this.f_97732_::check);
            imagePredicateButton.f_93620_ = this.getGuiLeft() + 128 + (i * 10);
            imagePredicateButton.f_93621_ = this.getGuiTop() + 40;
            this.m_142416_(imagePredicateButton);
            // Tabs sit in a grid: i 0 and 2 at x +19, i 1 and 3 at x +63, i 4 centred at x +41;
            // rows at y +45 for i 0 and 1, +83 for 2 and 3, +121 for 4.
            if (i < 5) {
                Magic.MagicType type;
                ResourceLocation texture;
                switch (i) {
                    // Only tabs 1 and 3 name a magic type; tabs 0, 2 and 4 use the coming-soon
                    // texture and send GUISwitchPacket(-2).
                    case 1 -> {
                        type = Magic.MagicType.SPIRITUAL;
                        texture = SPIRITUAL;
                    }
                    case 3 -> {
                        type = Magic.MagicType.SUMMONING;
                        texture = SUMMONING;
                    }
                    default -> {
                        type = null;
                        texture = COMING_SOON;
                    }
                }

                Component name = type == null ? SkillHelper.comingSoon() : type.getName();
                GUISwitchPacket packet;
                // The packet is built once here and captured by the tab's click handler, so each
                // tab always sends the same one.
                if (type == null) packet = new GUISwitchPacket(-2);
                else packet = new GUISwitchPacket(type);
                ImagePredicateButton magicTab = new ImagePredicateButton(0, 0, 32, 32, texture,
                        pButton -> TensuraNetwork.INSTANCE.sendToServer(packet),
                        ((pButton, pPoseStack, pMouseX, pMouseY) -> {
                            this.m_96602_(pPoseStack, name, pMouseX, pMouseY);
                        }), f_97732_::check);
                if (i == 4) magicTab.f_93620_ = getGuiLeft() + 41;
                else magicTab.f_93620_ = (i % 2 == 0) ? this.getGuiLeft() + 19 : this.getGuiLeft() + 63;
                magicTab.f_93621_ = (i < 2) ? this.getGuiTop() + 45 : (i < 4) ? this.getGuiTop() + 83 : this.getGuiTop() + 121;
                this.m_142416_(magicTab);
            }
        }

        // The index 5 matches the one passed to renderTabIcon, so the tab built here and the one
        // drawn line up.
        ImmutableList<ImagePredicateButton> buttons = TensuraGUIHelper.addMenuTabs(this, 5, true);
        for (final ImagePredicateButton button : buttons) {
            this.m_142416_(button);
        }

        // Needs selectedPreset and presetNames from the capability step above; it fills the box
        // text and the three slots.
        this.loadPreset();
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        this.m_7333_(pPoseStack);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, BACKGROUND);
        // Centres the panel, for example a 480 wide screen gives (480 - 254) / 2 = 113.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        this.m_93228_(pPoseStack, x, y, 0, 0, this.f_97726_, this.f_97727_);
        TensuraGUIHelper.renderTabIcon(pPoseStack, this, 5, pMouseX, pMouseY);

        // The loop draws the preset numbers 1 to 9 over the buttons at x +128 + i * 10, and for i
        // below 3 also the skill row for slot i.
        for (int i = 0; i < 9; i++) {
            if (i < 3) {
                ManasSkill manasSkill = i == 0 ? slot1 : i == 1 ? slot2 : slot3;
                if (manasSkill != null) {
                    MutableComponent name = this.skillName(manasSkill);
                    ManasSkillInstance instance = getSkillInstance(manasSkill);
                    // A skill instance with negative mastery is shown gray; otherwise a Skill
                    // takes its type's formatting, and other skills keep the name as it came.
                    if (instance != null && instance.getMastery() < 0) {
                        name = name.m_130940_(ChatFormatting.GRAY);
                    } else if (manasSkill instanceof Skill skill) {
                        name = name.m_130940_(skill.getType().getChatFormatting());
                    }

                    int xName = getGuiLeft() + 149;
                    // Rows start at y +88 and step 22, so slots 0, 1 and 2 sit at +88, +110 and
                    // +132; icons are drawn 5 higher.
                    int yName = getGuiTop() + 88 + i * 22;
                    FontRenderHelper.renderScaledTextInArea(pPoseStack, this.f_96547_, TensuraGUIHelper.shortenTextComponent(name, 11), xName, yName, 69.0F, 10.0F, Color.CYAN);

                    ResourceLocation icon = manasSkill.getSkillIcon();
                    if (icon != null) {
                        RenderSystem.m_157456_(0, icon);
                        m_93133_(pPoseStack, getGuiLeft() + 128, getGuiTop() + 83 + i * 22, 0.0F, 0.0F, 16, 16, 16, 16);
                    }

                    // The hover box spans x from xName - 22 to xName + 71 and y from yName - 6 to
                    // yName + 16, taking in the icon; for slot 0 that is y +82 to +104.
                    boolean hovering = pMouseX >= xName - 22 && pMouseY >= yName - 6 && pMouseX < xName + 71 && pMouseY < yName + 16;
                    if (hovering) {
                        this.m_96602_(pPoseStack, name, pMouseX, pMouseY);
                    }
                }
            }

            TensuraGUIHelper.renderScaledCenteredXText(this.f_96547_, pPoseStack, Component.m_237113_(String.valueOf(i + 1)), getGuiLeft() + 128 + i * 10, getGuiTop() + 42, 10, 11, Color.LIGHT_GRAY, true);
        }
        this.m_7025_(pPoseStack, pMouseX, pMouseY);
    }

    /**
     * Overridden with an empty body, so the parent's version of this method does not run.
     */
    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // The name box gets the key first, so typing there never triggers the keybinds below.
        if (this.presetName.m_7933_(pKeyCode, pScanCode, pModifiers)) {
            return true;
        }

        // While the box is focused and its second check holds, every key but 256 (GLFW escape) is
        // consumed, so escape can still reach the parent.
        if (this.presetName.m_93696_() && this.presetName.m_94213_() && pKeyCode != 256) {
            return true;
        }

        if (this.f_96541_ != null) {
            // The main GUI keybind is handled here and returns true before the parent sees it.
            if (TensuraKeybinds.MAIN_GUI.m_90832_(pKeyCode, pScanCode)) {
                this.f_96541_.m_91152_(null);
                this.f_96541_.f_91067_.m_91601_();
                return true;
            } else if (this.f_96541_.f_91066_.f_92092_.isActiveAndMatches(InputConstants.m_84827_(pKeyCode, pScanCode))) {
                return true;
            }
        }

        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        // The bounds test is strict, so a click on the box's exact edge also counts as outside and
        // saves the name.
        if (!(pMouseX > this.presetName.f_93620_ && pMouseX < this.presetName.f_93620_ + this.presetName.m_5711_() && pMouseY > this.presetName.f_93621_ && pMouseY < this.presetName.f_93621_ + this.presetName.m_93694_()))
            savePresetName();

        // The return area spans x +5 to +23 and y +28 to +38; the click still goes on to the
        // parent after the packet is sent.
        if (TensuraGUIHelper.mouseOver(pMouseX, pMouseY, this.getGuiLeft() + 5, this.getGuiLeft() + 23, this.getGuiTop() + 28, this.getGuiTop() + 38)) {
            TensuraGUIHelper.playSound(SoundEvents.f_12490_, 1.0F);
            TensuraNetwork.INSTANCE.sendToServer(new GUISwitchPacket(0));
        }
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    @Override
    protected void m_7025_(PoseStack pPoseStack, int pX, int pY) {
        // Same area as the return click in the mouse handler, so tooltip and action stay matched.
        if (TensuraGUIHelper.mouseOver(pX, pY, this.getGuiLeft() + 5, this.getGuiLeft() + 23, this.getGuiTop() + 28, this.getGuiTop() + 38)) {
            this.m_96602_(pPoseStack, Component.m_237115_("tooltip.tensura.return"), pX, pY);
        }

        super.m_7025_(pPoseStack, pX, pY);
    }

    @Override
    public void m_7379_() {
        // Saves before the parent runs, so a pending rename is sent even if the box was never
        // clicked away from.
        savePresetName();
        super.m_7379_();
    }

    private MutableComponent skillName(@Nullable ManasSkill skill) {
        // A null skill or a null name both give the translated empty-slot text.
        if (skill == null || skill.getName() == null)
            return Component.m_237115_("tensura.race.selection.skills.empty");
        return skill.getName();
    }

    private void loadPreset() {
        // selectedPreset must be a valid index into presetNames.
        this.presetName.m_94144_(this.presetNames.get(this.selectedPreset));

        // Slots are read by preset index and slot 0 to 2; without the capability they keep their
        // previous values.
        TensuraSkillCapability.getFrom(this.player).ifPresent(cap -> {
            this.slot1 = cap.getSkillInPresetSlot(this.selectedPreset, 0);
            this.slot2 = cap.getSkillInPresetSlot(this.selectedPreset, 1);
            this.slot3 = cap.getSkillInPresetSlot(this.selectedPreset, 2);
        });
    }

    private void savePresetName() {
        TensuraSkillCapability.getFrom(this.player).ifPresent(cap -> {
            // Nothing is sent when the text equals the stored name, so repeated clicks outside the
            // box cost no packets.
            if (!this.presetName.m_94155_().equals(cap.getPresetName(this.selectedPreset))) {
                TensuraNetwork.INSTANCE.sendToServer(new RequestAbilityPresetPacket(this.presetName.m_94155_(), this.selectedPreset));
                // The local list is updated too, so preset tooltips show the new name before the
                // capability changes.
                this.presetNames.set(this.selectedPreset, this.presetName.m_94155_());
            }
        });
    }

    @Nullable
    private ManasSkillInstance getSkillInstance(ManasSkill skill) {
        // Returns null when the player does not hold the skill; the draw step then skips the
        // mastery check.
        Optional<ManasSkillInstance> instance = SkillAPI.getSkillsFrom(this.player).getSkill(skill);
        return instance.orElse(null);
    }
}
