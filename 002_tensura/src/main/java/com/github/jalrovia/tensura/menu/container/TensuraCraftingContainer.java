package com.github.jalrovia.tensura.menu.container;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;

/**
 * A crafting grid that can be locked against placing. The Degenerate menu locks it while a
 * decraft is shown, and its slots read the flag before accepting an item.
 */
public class TensuraCraftingContainer extends CraftingContainer {
    /**
     * Starts unlocked; the container never reads the flag itself, so only slots that check it are
     * held back.
     */
    private boolean canPlace = true;

    public TensuraCraftingContainer(AbstractContainerMenu pMenu, int pWidth, int pHeight) {
        super(pMenu, pWidth, pHeight);
    }

    public boolean canPlace() {
        return this.canPlace;
    }

    public void setCanPlace(boolean canPlace) {
        this.canPlace = canPlace;
    }
}
