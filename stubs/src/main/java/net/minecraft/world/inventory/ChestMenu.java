// Stand-in for net.minecraft.world.inventory.ChestMenu: rows of nine container slots above the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int rows) {
        super(type, containerId);
        m_38869_(container, rows * 9);
        this.container = container;
        this.containerRows = rows;
        container.m_5856_(playerInventory.f_35978_);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < 9; c++) m_38897_(new Slot(container, c + r * 9, 8 + c * 18, 18 + r * 18));
        }
        int top = (rows - 4) * 18;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) m_38897_(new Slot(playerInventory, c + r * 9 + 9, 8 + c * 18, 103 + r * 18 + top));
        }
        for (int c = 0; c < 9; c++) m_38897_(new Slot(playerInventory, c, 8 + c * 18, 161 + top));
    }

    /**
     * Factories exist here only for one, two, three and six rows; Minecraft's ChestMenu also has
     * fourRows and fiveRows.
     */
    public static ChestMenu oneRow(int id, Inventory inv) { return new ChestMenu(MenuType.GENERIC_9x1, id, inv, new SimpleContainer(9), 1); }
    public static ChestMenu twoRows(int id, Inventory inv) { return new ChestMenu(MenuType.GENERIC_9x2, id, inv, new SimpleContainer(18), 2); }
    public static ChestMenu threeRows(int id, Inventory inv) { return new ChestMenu(MenuType.GENERIC_9x3, id, inv, new SimpleContainer(27), 3); }
    public static ChestMenu threeRows(int id, Inventory inv, Container container) { return new ChestMenu(MenuType.GENERIC_9x3, id, inv, container, 3); }
    public static ChestMenu sixRows(int id, Inventory inv) { return new ChestMenu(MenuType.GENERIC_9x6, id, inv, new SimpleContainer(54), 6); }
    public static ChestMenu sixRows(int id, Inventory inv, Container container) { return new ChestMenu(MenuType.GENERIC_9x6, id, inv, container, 6); }

    @Override
    public boolean m_6875_(Player player) { return container.m_6542_(player); }

    /** Container slots go to the player's inventory (last first); player slots go into the container. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack before = ItemStack.EMPTY;
        Slot slot = f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            before = stack.copy();
            int containerSlots = containerRows * 9;
            if (index < containerSlots) {
                if (!m_38903_(stack, containerSlots, f_38839_.size(), true)) return ItemStack.EMPTY;
            } else if (!m_38903_(stack, 0, containerSlots, false)) {
                return ItemStack.EMPTY;
            }
            if (stack.isEmpty()) slot.m_5852_(ItemStack.EMPTY);
            else slot.m_6654_();
        }
        return before;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        container.m_5785_(player);
    }

    public Container getContainer() { return m_39261_(); }
    public Container m_39261_() { return container; }

    public int getRowCount() { return m_39265_(); }
    public int m_39265_() { return containerRows; }
}
