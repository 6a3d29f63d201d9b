/*
 * Builds one button per skill id the menu lists, laid out in two columns. Each button sends only
 * that id in a RequestSkillCreationPacket, so the server decides whether the skill can be created.
 * The list is read once when the widgets are built, so the buttons show the menu's list as it was
 * then.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.menu.SkillCreatorMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillCreationPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Objects;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Creator's skill creation: one button for each skill the menu offers, which asks the server to
 * create it.
 */
public class SkillCreatorScreen extends AbstractContainerScreen<SkillCreatorMenu> {
    public SkillCreatorScreen(SkillCreatorMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 256;
        this.f_97727_ = 163;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        List<ResourceLocation> skills = this.f_97732_.getSkills();
        for (int i = 0; i < skills.size(); i++) {
            // Each lambda captures its own id, so every button sends the skill of its place in the
            // list.
            ResourceLocation id = skills.get(i);
            // Creator offers registered skills only.
            Component name = Objects.requireNonNullElse(SkillAPI.getSkillRegistry().getValue(id).getName(), Component.m_237113_(id.toString()));
            // Columns are 120 apart and rows 16 apart. For example, i = 3 goes in column 1, row 1,
            // at guiLeft + 130 and guiTop + 36.
            this.m_142416_(new Button(this.getGuiLeft() + 10 + (i % 2) * 120, this.getGuiTop() + 20 + (i / 2) * 16, 118, 14, name,
                    (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new RequestSkillCreationPacket(id)), (button, poseStack, x, y) -> {}));
        }
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
    }
}
