/*
 * Builds three groups of widgets on the skill tab. Nine preset buttons share selectedPreset on the
 * client. One image button per skill type sends a GUISwitchPacket for that type. The menu tabs
 * come from TensuraGUIHelper with this tab's index. Preset state is copied from the skill
 * capability each time the widgets are built. A preset change reaches the server only on a second
 * click of the same preset.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.manascore.api.client.gui.widget.ImagePredicateButton;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.client.TensuraGUIHelper;
import com.github.jalrovia.tensura.menu.SkillMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestAbilityPresetPacket;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * The skill tab: one button per skill type, which opens that type's selection menu, and the nine
 * ability presets, as on the magic tab.
 */
public class SkillScreen extends AbstractContainerScreen<SkillMenu> {
    /**
     * One texture is used for all nine preset buttons.
     */
    public static final ResourceLocation PRESET_BUTTON = new ResourceLocation("tensura", "textures/gui/skill/preset_button.png");
    /**
     * Indexed by preset number in the tooltips, so it needs an entry for each of presets 0 to 8.
     */
    private List<String> presetNames = new ArrayList<>();
    /**
     * The preset picked on the client. It starts as the capability's active preset and changes
     * locally until it is confirmed.
     */
    private int selectedPreset = 0;
    private final Player player;

    public SkillScreen(SkillMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 254;
        this.f_97727_ = 163;
        this.player = pPlayerInventory.f_35978_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // When the capability is absent, both fields keep the values they already had.
        TensuraSkillCapability.getFrom(this.player).ifPresent(cap -> {
            this.selectedPreset = cap.getActivePreset();
            this.presetNames = cap.getPresetNames();
        });

        for (int i = 0; i < 9; i++) {
            // The copy j fixes the loop index for the lambdas below.
            int j = i;
            // Clicking the preset already selected asks the server to make it the active one.
            ImagePredicateButton presetButton = new ImagePredicateButton(0, 0, 10, 11, PRESET_BUTTON, pButton -> {
                // The first click on a preset only selects it here. A second click on the same one
                // sends it with true.
                if (this.selectedPreset == j) TensuraNetwork.INSTANCE.sendToServer(new RequestAbilityPresetPacket(j, true));
                else this.selectedPreset = j;
            }, (pButton, pPoseStack, pMouseX, pMouseY) -> this.m_96602_(pPoseStack, Component.m_237113_(this.presetNames.get(j)), pMouseX, pMouseY),
                    this.f_97732_::check);
            // Presets run 10 apart from guiLeft + 128, so the last one, preset 8, starts at
            // guiLeft + 208.
            presetButton.f_93620_ = this.getGuiLeft() + 128 + i * 10;
            presetButton.f_93621_ = this.getGuiTop() + 40;
            this.m_142416_(presetButton);
        }

        // Two columns of type buttons, 44 apart, rows 38 apart.
        Skill.SkillType[] types = Skill.SkillType.values();
        for (int i = 0; i < types.length; i++) {
            Skill.SkillType type = types[i];
            // Locale.ROOT keeps the lower-casing the same whatever the user's locale, so the
            // texture path is built from the enum name alone.
            ResourceLocation texture = new ResourceLocation("tensura", "textures/gui/skill/" + type.name().toLowerCase(Locale.ROOT) + "_skill_button.png");
            ImagePredicateButton typeButton = new ImagePredicateButton(0, 0, 32, 32, texture,
                    pButton -> TensuraNetwork.INSTANCE.sendToServer(new GUISwitchPacket(type)),
                    (pButton, pPoseStack, pMouseX, pMouseY) -> this.m_96602_(pPoseStack, type.getName(), pMouseX, pMouseY),
                    this.f_97732_::check);
            // For example, the fourth type (i = 3) sits in column 1, row 1, at guiLeft + 63 and
            // guiTop + 83. More types add rows downward.
            typeButton.f_93620_ = this.getGuiLeft() + 19 + (i % 2) * 44;
            typeButton.f_93621_ = this.getGuiTop() + 45 + (i / 2) * 38;
            this.m_142416_(typeButton);
        }

        // Tab index 4 is this screen's own tab.
        ImmutableList<ImagePredicateButton> buttons = TensuraGUIHelper.addMenuTabs(this, 4, true);
        // Each tab from the helper is added as a widget of this screen.
        for (ImagePredicateButton button : buttons) {
            this.m_142416_(button);
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }
}
