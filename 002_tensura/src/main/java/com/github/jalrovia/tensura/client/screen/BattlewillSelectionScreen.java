/*
 * Client screen for managing Battewill skills: it lists the player's learned skills through a
 * search filter, shows the selected skill's mastery, toggle state and cooldown, and lets the
 * player fill the three slots of one of nine presets. Learned skills come from SkillAPI, are
 * sorted by registry key, and are filtered by the search text into a cached list that rendering,
 * clicking, wheel scrolling and dragging all read. Clicks change the local slot and selection
 * fields and send packets to the server; switching preset reloads the three slots from the skill
 * capability. The setup method must run before any render or input call, because it creates the
 * search field and the cached list.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.manascore.api.client.gui.FontRenderHelper;
import com.github.jalrovia.manascore.api.client.gui.widget.ImagePredicateButton;
import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.ability.battlewill.Battewill;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.client.TensuraGUIHelper;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.menu.BattlewillSelectionMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestAbilityPresetPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestPresetSlotChangePacket;
import com.github.jalrovia.tensura.util.Cached;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Extends the container screen for BattlewillSelectionMenu; all positions below are offsets from
 * the panel's top-left corner.
 */
public class BattlewillSelectionScreen extends AbstractContainerScreen<BattlewillSelectionMenu> {
    private static final ResourceLocation BACKGROUND = new ResourceLocation("tensura", "textures/gui/battlewill/battlewill_gui.png");
    private static final ResourceLocation CHECKBOX = new ResourceLocation("tensura", "textures/gui/checkbox.png");
    private static final ResourceLocation SKILL_BUTTON = new ResourceLocation("tensura", "textures/gui/skill_button.png");
    private static final ResourceLocation SCROLL_BAR = new ResourceLocation("tensura", "textures/gui/scroll_bar.png");

    private static final ResourceLocation COOLDOWN_CLOCK = new ResourceLocation("tensura", "textures/gui/skill_selection/cooldown_clock.png");
    /**
     * Display names of the presets, read from the capability during setup and shown as tooltips on
     * the preset buttons.
     */
    private List<String> presetNames = new ArrayList<>();
    /**
     * Learned skills left after the search filter; rebuilt only when the search text differs from
     * the text it was last built with.
     */
    private Cached<List<ManasSkill>, String> filteredSkills;
    private EditBox searchField;
    /**
     * Local copies of the three slots of the selected preset; loadPreset fills them, and clicks
     * change them while also sending the change to the server.
     */
    private ManasSkill slot1;
    private ManasSkill slot2;
    private ManasSkill slot3;
    /**
     * Skill whose details are shown on the right; set by clicking a list row or right-clicking a
     * slot, and cleared after it is placed into a slot.
     */
    private ManasSkill selectedSkill = null;
    /**
     * Preset index from 0 to 8, matching the nine preset buttons.
     */
    private int selectedPreset = 0;
    private final Player player;
    /**
     * True only while a drag that started on the scroll track is in progress.
     */
    private boolean scrolling;
    /**
     * Scroll position from 0 (top) to 1 (bottom); moves the scroll thumb and is kept roughly in
     * step with startIndex.
     */
    private float scrollOffs;
    /**
     * Index in the filtered list of the first of the three visible rows.
     */
    private int startIndex;
    /**
     * Slot under the most recent click: 1 to 3, or 0 for none.
     */
    private int slot;

    public BattlewillSelectionScreen(BattlewillSelectionMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // Fixed panel size of 256 by 163; the background pass centres the panel using these two
        // values.
        this.f_97726_ = 256;
        this.f_97727_ = 163;
        this.player = pPlayerInventory.f_35978_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.scrollOffs = 0.0F;
        this.startIndex = 0;
        this.slot = 0;
        this.searchField = new EditBox(this.f_96547_, this.getGuiLeft() + 27, this.getGuiTop() + 31, 79, 9, Component.m_237119_());
        this.searchField.m_94182_(false);
        // A non-empty new search text sends the list back to its top, because the old startIndex
        // may lie past the end of a shorter filtered list.
        this.searchField.m_94151_((s) -> {
            if (s.isEmpty())
                return;
            this.scrollOffs = 0.0F;
            this.startIndex = 0;
        });
        this.m_142416_(this.searchField);

        // The supplier gathers every learned skill, sorts it by registry key so the order is
        // stable, and removes whatever the predicate from filter() rejects for the current text.
        this.filteredSkills = new Cached<>(() -> {
            //Previews the skills currently learned
            List<ManasSkill> filteredSkillList = new ArrayList<>(SkillAPI.getSkillsFrom(this.player)
                    .getLearnedSkills().stream().map(ManasSkillInstance::getSkill).sorted(Comparator
                            .comparing(skill -> Objects.requireNonNull(SkillAPI.getSkillRegistry().getKey(skill)))).toList());
            String filterValue = this.searchField.m_94155_();
            filteredSkillList.removeIf(filter(filterValue));
            return filteredSkillList;
        }, (info) -> {
            // Stores the current text and sets needsUpdate only when it differs from the stored
            // one (or nothing is stored yet), so frames with unchanged text reuse the old list.
            if (info.lastCallbackReference == null || !((String) info.lastCallbackReference).equals(this.searchField.m_94155_())) {
                info.lastCallbackReference = this.searchField.m_94155_();
                info.needsUpdate = true;
            }
            return info;
        });

        // If the player has no skill capability, the preset stays 0 and the names list stays
        // empty.
        TensuraSkillCapability.getFrom(this.player).ifPresent((capability) -> {
            ITensuraSkillCapability cap = (ITensuraSkillCapability) capability;
            this.selectedPreset = cap.getActivePreset();
            this.presetNames = cap.getPresetNames();
        });

        // Nine preset buttons, 10 pixels apart from left+14 at height top+98; clicking the preset
        // that is already selected sends an activation request to the server, while clicking
        // another one only switches the shown preset locally and reloads its slots.
        for (int i = 0; i < 9; ++i) {
            // The loop index is copied into j so each button's lambdas keep their own preset
            // number.
            int j = i;
            ImagePredicateButton imagePredicateButton = new ImagePredicateButton(0, 0, 10, 11, SkillScreen.PRESET_BUTTON, (pButton) -> {
                if (this.selectedPreset == j) {
                    TensuraNetwork.INSTANCE.sendToServer(new RequestAbilityPresetPacket(j, true));
                } else {
                    this.selectedPreset = j;
                    this.loadPreset();
                }
            }, ((pButton, pPoseStack, pMouseX, pMouseY) -> this.m_96602_(pPoseStack, Component.m_237113_(this.presetNames.get(j)), pMouseX, pMouseY)), this.f_97732_::check);
            imagePredicateButton.f_93620_ = getGuiLeft() +14 + i * 10;
            imagePredicateButton.f_93621_ = getGuiTop() + 98;
            this.m_142416_(imagePredicateButton);
        }

        ImmutableList<ImagePredicateButton> buttons = TensuraGUIHelper.addMenuTabs(this, 6, true);
        for (ImagePredicateButton button : buttons) {
            this.m_142416_(button);
        }
        // Runs after selectedPreset has been read from the capability, so the slots shown on
        // opening belong to the active preset.
        this.loadPreset();
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pX, int pY) {
        this.m_7333_(pPoseStack);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, BACKGROUND);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        //Background
        this.m_93228_(pPoseStack, x, y, 0, 0, this.f_97726_, this.f_97727_);
        TensuraGUIHelper.renderTabIcon(pPoseStack, this, 6, pX, pY);
        //Renders the details of the currently selected skill
        if (this.selectedSkill != null) {
            // If the selected skill is not among the player's skills, the method returns here, and
            // nothing after it (slots, preset numbers, scroll bar, list) is drawn in that frame.
            ManasSkillInstance instance = this.getSkillInstance(this.selectedSkill);
            if (instance == null)
                return;
            ManasSkill skill = instance.getSkill();
            //Mastery Bar
            int masteryBar = (int) ((float) (106 * instance.getMastery()) / skill.getMaxMastery());
            int barY = 164;
            // Negative mastery means the skill is still being learned: the bar then measures
            // mastery+100 out of 100 and uses the texture row 9 pixels lower, so mastery -40 gives
            // a 63-pixel bar.
            if (instance.getMastery() < 0) {
                masteryBar = (int) (106 * (instance.getMastery() + 100) / 100.0F);
                barY += 9;
            }
            RenderSystem.m_157456_(0, BACKGROUND);
            this.m_93228_(pPoseStack, this.getGuiLeft() + 119, this.getGuiTop() + 146, 1, barY, masteryBar, 9);

            //Renders the icon of the selected skill
            ResourceLocation location = skill.getSkillIcon();
            if (location != null) {
                RenderSystem.m_157456_(0, skill.getSkillIcon());
                this.m_93133_(pPoseStack, this.getGuiLeft() + 162, this.getGuiTop() + 32, 0, 0, 20, 20, 20, 20);
            }
            //Rendering the description of the skill
            Component description = skill.getSkillDescription();
            FontRenderHelper.renderScaledTextInArea(pPoseStack, this.f_96547_, description, this.getGuiLeft() + 125, this.getGuiTop() + 67, 94.0F, 66.0F, Color.LIGHT_GRAY);

            //Renders the checkbox
            if (instance.canBeToggled(this.player)) {
                // The checkbox sprite is a 2 by 2 grid of 13-pixel cells: the column moves right
                // when hovered, and the row moves down when the skill is toggled on.
                int offsetX = 0;
                boolean hovering = pX >= this.f_97735_ + 190 && pY >= this.f_97736_ + 35 && pX < this.f_97735_ + 203 && pY < y + 48;
                if (hovering) {
                    offsetX = 13;
                }
                int offsetY = instance.isToggled() ? 13 : 0;
                RenderSystem.m_157456_(0, CHECKBOX);
                this.m_93133_(pPoseStack, this.f_97735_ + 190, this.f_97736_ + 35, offsetX, offsetY, 13, 13, 26, 26);
            }

            //Shows the skill name while hovering the skill icon
            boolean hovering = pX > this.getGuiLeft() + 158 && pX < this.getGuiLeft() + 185 && pY > this.getGuiTop() + 29 && pY < this.getGuiTop() + 55;
            if (hovering && skill.getName() != null) {
                this.m_96602_(pPoseStack, skill.getName(), pX, pY);
            }
            if (instance.onCoolDown()) {
                RenderSystem.m_157456_(0, COOLDOWN_CLOCK);
                m_93133_(pPoseStack, this.getGuiLeft() + 142, this.getGuiTop() + 34, 0, 0, 12, 14, 12, 14);
            }
            // Hovering the clock area shows the instance's cooldown value as a tooltip.
            if (pX > this.getGuiLeft() + 141 && pX < this.getGuiLeft() + 154 && pY > this.getGuiTop() + 33 && pY < this.getGuiTop() + 48) {
                this.m_96602_(pPoseStack, Component.m_237110_("tensura.skill.on_cooldown", instance.getCoolDown()), pX, pY);
            }
        }
        //Renders the first three slots that display currently slotted skills
        for (int i = 0; i < 9; i++) {
            if (i < 3) {
                // An empty slot shows the fallback name from skillName.
                ManasSkill manasSkill = i == 0 ? slot1 : i == 1 ? slot2 : slot3;
                MutableComponent name = skillName(manasSkill);
                ManasSkillInstance instance = getSkillInstance(manasSkill);
                //Makes learning marked skills grey
                if (instance != null && instance.getMastery() < 0) {
                    name = name.m_130940_(ChatFormatting.GRAY);
                } else {
                    name = name.m_130940_(ChatFormatting.DARK_AQUA);
                }
                int xName = this.getGuiLeft() + 10;
                // Slot rows are 16 pixels apart starting at top+115, lining up with the click
                // bands in mouseOverSkillSlot.
                int yName = this.getGuiTop() + 115 + ( i * 16);
                FontRenderHelper.renderScaledTextInArea(pPoseStack, this.f_96547_, TensuraGUIHelper.shortenTextComponent(name, 15), xName, yName, 100.0F, 11.0F, Color.CYAN);
                boolean hovering = pX > xName - 6 && pX < xName + 99 && pY > yName - 5 && pY < yName + 11;
                if (hovering) {
                    this.m_96602_(pPoseStack, name, pX, pY);
                }
            }
            Color presetColor = this.selectedPreset == i ? Color.ORANGE : Color.LIGHT_GRAY;
            TensuraGUIHelper.renderScaledCenteredXText(this.f_96547_, pPoseStack, Component.m_237113_(String.valueOf(i + 1)), this.getGuiLeft() + 15 + i * 10, this.getGuiTop() + 100, 10, 11, presetColor, true);
        }
        //Renders the Scroll bar
        int k = (int) (26.0F * this.scrollOffs);
        RenderSystem.m_157456_(0, SCROLL_BAR);
        // Texture row 13 is the active thumb, used only when the list has more than three entries.
        this.m_93133_(pPoseStack, this.f_97735_ + 98, this.f_97736_ + 48 + k, 0.0F, (float) (this.isScrollBarActive() ? 13 : 0), 10, 13, 10, 26);

        //Renders the buttons
        List<ManasSkill> filteredSkills = this.filteredSkills.getValue();
        // At most three rows are shown, from startIndex onwards.
        int lastVisibleElementIndex = Math.min(this.startIndex + 3, filteredSkills.size());
        this.renderButtons(pPoseStack, pX, pY, lastVisibleElementIndex, filteredSkills);
    }

    /**
     * Draws up to three rows of the filtered list, 13 pixels apart from top+48, each 89 pixels
     * wide, using the same row geometry as the click test in the mouse-press handler.
     */
    private void renderButtons(PoseStack pPoseStack, int pMouseX, int pMouseY, int pLastVisibleElementIndex, List<ManasSkill> list) {
        // Also checks the list size, so a startIndex left high after the list shrinks draws
        // nothing rather than indexing past the end.
        for (int i = this.startIndex; i < pLastVisibleElementIndex && i < list.size(); i++) {
            int x = this.getGuiLeft() + 6;
            int y = this.getGuiTop() + 48 + (i - this.startIndex) * 13;
            int offset = 0;
            boolean hovering = pMouseX >= x && pMouseY >= y && pMouseX < x + 89 && pMouseY < y + 13;
            if (hovering) {
                offset = 13;
            }

            RenderSystem.m_157456_(0, SKILL_BUTTON);
            // The button texture holds two 13-pixel states; the hovered one starts at row 13.
            this.m_93133_(pPoseStack, x, y, 0.0F, (float) offset, 89, 13, 89, 26);
            ManasSkill manasSkill = list.get(i);
            MutableComponent name = skillName(manasSkill);
            ManasSkillInstance instance = getSkillInstance(manasSkill);
            //Makes learning marked skills grey
            if (instance != null && instance.getMastery() < 0) {
                name = name.m_130940_(ChatFormatting.GRAY);
            } else {
                name = name.m_130940_(ChatFormatting.DARK_AQUA);
            }
            TensuraGUIHelper.renderScaledShadowText(pPoseStack, this.f_96547_, TensuraGUIHelper.shortenTextComponent(name, 14), this.getGuiLeft() + 9, this.getGuiTop() + 51 + (i - this.startIndex) * 13,
                    87.0F, 13.0F, Color.WHITE.getRGB(), 2.0F, 0.01F);
            if (hovering) {
                this.m_96602_(pPoseStack, name, pMouseX, pMouseY);
            }
        }
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        //No title or inventory labels are drawn
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
        // Tooltips are drawn after the full render so they appear above every widget.
        this.m_7025_(pPoseStack, pMouseX, pMouseY);
    }

    @Override
    protected void m_7025_(PoseStack pPoseStack, int pX, int pY) {
        if (pX > this.getGuiLeft() + 5 && pX < this.getGuiLeft() + 23 && pY > this.getGuiTop() + 28 && pY < this.getGuiTop() + 38) {
            this.m_96602_(pPoseStack, Component.m_237115_("tooltip.tensura.return"), pX, pY);
        }
        if (this.selectedSkill != null) {
            ManasSkillInstance instance = this.getSkillInstance(this.selectedSkill);
            if (instance == null)
                return;
            if (pX > this.getGuiLeft() + 189 && pX < this.getGuiLeft() + 203 && pY > this.getGuiTop() + 35 && pY < this.getGuiTop() + 48) {
                Component component = instance.isToggled() ? Component.m_237115_("options.on") : Component.m_237115_("options.off");
                // Shows On or Off only when the skill can be toggled and interacted with;
                // otherwise it shows the untoggleable message.
                this.m_96602_(pPoseStack, instance.canBeToggled(this.player) && instance.canInteractSkill(this.player) ? component : Component.m_237115_("tensura.skill_selection_screen.untoggleable"), pX, pY);
            } else if (pX > this.getGuiLeft() + 115 & pX < this.getGuiLeft() + 228 && pY > this.getGuiTop() + 143 && pY < this.getGuiTop() + 158) {
                MutableComponent component;
                int mastery = instance.getMastery();
                // A learning skill shows points as mastery+100, so -30 shows 70.
                if (mastery < 0) {
                    int points = mastery + 100;
                    component = Component.m_237110_("tensura.skill_selection_screen.skill_learning", points);
                } else {
                    // Integer percentage of max mastery, rounded down: 37 of 150 shows 24%.
                    mastery = mastery * 100 / instance.getMaxMastery();
                    component = Component.m_237110_("tensura.skill_selection_screen.skill_mastery", mastery + "%");
                }
                this.m_96602_(pPoseStack, component, pX, pY);
            }
        }
        super.m_7025_(pPoseStack, pX, pY);
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // The search field gets the key first; anything it handles stops here.
        if (this.searchField.m_7933_(pKeyCode, pScanCode, pModifiers))
            return true;
        // While the search field is focused and its second check passes, every key except Escape
        // (code 256) is swallowed, so typing a letter cannot close the screen or trigger other
        // bindings.
        if (this.searchField.m_93696_() && this.searchField.m_94213_() && pKeyCode != 256)
            return true;
        if (this.f_96541_ != null) {
            // The main GUI keybind clears the current screen and then calls the client's mouse
            // handler.
            if (TensuraKeybinds.MAIN_GUI.m_90832_(pKeyCode, pScanCode)) {
                this.f_96541_.m_91152_(null);
                this.f_96541_.f_91067_.m_91601_();
                return true;
            }

            // A key matching this options mapping is consumed here, so it never reaches the
            // superclass handler.
            if (this.f_96541_.f_91066_.f_92092_.isActiveAndMatches(InputConstants.m_84827_(pKeyCode, pScanCode)))
                return true;
        }
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public boolean m_6375_(double pX, double pY, int pButton) {
        // Dragging stops at each press and starts again only if this press lands on the scroll
        // track below.
        this.scrolling = false;
        List<ManasSkill> skills = this.filteredSkills.getValue();
        int lastDisplayedIndex = Math.min(this.startIndex + 3, skills.size());
        for (int i = this.startIndex; i < lastDisplayedIndex; i++) {
            int x = this.getGuiLeft() + 6;
            int y = this.getGuiTop() + 48 + (i - this.startIndex) * 13;
            if (skills.size() <= i)
                break;
            if (pX >= x && pY >= y && pX < x + 89 && pY < y + 13) {
                Minecraft.m_91087_().m_91106_().m_120367_(
                        SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
                this.selectedSkill = skills.get(i);
                return true;
            }
        }

        // Right and middle clicks on a slot do not return, so they also reach the region checks
        // further down.
        this.slot = mouseOverSkillSlot(pX, pY);
        if (slot != 0) {
            if (pButton == 0) {
                //Only slottable skills can be placed into a slot
                ManasSkillInstance instance = getSkillInstance(selectedSkill);
                if (instance == null)
                    return false;
                if (this.selectedSkill != null && this.selectedSkill instanceof TensuraSkill skill && skill.canBeSlotted(instance)) {
                    if (this.slot == 1) {
                        this.slot1 = selectedSkill;
                        this.selectedSkill = null;
                        Minecraft.m_91087_().m_91106_().m_120367_(
                                SimpleSoundInstance.m_119752_(SoundEvents.f_11871_, 1.0F));
                        //Update the spell preset slot
                        TensuraNetwork.INSTANCE.sendToServer(new RequestPresetSlotChangePacket(0, this.selectedPreset, SkillUtils.getSkillId(slot1)));
                        return true;
                    } else if (this.slot == 2) {
                        this.slot2 = selectedSkill;
                        this.selectedSkill = null;
                        Minecraft.m_91087_().m_91106_().m_120367_(
                                SimpleSoundInstance.m_119752_(SoundEvents.f_11871_, 1.0F));
                        TensuraNetwork.INSTANCE.sendToServer(new RequestPresetSlotChangePacket(1, this.selectedPreset, SkillUtils.getSkillId(slot2)));
                        return true;
                    } else if (this.slot == 3) {
                        this.slot3 = selectedSkill;
                        this.selectedSkill = null;
                        Minecraft.m_91087_().m_91106_().m_120367_(
                                SimpleSoundInstance.m_119752_(SoundEvents.f_11871_, 1.0F));
                        TensuraNetwork.INSTANCE.sendToServer(new RequestPresetSlotChangePacket(2, this.selectedPreset, SkillUtils.getSkillId(slot3)));
                        return true;
                    }
                }
            } else if (pButton == 1) {
                // A right click copies the slot's skill into the selection so its details appear;
                // an empty slot clears the selection.
                this.selectedSkill = switch (this.slot) {
                    case 1 -> this.slot1;
                    case 2 -> this.slot2;
                    case 3 -> this.slot3;
                    default -> null;
                };
                Minecraft.m_91087_().m_91106_().m_120367_(
                        SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
            } else if (pButton == 2) {
                //Clears the clicked slot
                switch (this.slot) {
                    case 1 -> this.slot1 = null;
                    case 2 -> this.slot2 = null;
                    case 3 -> this.slot3 = null;
                }
                // Sent without a skill id, which requests that slot slot-1 of the current preset
                // be emptied.
                TensuraNetwork.INSTANCE.sendToServer(new RequestPresetSlotChangePacket(slot - 1, this.selectedPreset));
                TensuraGUIHelper.playSound(SoundEvents.f_12016_, 1.0F);
            }
        }
        //Handles toggling
        if (pX > this.getGuiLeft() + 190 && pX < this.getGuiLeft() + 203 && pY > this.getGuiTop() + 35 && pY < this.getGuiTop() + 48) {
            if (this.selectedSkill != null) {
                ManasSkillInstance instance = getSkillInstance(selectedSkill);
                if (instance == null)
                    return false;
                if (!instance.canBeToggled(player))
                    return false;
                if (!instance.canInteractSkill(player))
                    return false;
                Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11871_, 1.0F));
                SkillAPI.skillTogglePacket(SkillUtils.getSkillId(this.selectedSkill));
                return true;
            }
        } else if (pX > this.getGuiLeft() + 5 && pX < this.getGuiLeft() + 23 && pY > this.getGuiTop() + 28 && pY < this.getGuiTop() + 38) {
            Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
            // The return arrow asks the server to switch to GUI 0 instead of changing the screen
            // on the client.
            TensuraNetwork.INSTANCE.sendToServer(new GUISwitchPacket(0));
            return true;
        } else if (pX >= this.getGuiLeft() + 98 && pX < this.getGuiLeft() + 109 && pY >= this.getGuiTop() + 48 && pY < this.getGuiTop() + 88) {
            this.scrolling = true;
        }

        return super.m_6375_(pX, pY, pButton);
    }

    /**
     * Maps a point to slot 1, 2 or 3 using 15-pixel bands at top+111, top+127 and top+143, all
     * spanning left+5 to left+109 with strict bounds; a point exactly on a band edge, or outside
     * all bands, gives 0.
     */
    private int mouseOverSkillSlot(double pX, double pY) {
        if (pX > this.getGuiLeft() + 5 && pX < this.getGuiLeft() + 109 && pY > this.getGuiTop() + 111 && pY < this.getGuiTop() + 126)
            return 1;
        if (pX > this.getGuiLeft() + 5 && pX < this.getGuiLeft() + 109 && pY > this.getGuiTop() + 127 && pY < this.getGuiTop() + 142)
            return 2;
        if (pX > this.getGuiLeft() + 5 && pX < this.getGuiLeft() + 109 && pY > this.getGuiTop() + 143 && pY < this.getGuiTop() + 158)
            return 3;
        return 0;
    }

    @Override
    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
        if (this.isScrollBarActive()) {
            int i = this.getOffscreenRows();
            float f = (float) pDelta / (float) i;
            this.scrollOffs = Mth.m_14036_(this.scrollOffs - f, 0.0F, 1.0F);
            this.startIndex = Math.max(0, Math.min(this.startIndex - (int) pDelta, this.filteredSkills.getValue().size() - 3));
        }

        return true;
    }

    @Override
    public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        if (this.scrolling && this.isScrollBarActive()) {
            int i = this.getGuiTop() + 48;
            int j = i + 34;
            this.scrollOffs = (float) ((pMouseY - i - 6.5D) / (j - i - 13.0F));
            this.scrollOffs = Mth.m_14036_(this.scrollOffs, 0.0F, 1.0F);
            this.startIndex = (int) ((double) (this.scrollOffs * (float) this.getOffscreenRows()) + 0.5D);
            return true;
        }
        return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    /**
     * True only when the filtered list has more entries than the three visible rows.
     */
    private boolean isScrollBarActive() {
        return this.filteredSkills.getValue().size() > 3;
    }

    /**
     * Called only when the scroll bar is active, so the divisor in the wheel handler is at least
     * 1.
     */
    private int getOffscreenRows() {
        return this.filteredSkills.getValue().size() - 3;
    }

    /**
     * Null skills and skills without a name fall back to the empty-selection text, so slot and
     * list rendering never handle a null name.
     */
    private MutableComponent skillName(@Nullable ManasSkill skill) {
        if (skill == null || skill.getName() == null)
            return Component.m_237115_("tensura.race.selection.skills.empty");
        return skill.getName();
    }

    /**
     * Copies the three slots of selectedPreset from the capability; if the capability is missing,
     * the previous slot values stay.
     */
    private void loadPreset() {
        TensuraSkillCapability.getFrom(this.player).ifPresent((capability) -> {
            ITensuraSkillCapability cap = (ITensuraSkillCapability) capability;
            this.slot1 = cap.getSkillInPresetSlot(this.selectedPreset, 0);
            this.slot2 = cap.getSkillInPresetSlot(this.selectedPreset, 1);
            this.slot3 = cap.getSkillInPresetSlot(this.selectedPreset, 2);
        });
    }

    @Nullable
    private ManasSkillInstance getSkillInstance(ManasSkill skill) {
        Optional<ManasSkillInstance> instance = SkillAPI.getSkillsFrom(this.player).getSkill(skill);
        return instance.orElse(null);
    }

    /**
     * Builds the predicate passed to removeIf, so returning true hides the skill: skills that are
     * not Battewill, and skills the player has no instance of, are always hidden.
     */
    private Predicate<? super ManasSkill> filter(String filter) {
        return manasSkill -> {
            if (manasSkill instanceof Battewill battewill) {
                ManasSkillInstance instance = this.getSkillInstance(manasSkill);
                if (instance == null)
                    return true;

                // Each f: keyword hides the opposite case; for example, f:active keeps only skills
                // that can be slotted and f:learning keeps only negative-mastery skills.
                return switch (filter.toLowerCase()) {
                    case "f:active" -> !battewill.canBeSlotted(instance);
                    case "f:passive" -> battewill.canBeSlotted(instance);
                    case "f:mastered" -> !instance.isMastered(this.player);
                    case "f:unmastered" -> instance.isMastered(this.player);
                    case "f:learned" -> instance.getMastery() < 0 || !instance.isMastered(this.player);
                    case "f:learning" -> instance.getMastery() >= 0;
                    case "f:temporary" -> !instance.isTemporarySkill();
                    case "f:toggleable" -> !instance.canBeToggled(this.player);
                    case "f:toggledon" -> !instance.isToggled();
                    case "f:toggledoff" -> !instance.canBeToggled(this.player) || instance.isToggled();
                    case "f:oncooldown" -> !instance.onCoolDown();
                    case "f:offcooldown" -> instance.onCoolDown();
                    // A bare prefix hides nothing, so typing "f:" does not empty the list while a
                    // keyword is being typed.
                    case "f:" -> false;
                    // Any other text is a case-insensitive substring search on the skill name, and
                    // an empty search hides nothing.
                    default -> filter.isEmpty() && filter.isBlank() ? false : !battewill.getName().getString().toLowerCase().contains(filter.toLowerCase());
                };
            } else
                return true;
        };
    }
}
