/*
 * Lets the player put one learnt skill of the menu's skill type into slot 1, 2 or 3 of the active
 * preset. m_7856_ reads the preset from the skill capability and adds the slot buttons, which set
 * slot. It then adds one button per matching skill, and each of those sends slot, preset and the
 * skill's id to the server. m_7027_ asks the capability again on every call, so the slot label
 * follows whatever the server has synced.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.menu.SkillSelectionMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.skill.RequestPresetSlotChangePacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * The learnt skills of the menu's type, one button each, which puts that skill into the chosen
 * slot of the active preset, as the magic selection does; the three slot buttons choose the slot.
 */
public class SkillSelectionScreen extends AbstractContainerScreen<SkillSelectionMenu> {
    private final Player player;
    /**
     * Stays 0 when the player has no skill capability; otherwise it is overwritten with the active
     * preset each time m_7856_ runs.
     */
    private int preset = 0;
    private int slot = 0;

    public SkillSelectionScreen(SkillSelectionMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 256;
        this.f_97727_ = 163;
        this.player = pPlayerInventory.f_35978_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        TensuraSkillCapability.getFrom(this.player).ifPresent(cap -> this.preset = cap.getActivePreset());
        for (int i = 0; i < 3; i++) {
            // A copy of i for the lambda, which needs a variable that never changes; the buttons
            // land at x offsets 10, 44 and 78, each 32 wide with a gap of 2.
            int j = i;
            this.m_142416_(new Button(this.getGuiLeft() + 10 + i * 34, this.getGuiTop() + 140, 32, 14, Component.m_237113_(String.valueOf(i + 1)),
                    (onPress) -> this.slot = j, (button, poseStack, x, y) -> {}));
        }

        // Keeps only learnt Skill instances whose type matches the menu's and sorts them by
        // registry key, so the grid has the same order on every opening; an unregistered skill
        // makes requireNonNull throw.
        List<ManasSkillInstance> skills = SkillAPI.getSkillsFrom(this.player).getLearnedSkills().stream()
                .filter(instance -> instance.getSkill() instanceof Skill skill && skill.getType() == this.f_97732_.getSkillType())
                .sorted(Comparator.comparing(instance -> Objects.requireNonNull(SkillAPI.getSkillRegistry().getKey(instance.getSkill())))).toList();
        for (int i = 0; i < skills.size(); i++) {
            ManasSkillInstance instance = skills.get(i);
            ManasSkill skill = instance.getSkill();
            // Two columns 120 apart and rows 16 apart: the sixth skill (i = 5) sits in column 1,
            // row 2, so at x offset 130 and y offset 52. The press reads slot and preset when it
            // is clicked, not when the button is made.
            Button button = this.m_142416_(new Button(this.getGuiLeft() + 10 + (i % 2) * 120, this.getGuiTop() + 20 + (i / 2) * 16, 118, 14, skill.getName(),
                    (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestPresetSlotChangePacket(this.slot, this.preset, SkillUtils.getSkillId(skill))),
                    (pButton, poseStack, x, y) -> {}));
            // As on the magic selection, only a skill that can be slotted goes into a slot.
            button.f_93623_ = skill instanceof TensuraSkill tensuraSkill && tensuraSkill.canBeSlotted(instance);
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }

    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        this.f_96547_.m_92889_(pPoseStack, this.f_96539_, 10, 6, Color.DARK_GRAY.getRGB());
        ManasSkill inSlot = TensuraSkillCapability.getFrom(this.player).map(cap -> cap.getSkillInPresetSlot(this.preset, this.slot)).orElse(null);
        Component name = inSlot == null || inSlot.getName() == null ? Component.m_237115_("tensura.race.selection.skills.empty") : inSlot.getName();
        this.f_96547_.m_92883_(pPoseStack, (this.slot + 1) + ": " + name.getString(), 116, 143, Color.DARK_GRAY.getRGB());
    }
}
