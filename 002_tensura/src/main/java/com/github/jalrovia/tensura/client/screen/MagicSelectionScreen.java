/*
 * Client screen that lists the player's learned Magic skills, shows details of one picked skill,
 * and lets the player fill the three slots of one of nine ability presets. The list is a cached,
 * sorted and filtered copy of the learned skills. It is rebuilt when the search box text changes
 * and shown three rows at a time from startIndex, which the wheel and scroll-bar drags move
 * together with scrollOffs. Clicking a row sets selectedSkill, and clicking a slot row then copies
 * it into slot1, slot2 or slot3 and sends a slot-change packet. loadPreset pulls slot contents
 * back from the skill capability when the preset changes.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.manascore.api.client.gui.FontRenderHelper;
import com.github.jalrovia.manascore.api.client.gui.widget.ImagePredicateButton;
import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.ability.magic.Magic;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.client.TensuraGUIHelper;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.menu.MagicSelectionMenu;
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

public class MagicSelectionScreen extends AbstractContainerScreen<MagicSelectionMenu> {
    private static final ResourceLocation BACKGROUND = new ResourceLocation("tensura", "textures/gui/magic/magic_gui.png");
    private static final ResourceLocation CHECKBOX = new ResourceLocation("tensura", "textures/gui/checkbox.png");
    private static final ResourceLocation SKILL_BUTTON = new ResourceLocation("tensura", "textures/gui/skill_button.png");
    private static final ResourceLocation SCROLL_BAR = new ResourceLocation("tensura", "textures/gui/scroll_bar.png");
    private static final ResourceLocation COOLDOWN_CLOCK = new ResourceLocation("tensura", "textures/gui/skill_selection/cooldown_clock.png");
    /**
     * Names shown as tooltips on the nine preset buttons, filled from the capability in setup;
     * each button reads the entry at its own index, so the list needs at least nine entries before
     * a tooltip is drawn.
     */
    private List<String> presetNames = new ArrayList<>();
    /**
     * Learned Magic skills after search filtering, recomputed only when the second lambda in setup
     * flags a change of search text.
     */
    private Cached<List<ManasSkill>, String> filteredSkills;
    private EditBox searchField;
    /**
     * Local copies of the three slots of selectedPreset; clicks change them here and send the
     * change to the server, and loadPreset overwrites them from the capability.
     */
    private ManasSkill slot1;
    private ManasSkill slot2;
    private ManasSkill slot3;
    /**
     * Skill whose details are drawn on the right; set by clicking a list row or right-clicking a
     * slot, cleared once it is placed in a slot.
     */
    private ManasSkill selectedSkill = null;
    /**
     * Index 0 to 8 of the preset whose slots are shown; it also picks the orange digit in the
     * preset row.
     */
    private int selectedPreset = 0;
    private final Player player;
    /**
     * True only while a press that began on the scroll-bar area is being dragged; every click
     * resets it first.
     */
    private boolean scrolling;
    /**
     * Scroll-bar position from 0 (top) to 1 (bottom), kept in step with startIndex by the wheel
     * and drag handlers.
     */
    private float scrollOffs;
    /**
     * Index in the filtered list of the first of the three visible rows.
     */
    private int startIndex;
    /**
     * Last result of mouseOverSkillSlot: 1 to 3 for a slot row, 0 for none.
     */
    private int slot;


    public MagicSelectionScreen(MagicSelectionMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // Both values are later used to centre the background: with f_97726_ at 256 and f_96543_
        // at 400, the panel starts at x = (400 - 256) / 2 = 72.
        this.f_97726_ = 256;
        this.f_97727_ = 163;
        this.player = pPlayerInventory.f_35978_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Scroll state is reset on every setup, so the list starts at its first row again.
        this.scrollOffs = 0;
        this.startIndex = 0;
        this.slot = 0;

        this.searchField = new EditBox(this.f_96547_, this.getGuiLeft() + 27, this.getGuiTop() + 31, 79, 9, Component.m_237119_());
        this.searchField.m_94182_(false);
        // Typing non-empty text jumps back to the top of the list, because the filtered list may
        // shrink below the old startIndex; clearing the box leaves the position unchanged.
        this.searchField.m_94151_(s -> {
            if (s.isEmpty()) return;
            this.scrollOffs = 0;
            this.startIndex = 0;
        });
        this.m_142416_(this.searchField);

        // Builds the list: learned skills sorted by registry key (requireNonNull throws for a
        // skill with no key), kept only if Magic with a name, then the search predicate removes
        // non-matches.
        this.filteredSkills = new Cached<>(() -> {
            List<ManasSkill> filteredSkillList = new ArrayList<>(SkillAPI.getSkillsFrom(this.player).getLearnedSkills().stream()
                    .map(ManasSkillInstance::getSkill)
                    .sorted(Comparator.comparing(skill -> Objects.requireNonNull(SkillAPI.getSkillRegistry().getKey(skill))))
                    .filter(skill -> skill instanceof Magic && skill.getName() != null).toList());
            String filterValue = this.searchField.m_94155_();
            filteredSkillList.removeIf(this.filter(filterValue));

            return filteredSkillList;
        }, (info) -> {
            // Flags a rebuild only when the search text differs from the text recorded at the last
            // check, then records the new text; the first check always flags it because nothing
            // has been recorded yet.
            if (info.lastCallbackReference == null || !info.lastCallbackReference.equals(this.searchField.m_94155_())) {
                info.lastCallbackReference = this.searchField.m_94155_();
                info.needsUpdate = true;
            }
            return info;
        });

        // If the capability is absent, preset 0 and an empty name list stay in place.
        TensuraSkillCapability.getFrom(player).ifPresent(cap -> {
            this.selectedPreset = cap.getActivePreset();
            this.presetNames = cap.getPresetNames();
        });
        for (int i = 0; i < 9; i++) {
            final int j = i;
            // Clicking the preset that is already selected asks the server to apply it; clicking
            // another one only switches the view and reloads the three slots locally.
            ImagePredicateButton imagePredicateButton = new ImagePredicateButton(0, 0, 10, 11, SkillScreen.PRESET_BUTTON, pButton -> {
                if (selectedPreset == j) {
                    TensuraNetwork.INSTANCE.sendToServer(new RequestAbilityPresetPacket(j, true));
                } else {
                    selectedPreset = j;
                    loadPreset();
                }
            }, (pButton, poseStack, mouseX, mouseY) -> {
                this.m_96602_(poseStack, Component.m_237113_(this.presetNames.get(j)), mouseX, mouseY);
            }, this.f_97732_::check);
            // Buttons sit 10 pixels apart from left + 14, matching the digits drawn at left + 15 +
            // i * 10 in the background pass.
            imagePredicateButton.f_93620_ = this.getGuiLeft() + 14 + i * 10;
            imagePredicateButton.f_93621_ = this.getGuiTop() + 98;
            this.m_142416_(imagePredicateButton);
        }

        // Tab index 5 is the same value passed to renderTabIcon and to GUISwitchPacket by the
        // return button.
        ImmutableList<ImagePredicateButton> buttons = TensuraGUIHelper.addMenuTabs(this, 5, true);
        for (ImagePredicateButton button : buttons) {
            this.m_142416_(button);
        }

        // Fills slot1 to slot3 for the preset read from the capability above.
        this.loadPreset();
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pX, int pY) {
        this.m_7333_(pPoseStack);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, BACKGROUND);
        // Centres the panel by halving the spare width and height.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        this.m_93228_(pPoseStack, x, y, 0, 0, this.f_97726_, this.f_97727_);
        TensuraGUIHelper.renderTabIcon(pPoseStack, this, 5, pX, pY);

        if (this.selectedSkill != null) {
            ManasSkillInstance instance = getSkillInstance(this.selectedSkill);
            // A selected skill the player no longer has ends drawing here, which also skips the
            // slot rows, preset digits, scroll bar and list below.
            if (instance == null) return;
            ManasSkill skill = instance.getSkill();

            // Bar width scales mastery to 106 pixels: mastery 50 of max 200 gives 106 * 50 / 200 =
            // 26.5, truncated to 26.
            int masteryBar = (int) ((float) (106 * instance.getMastery()) / skill.getMaxMastery());
            int barY = 164;
            // Negative mastery is drawn as learning progress out of 100 from the strip 9 pixels
            // lower in the texture: mastery -40 gives 106 * 60 / 100 = 63 pixels.
            if (instance.getMastery() < 0) {
                masteryBar = (int) (106 * (instance.getMastery() + 100) / 100F);
                barY += 9;
            }

            RenderSystem.m_157456_(0, BACKGROUND);
            //Show progress of the skill.
            this.m_93228_(pPoseStack, getGuiLeft() + 119, getGuiTop() + 146, 1, barY, masteryBar, 9);
            ResourceLocation location = skill.getSkillIcon();

            if (location != null) {
                RenderSystem.m_157456_(0, skill.getSkillIcon());
                //Renders the skill icon
                m_93133_(pPoseStack, getGuiLeft() + 162, getGuiTop() + 32, 0, 0, 20, 20, 20, 20);
            }

            Component description = skill.getSkillDescription();
            FontRenderHelper.renderScaledTextInArea(pPoseStack, this.f_96547_, description, this.getGuiLeft() + 125, this.getGuiTop() + 67, 94, 66, Color.LIGHT_GRAY);

            if (instance.canBeToggled(this.player)) {
                int offsetX = 0;
                // Hovering shifts to the right half of the 26-by-26 checkbox texture, and a
                // toggled-on skill uses the bottom half.
                boolean hovering = pX >= f_97735_ + 190 && pY >= f_97736_ + 35 && pX < f_97735_ + 203 && pY < y + 48;
                if (hovering) offsetX = 13;
                int offsetY = instance.isToggled() ? 13 : 0;

                RenderSystem.m_157456_(0, CHECKBOX);
                m_93133_(pPoseStack, f_97735_ + 190, f_97736_ + 35, offsetX, offsetY, 13, 13, 26, 26);
            }

            // Name tooltip when the cursor is over the 20-pixel icon area, bounds exclusive.
            boolean hovering = pX > this.getGuiLeft() + 158 && pX < this.getGuiLeft() + 185 && pY > this.getGuiTop() + 29 && pY < this.getGuiTop() + 55;

            if (hovering) if (skill.getName() != null)
                this.m_96602_(pPoseStack, skill.getName(), pX, pY);

            if (instance.onCoolDown()) {
                RenderSystem.m_157456_(0, COOLDOWN_CLOCK);
                m_93133_(pPoseStack, this.getGuiLeft() + 142, this.getGuiTop() + 34, 0, 0, 12, 14, 12, 14);
            }
            // The cooldown tooltip shows for the clock area whether or not the skill is on
            // cooldown.
            if (pX > this.getGuiLeft() + 141 && pX < this.getGuiLeft() + 154 && pY > this.getGuiTop() + 33 && pY < this.getGuiTop() + 48)
                this.m_96602_(pPoseStack, Component.m_237110_("tensura.skill.on_cooldown", instance.getCoolDown()), pX, pY);
        }

        // Nine passes draw the nine preset digits; only the first three also draw the slot rows,
        // 16 pixels apart from top + 115.
        for (int i = 0; i < 9; i++) {
            if (i < 3) {
                ManasSkill manasSkill = i == 0 ? slot1 : i == 1 ? slot2 : slot3;
                MutableComponent name = this.skillName(manasSkill);
                ManasSkillInstance instance = getSkillInstance(manasSkill);
                // Skills still in the learning stage (negative mastery) are grey; learned or empty
                // slots are dark aqua.
                if (instance != null && instance.getMastery() < 0) {
                    name = name.m_130940_(ChatFormatting.GRAY);
                } else {
                    name = name.m_130940_(ChatFormatting.DARK_AQUA);
                }

                int xName = this.getGuiLeft() + 10;
                int yName = this.getGuiTop() + 115 + i * 16;
                FontRenderHelper.renderScaledTextInArea(pPoseStack, this.f_96547_, TensuraGUIHelper.shortenTextComponent(name, 15), xName, yName, 100F, 11F, Color.CYAN);

                boolean hovering = pX > xName - 6 && pX < xName + 99 && pY > yName - 5 && pY < yName + 11;
                if (hovering) this.m_96602_(pPoseStack, name, pX, pY);
            }

            Color presetColor = this.selectedPreset == i ? Color.ORANGE : Color.LIGHT_GRAY;
            TensuraGUIHelper.renderScaledCenteredXText(this.f_96547_, pPoseStack, Component.m_237113_(String.valueOf(i + 1)), this.getGuiLeft() + 15 + i * 10, this.getGuiTop() + 100, 10, 11, presetColor, true);
        }

        // The thumb travels 26 pixels, so scrollOffs 0.5 puts it 13 pixels down; the texture's
        // lower half is used when the list is longer than three rows.
        int scrollPixels = (int) (26 * scrollOffs);
        RenderSystem.m_157456_(0, SCROLL_BAR);
        m_93133_(pPoseStack, f_97735_ + 98, f_97736_ + 48 + scrollPixels, 0, isScrollBarActive() ? 13 : 0, 10, 13, 10, 26);

        List<ManasSkill> filteredSkills = this.filteredSkills.getValue();
        // At most three rows fit, so a list of two shows rows 0 and 1 only.
        int lastVisibleElementIndex = Math.min(this.startIndex + 3, filteredSkills.size());
        this.renderButtons(pPoseStack, pX, pY, lastVisibleElementIndex, filteredSkills);
    }

    private void renderButtons(PoseStack pPoseStack, int pMouseX, int pMouseY, int pLastVisibleElementIndex, List<ManasSkill> list) {
        // Rows are 13 pixels tall from top + 48; the hovered row uses the lower half of the
        // 26-pixel button texture.
        for (int i = this.startIndex; i < pLastVisibleElementIndex && i < list.size(); i++) {
            int x = this.getGuiLeft() + 6;
            int y = this.getGuiTop() + 48 + (i - this.startIndex) * 13;
            int offset = 0;

            boolean hovering = pMouseX >= x && pMouseY >= y && pMouseX < x + 89 && pMouseY < y + 13;
            if (hovering) offset = 13;

            RenderSystem.m_157456_(0, SKILL_BUTTON);
            m_93133_(pPoseStack, x, y, 0, offset, 89, 13, 89, 26);

            ManasSkill manasSkill = list.get(i);
            MutableComponent name = this.skillName(manasSkill);
            ManasSkillInstance instance = getSkillInstance(manasSkill);
            if (instance != null && instance.getMastery() < 0) {
                name = name.m_130940_(ChatFormatting.GRAY);
            } else {
                name = name.m_130940_(ChatFormatting.DARK_AQUA);
            }

            // Names are cut to 14 characters here, one fewer than in the slot rows.
            TensuraGUIHelper.renderScaledShadowText(pPoseStack, this.f_96547_, TensuraGUIHelper.shortenTextComponent(name, 14), this.getGuiLeft() + 9, this.getGuiTop() + 51 + (i - this.startIndex) * 13, 87F, 13F, Color.WHITE.getRGB(), 2f, 0.01F);

            if (hovering) this.m_96602_(pPoseStack, name, pMouseX, pMouseY);
        }
    }

    /**
     * Left empty so the superclass draws no title or inventory labels.
     */
    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
        // Tooltips are drawn after everything else so they sit on top.
        this.m_7025_(pPoseStack, pMouseX, pMouseY);
    }

    @Override
    protected void m_7025_(PoseStack pPoseStack, int pX, int pY) {
        // Tooltip for the return button, using the same bounds as its click check.
        if (pX > this.getGuiLeft() + 5 && pX < this.getGuiLeft() + 23 && pY > this.getGuiTop() + 28 && pY < this.getGuiTop() + 38) {
            this.m_96602_(pPoseStack, Component.m_237115_("tooltip.tensura.return"), pX, pY);
        }

        if (this.selectedSkill != null) {
            ManasSkillInstance instance = getSkillInstance(this.selectedSkill);
            if (instance == null) return;

            if (pX > getGuiLeft() + 189 && pX < this.getGuiLeft() + 203 && pY > this.getGuiTop() + 35 && pY < this.getGuiTop() + 48) {
                Component component = instance.isToggled() ? Component.m_237115_("options.on") : Component.m_237115_("options.off");
                this.m_96602_(pPoseStack, instance.canBeToggled(this.player) && instance.canInteractSkill(this.player) ? component : Component.m_237115_("tensura.skill_selection_screen.untoggleable"), pX, pY);
            } else {
                // Mastery tooltip: learning skills show points out of 100 (mastery -30 shows 70),
                // others show integer percent, so 150 of 400 gives 37%.
                if (pX > this.getGuiLeft() + 115 & pX < this.getGuiLeft() + 228 && pY > this.getGuiTop() + 143 && pY < this.getGuiTop() + 158) {
                    int mastery = instance.getMastery();
                    MutableComponent component;
                    if (mastery < 0) {
                        int points = mastery + 100;
                        component = Component.m_237110_("tensura.skill_selection_screen.skill_learning", points);
                    } else {
                        mastery = (mastery * 100) / instance.getMaxMastery();
                        component = Component.m_237110_("tensura.skill_selection_screen.skill_mastery", mastery + "%");
                    }
                    this.m_96602_(pPoseStack, component, pX, pY);
                }
            }
        }
        super.m_7025_(pPoseStack, pX, pY);
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // The search box gets each key first, and while it is focused it swallows every key but
        // 256 (Escape in GLFW), so typing never triggers key bindings.
        if (this.searchField.m_7933_(pKeyCode, pScanCode, pModifiers)) {
            return true;
        }
        if (this.searchField.m_93696_() && this.searchField.m_94213_() && pKeyCode != 256) {
            return true;
        }
        if (this.f_96541_ != null) {
            // The main GUI key binding is handled here and stops, instead of reaching the
            // superclass.
            if (TensuraKeybinds.MAIN_GUI.m_90832_(pKeyCode, pScanCode)) {
                this.f_96541_.m_91152_(null);
                this.f_96541_.f_91067_.m_91601_();
                return true;
            }
            // Keys matching the f_92092_ binding are swallowed so they do nothing while this
            // screen is open.
            if (this.f_96541_.f_91066_.f_92092_.isActiveAndMatches(InputConstants.m_84827_(pKeyCode, pScanCode))) {
                return true;
            }
        }
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public boolean m_6375_(double pX, double pY, int pButton) {
        this.scrolling = false;

        // List rows are checked first, with the same 89-by-13 boxes that renderButtons draws; a
        // hit picks the skill and ends the click.
        List<ManasSkill> skills = this.filteredSkills.getValue();
        int lastDisplayedIndex = Math.min(this.startIndex + 3, skills.size());
        for (int i = this.startIndex; i < lastDisplayedIndex; i++) {
            int x = this.getGuiLeft() + 6;
            int y = this.getGuiTop() + 48 + (i - this.startIndex) * 13;
            if (skills.size() > i) {
                if (pX >= x && pY >= y && pX < x + 89 && pY < y + 13) {
                    Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
                    this.selectedSkill = skills.get(i);
                    return true;
                }
            } else {
                break;
            }
        }
        this.slot = this.mouseOverSkillSlot(pX, pY);
        // Button 0 places the selected skill in the slot if it can be slotted, button 1 picks the
        // slot's skill for the detail view, and button 2 empties the slot. Only button 0 returns
        // early; the others fall through to the checks below.
        if (this.slot != 0) {
            if (pButton == 0) {
                ManasSkillInstance instance = this.getSkillInstance(this.selectedSkill);
                if (instance == null) return false;
                if (this.selectedSkill != null && selectedSkill instanceof TensuraSkill skill && skill.canBeSlotted(instance)) {
                    if (slot == 1) {
                        this.slot1 = selectedSkill;
                        this.selectedSkill = null;
                        Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11871_, 1.0F));
                        // Packet slot indices are zero-based, so slot row 1 is sent as 0.
                        TensuraNetwork.INSTANCE.sendToServer(new RequestPresetSlotChangePacket(0, this.selectedPreset, SkillUtils.getSkillId(this.slot1)));
                        return true;
                    } else if (this.slot == 2) {
                        this.slot2 = selectedSkill;
                        this.selectedSkill = null;
                        Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11871_, 1.0F));
                        TensuraNetwork.INSTANCE.sendToServer(new RequestPresetSlotChangePacket(1, this.selectedPreset, SkillUtils.getSkillId(this.slot2)));
                        return true;
                    } else if (this.slot == 3) {
                        this.slot3 = selectedSkill;
                        this.selectedSkill = null;
                        Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11871_, 1.0F));
                        TensuraNetwork.INSTANCE.sendToServer(new RequestPresetSlotChangePacket(2, this.selectedPreset, SkillUtils.getSkillId(this.slot3)));
                        return true;
                    }
                }
            } else if (pButton == 1) {
                this.selectedSkill = switch (this.slot) {
                    case 1 -> this.slot1;
                    case 2 -> this.slot2;
                    case 3 -> this.slot3;
                    default -> null;
                };
                Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
            } else if (pButton == 2) {
                switch (this.slot) {
                    case 1 -> this.slot1 = null;
                    case 2 -> this.slot2 = null;
                    case 3 -> this.slot3 = null;
                }
                // Sent without a skill id, which clears that slot of the current preset on the
                // server.
                TensuraNetwork.INSTANCE.sendToServer(new RequestPresetSlotChangePacket(this.slot - 1, this.selectedPreset));
                TensuraGUIHelper.playSound(SoundEvents.f_12016_, 1F);
            }
        }

        // Checkbox click: the toggle packet goes out only when the selected skill is owned, can be
        // toggled and the player may interact with it; otherwise the click is reported unhandled.
        if (pX > this.getGuiLeft() + 190 && pX < this.getGuiLeft() + 203 && pY > this.getGuiTop() + 35 && pY < this.getGuiTop() + 48 && this.selectedSkill != null) {
            ManasSkillInstance instance = this.getSkillInstance(this.selectedSkill);
            if (instance == null) return false;
            if (!instance.canBeToggled(this.player)) return false;
            if (!instance.canInteractSkill(this.player)) return false;
            Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11871_, 1.0F));
            SkillAPI.skillTogglePacket(SkillUtils.getSkillId(this.selectedSkill));
            return true;
        }

        if (pX > this.getGuiLeft() + 5 && pX < this.getGuiLeft() + 23 && pY > this.getGuiTop() + 28 && pY < this.getGuiTop() + 38) {
            Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
            // Sends tab index 5, the value this screen's own tab was built with.
            TensuraNetwork.INSTANCE.sendToServer(new GUISwitchPacket(5));
            return true;
        }

        // Marks a press inside the 11-by-40 scroll-bar area so the drag handler moves the list.
        if (pX >= this.getGuiLeft() + 98 && pX < this.getGuiLeft() + 98 + 11 && pY >= this.getGuiTop() + 48 && pY < this.getGuiTop() + 48 + 40) {
            this.scrolling = true;
        }

        return super.m_6375_(pX, pY, pButton);
    }

    private int mouseOverSkillSlot(double pX, double pY) {
        // Three 15-pixel bands with exclusive bounds; a point exactly on top + 126 or top + 127
        // falls between bands and returns 0.
        if (pX > this.getGuiLeft() + 5 && pX < this.getGuiLeft() + 109 && pY > this.getGuiTop() + 111 && pY < this.getGuiTop() + 126) {
            return 1;
        } else if (pX > this.getGuiLeft() + 5 && pX < this.getGuiLeft() + 109 && pY > this.getGuiTop() + 127 && pY < this.getGuiTop() + 142) {
            return 2;
        } else if (pX > this.getGuiLeft() + 5 && pX < this.getGuiLeft() + 109 && pY > this.getGuiTop() + 143 && pY < this.getGuiTop() + 158) {
            return 3;
        }
        return 0;
    }

    @Override
    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
        // With 7 skills there are 4 hidden rows, so one wheel step moves scrollOffs by 0.25 and
        // startIndex by one row, clamped to 0 through 4.
        if (this.isScrollBarActive()) {
            int i = this.getOffscreenRows();
            float f = (float) pDelta / i;
            this.scrollOffs = Mth.m_14036_(this.scrollOffs - f, 0.0F, 1.0F);
            this.startIndex = Math.max(0, Math.min(this.startIndex - (int) pDelta, this.filteredSkills.getValue().size() - 3));
        }

        // Wheel input is always consumed, even when the list cannot scroll.
        return true;
    }


    @Override
    public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        if (this.scrolling && this.isScrollBarActive()) {
            // The track runs 34 pixels from top + 48; subtracting half the 13-pixel thumb centres
            // it on the cursor. A cursor 11 pixels into the track gives (11 - 6.5) / 21 = 0.21,
            // and with 4 hidden rows startIndex rounds 0.86 to 1.
            int i = this.getGuiTop() + 48;
            int j = i + 34;
            this.scrollOffs = (float) ((pMouseY - i - 6.5) / (j - i - 13.0F));
            this.scrollOffs = Mth.m_14036_(this.scrollOffs, 0.0F, 1.0F);
            this.startIndex = (int) (this.scrollOffs * this.getOffscreenRows() + 0.5);

            return true;
        }
        return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    private boolean isScrollBarActive() {
        // Three rows are visible, so scrolling is needed only beyond three entries.
        return this.filteredSkills.getValue().size() > 3;
    }

    private int getOffscreenRows() {
        // Negative for three entries or fewer; the shown callers use it only after
        // isScrollBarActive.
        return this.filteredSkills.getValue().size() - 3;
    }

    private MutableComponent skillName(@Nullable ManasSkill skill) {
        // Empty slots and unnamed skills both show the translated empty-skill text.
        return skill == null || skill.getName() == null ? Component.m_237115_("tensura.race.selection.skills.empty") : skill.getName();
    }

    private void loadPreset() {
        // If the capability is absent the slots keep their previous contents.
        TensuraSkillCapability.getFrom(this.player).ifPresent(cap -> {
            this.slot1 = cap.getSkillInPresetSlot(this.selectedPreset, 0);
            this.slot2 = cap.getSkillInPresetSlot(this.selectedPreset, 1);
            this.slot3 = cap.getSkillInPresetSlot(this.selectedPreset, 2);
        });
    }

    @Nullable
    private ManasSkillInstance getSkillInstance(ManasSkill skill) {
        // Null when the player does not have the skill, which callers treat as nothing to show.
        Optional<ManasSkillInstance> instance = SkillAPI.getSkillsFrom(this.player).getSkill(skill);
        return instance.orElse(null);
    }

    /**
     * Used with removeIf, so true means remove: each filter case returns the opposite of the
     * skills it keeps. The filter text is lowercased, so F:Active matches too.
     */
    private Predicate<? super ManasSkill> filter(String filter) {
        return manasSkill -> {
            if (manasSkill instanceof Magic magic) {
                ManasSkillInstance instance = this.getSkillInstance(manasSkill);
                // Skills the player lacks are always removed.
                if (instance == null) return true;

                return switch (filter.toLowerCase()) {
                    case "f:" -> false;
                    case "f:active" -> !magic.canBeSlotted(instance);
                    case "f:passive" -> magic.canBeSlotted(instance);
                    case "f:mastered" -> !instance.isMastered(player);
                    case "f:unmastered" -> instance.isMastered(player);
                    // Keeps only skills that are mastered and have non-negative mastery.
                    case "f:learned" -> instance.getMastery() < 0 || !instance.isMastered(player);
                    case "f:learning" -> instance.getMastery() >= 0;
                    case "f:temporary" -> !instance.isTemporarySkill();
                    case "f:toggleable" -> !instance.canBeToggled(player);
                    case "f:toggledon" -> !instance.isToggled();
                    // Keeps skills that can be toggled and are currently off.
                    case "f:toggledoff" -> !instance.canBeToggled(player) || instance.isToggled();
                    case "f:oncooldown" -> !instance.onCoolDown();
                    case "f:offcooldown" -> instance.onCoolDown();
                    // Empty text removes Magic whose type differs from the menu's type; other text
                    // keeps skills whose name contains it, ignoring case.
                    default -> filter.isEmpty() && filter.isBlank() ? magic.getType() != this.f_97732_.getMagicType() : !magic.getName().getString().toLowerCase().contains(filter.toLowerCase());
                };
            }
            // Anything that is not Magic is removed.
            return true;
        };
    }
}
