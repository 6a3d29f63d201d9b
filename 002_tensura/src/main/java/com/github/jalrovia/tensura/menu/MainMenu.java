package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The main tab. It adds no slots; the client learns the demon lord awakening requirement (the
 * game rule) from the open request.
 */
public class MainMenu extends AbstractContainerMenu {
    /**
     * Read once when the menu opens, so a later change to the game rule only shows after the tab
     * is reopened.
     */
    private final int demonLordAwakening;

    public MainMenu(int pContainerId, Inventory inventory, FriendlyByteBuf buf) {
        // Reads the one int GUISwitchPacket writes when it opens this tab.
        this(pContainerId, inventory, inventory.f_35978_, buf.readInt());
    }

    public MainMenu(int pContainerId, Inventory inventory, Player player) {
        // Without the open data the rule is read from the player's own level.
        this(pContainerId, inventory, player, player.m_9236_().m_46469_().m_46215_(TensuraGameRules.DEMON_LORD_AWAKEN));
    }

    /**
     * The player is not kept; only the rule value is.
     */
    private MainMenu(int pContainerId, Inventory inventory, Player player, int demonLordAwakening) {
        super(TensuraMenuTypes.MAIN_MENU.get(), pContainerId);
        this.demonLordAwakening = demonLordAwakening;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }

    /**
     * With no slots there is nothing to move.
     */
    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        return ItemStack.f_41583_;
    }

    public boolean check() {
        return true;
    }

    public int getDemonLordAwakening() {
        return this.demonLordAwakening;
    }
}
