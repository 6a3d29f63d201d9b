package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Lists the skills of one skill type for placing into presets. It adds no slots.
 */
public class SkillSelectionMenu extends AbstractContainerMenu {
    private final Skill.SkillType skillType;

    public SkillSelectionMenu(int pContainerId, Inventory inventory, FriendlyByteBuf buf) {
        // Reads the skill type GUISwitchPacket writes when it opens this menu.
        this(pContainerId, inventory, buf.m_130066_(Skill.SkillType.class));
    }

    public SkillSelectionMenu(int pContainerId, Inventory inventory, Player player) {
        // The server side is not told the type; it keeps GUISwitchPacket's default.
        this(pContainerId, inventory, Skill.SkillType.UNIQUE);
    }

    private SkillSelectionMenu(int pContainerId, Inventory inventory, Skill.SkillType skillType) {
        super(TensuraMenuTypes.SKILL_SELECTION_MENU.get(), pContainerId);
        this.skillType = skillType;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Always valid; no slots hold items, so closing can lose nothing.
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        return ItemStack.f_41583_;
    }

    public boolean check() {
        return true;
    }

    public Skill.SkillType getSkillType() {
        // On the server this is always UNIQUE, whatever type the client screen shows.
        return this.skillType;
    }
}
