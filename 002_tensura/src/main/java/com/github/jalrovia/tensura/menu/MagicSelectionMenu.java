package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.ability.magic.Magic;
import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Lists the magic of one magic type for placing into presets. It adds no slots.
 */
public class MagicSelectionMenu extends AbstractContainerMenu {
    /**
     * Fixed at construction. The client's value comes from the open data, while the server side is
     * built with SPIRITUAL, so the two sides can differ.
     */
    private final Magic.MagicType magicType;

    public MagicSelectionMenu(int pContainerId, Inventory inventory, FriendlyByteBuf buf) {
        // Reads the magic type GUISwitchPacket writes when it opens this menu.
        this(pContainerId, inventory, buf.m_130066_(Magic.MagicType.class));
    }

    public MagicSelectionMenu(int pContainerId, Inventory inventory, Player player) {
        // The server side is not told the type; it keeps GUISwitchPacket's default.
        this(pContainerId, inventory, Magic.MagicType.SPIRITUAL);
    }

    private MagicSelectionMenu(int pContainerId, Inventory inventory, Magic.MagicType magicType) {
        super(TensuraMenuTypes.MAGIC_SELECTION_MENU.get(), pContainerId);
        this.magicType = magicType;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        // With no slots there is nothing to move.
        return ItemStack.f_41583_;
    }

    public boolean check() {
        return true;
    }

    /**
     * With an empty search, the screen lists only magic of this type.
     */
    public Magic.MagicType getMagicType() {
        return this.magicType;
    }
}
