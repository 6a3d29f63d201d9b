// Stand-in for net.minecraft.world.inventory.CraftingContainer: a width x height crafting grid that tells its menu when it changes.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final int width;
    private final int height;
    private final AbstractContainerMenu menu;

    public CraftingContainer(AbstractContainerMenu menu, int width, int height) {
        this.items = NonNullList.withSize(width * height, ItemStack.EMPTY);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    @Override public int m_6643_() { return items.size(); }

    @Override public boolean m_7983_() {
        for (ItemStack s : items) {
            if (!s.isEmpty()) return false;
        }
        return true;
    }

    /**
     * A negative slot gives the empty stack in this stub; the game only checks the upper bound, so
     * a negative slot throws there.
     */
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }

    @Override public ItemStack m_8016_(int slot) { return net.minecraft.world.ContainerHelper.m_18966_(items, slot); }

    @Override public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = net.minecraft.world.ContainerHelper.m_18969_(items, slot, amount);
        if (!taken.isEmpty() && menu != null) menu.m_6199_(this);
        return taken;
    }

    @Override public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (menu != null) menu.m_6199_(this);
    }

    @Override public boolean m_6542_(Player player) { return true; }

    @Override public void m_6211_() { items.clear(); }

    public int getWidth() { return m_39347_(); }
    public int m_39347_() { return width; }

    public int getHeight() { return m_39346_(); }
    public int m_39346_() { return height; }

    public NonNullList<ItemStack> getItems() { return items; }
}
