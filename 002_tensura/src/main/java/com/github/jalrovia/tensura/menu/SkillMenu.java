package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The skill tab. It adds no slots; from here a skill type opens its selection menu.
 */
public class SkillMenu extends AbstractContainerMenu {
    public SkillMenu(int pContainerId, Inventory inventory, Player player) {
        super(TensuraMenuTypes.SKILL_MENU.get(), pContainerId);
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Never closes by distance or by death; it holds no items.
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        return ItemStack.f_41583_;
    }

    /**
     * Always true; nothing here can make the check fail.
     */
    public boolean check() {
        return true;
    }
}
