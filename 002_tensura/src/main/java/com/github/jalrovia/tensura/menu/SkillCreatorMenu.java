package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Creator's menu of the skills it may create. It adds no slots; the choice goes to the server as
 * RequestSkillCreationPacket, which checks the skill again.
 */
public class SkillCreatorMenu extends AbstractContainerMenu {
    /**
     * On the server this list is always empty, so it cannot be used there to check a request.
     */
    private final List<ResourceLocation> skills;

    public SkillCreatorMenu(int pContainerId, Inventory inventory, FriendlyByteBuf buf) {
        // Reads the list of skill ids Creator writes when it opens this menu.
        this(pContainerId, inventory, buf.m_236845_(FriendlyByteBuf::m_130281_));
    }

    public SkillCreatorMenu(int pContainerId, Inventory inventory, Player player) {
        // The server side keeps no list; the creation packet is checked on its own.
        this(pContainerId, inventory, List.of());
    }

    private SkillCreatorMenu(int pContainerId, Inventory inventory, List<ResourceLocation> skills) {
        super(TensuraMenuTypes.SKILL_CREATOR_MENU.get(), pContainerId);
        this.skills = skills;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Always valid, whatever the distance; no slots hold items, so nothing has to be given
        // back on close.
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        // With no slots, shift-click never moves anything.
        return ItemStack.f_41583_;
    }

    public List<ResourceLocation> getSkills() {
        return this.skills;
    }
}
