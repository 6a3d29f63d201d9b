// Stand-in for net.minecraft.world.inventory.ItemCombinerMenu: a two-input, one-output menu (anvil, smithing table) tied to a place.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ResultContainer resultSlots = new ResultContainer();
    protected final SimpleContainer inputSlots = new SimpleContainer(2);
    protected final ContainerLevelAccess access;
    protected final Player player;

    public ItemCombinerMenu(@org.jetbrains.annotations.Nullable MenuType<?> type, int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(type, containerId);
        this.access = access;
        this.player = inventory.f_35978_;
        m_38897_(new Slot(inputSlots, 0, 27, 47));
        m_38897_(new Slot(inputSlots, 1, 76, 47));
        // The game's result slot asks the menu whether it may be taken and tells the menu when it
        // is taken; this one only refuses placement.
        m_38897_(new Slot(resultSlots, 2, 134, 47) {
            @Override
            public boolean m_5857_(net.minecraft.world.item.ItemStack stack) { return false; }
        });
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) m_38897_(new Slot(inventory, c + r * 9 + 9, 8 + c * 18, 84 + r * 18));
        }
        for (int c = 0; c < 9; c++) m_38897_(new Slot(inventory, c, 8 + c * 18, 142));
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        m_150411_(player, inputSlots);
    }
}
