package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The warp and portal menu of the spatial skills. It adds no slots; the warp and portal requests
 * are only served while it is open.
 */
public class SpatialMenu extends AbstractContainerMenu {
    /**
     * The server side always holds false; only the client screen uses this flag.
     */
    private final boolean portalOnly;

    public SpatialMenu(int pContainerId, Inventory inventory, FriendlyByteBuf buf) {
        // Reads the one boolean the skills write when they open this menu.
        this(pContainerId, inventory, buf.readBoolean());
    }

    public SpatialMenu(int pContainerId, Inventory inventory, Player player) {
        // Every skill that opens this menu writes false, so the server side offers warps too.
        this(pContainerId, inventory, false);
    }

    private SpatialMenu(int pContainerId, Inventory inventory, boolean portalOnly) {
        super(TensuraMenuTypes.SPATIAL_MENU.get(), pContainerId);
        this.portalOnly = portalOnly;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Always valid; no slots hold items.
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

    /**
     * With portals only, the screen offers no warp buttons.
     */
    public boolean isPortalOnly() {
        return this.portalOnly;
    }
}
