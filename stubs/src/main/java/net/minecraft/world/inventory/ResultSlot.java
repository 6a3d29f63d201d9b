// Stand-in for net.minecraft.world.inventory.ResultSlot: the output slot of a crafting grid; nothing can be put in it.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    private final Player player;
    private int removeCount;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) { return false; }

    @Override
    public ItemStack m_6201_(int amount) {
        if (m_6657_()) removeCount += Math.min(amount, m_7993_().getCount());
        return super.m_6201_(amount);
    }

    @Override
    protected void m_7169_(ItemStack stack, int amount) {
        removeCount += amount;
        m_5845_(stack);
    }

    @Override
    protected void m_6405_(int amount) { removeCount += amount; }

    @Override
    protected void m_5845_(ItemStack stack) {
        if (removeCount > 0) stack.onCraftedBy(player.level(), player, removeCount);
        removeCount = 0;
    }

    /** Takes one from each grid slot (leaving crafting remainders). */
    @Override
    public void m_142406_(Player player, ItemStack stack) {
        m_5845_(stack);
        for (int i = 0; i < craftSlots.m_6643_(); i++) {
            ItemStack in = craftSlots.m_8020_(i);
            if (!in.isEmpty()) {
                ItemStack remainder = in.getCraftingRemainingItem();
                craftSlots.m_7407_(i, 1);
                // The game asks the recipe for remainders and gives the player any remainder that
                // can't go back into the grid; here only an emptied slot receives one.
                if (!remainder.isEmpty() && craftSlots.m_8020_(i).isEmpty()) craftSlots.m_6836_(i, remainder);
            }
        }
    }
}
