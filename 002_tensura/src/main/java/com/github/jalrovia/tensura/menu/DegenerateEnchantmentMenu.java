/*
 * Menu with one item slot and one take-only book slot on top of the player's inventory.
 * removeEnchantment strips one enchantment from the item and writes it onto a new book in the book
 * slot. Quick-move shuttles stacks between the inventory and the item slot. Closing the menu gives
 * both slots' contents back to the player when the access holds a level.
 */
package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import java.util.Map;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Degenerate's second tab: takes enchantments off an item. Slot order, which quick-move depends
 * on: inventory 0-26, hotbar 27-35, the item 36, the book out 37. An enchantment taken off the
 * item comes out on an enchanted book.
 */
public class DegenerateEnchantmentMenu extends AbstractContainerMenu {
    /**
     * The 36 player slots are added first, so this is also the index of the item slot.
     */
    private static final int VANILLA_SLOT_COUNT = 36;
    public final SimpleContainer itemContainer = new SimpleContainer(1);
    public final SimpleContainer bookContainer = new SimpleContainer(1);
    private final ContainerLevelAccess access;

    public DegenerateEnchantmentMenu(int pContainerId, Inventory inventory, ContainerLevelAccess access) {
        super(TensuraMenuTypes.DEGENERATE_ENCHANTMENT_MENU.get(), pContainerId);
        this.access = access;
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Main inventory indices 9-35 on an 18-pixel grid; for example, i=1, l=2 is
                // inventory index 20 at (61, 135).
                this.m_38897_(new Slot(inventory, l + i * 9 + 9, 25 + l * 18, 117 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(inventory, i, 25 + i * 18, 175));
        }
        this.m_38897_(new Slot(this.itemContainer, 0, 38, 65));
        // m_5857_ returning false blocks placing anything here, so the book slot can only be
        // emptied.
        this.m_38897_(new Slot(this.bookContainer, 0, 156, 65) {
            @Override
            public boolean m_5857_(ItemStack pStack) {
                return false;
            }
        });
    }

    /**
     * Does nothing unless the item holds the enchantment at exactly that level and the book slot
     * is empty.
     */
    public void removeEnchantment(Enchantment enchantment, int level) {
        ItemStack stack = this.itemContainer.m_8020_(0);
        // Needs an item and an empty book slot, so a book already there is never overwritten.
        if (stack.m_41619_() || !this.bookContainer.m_8020_(0).m_41619_()) return;
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
        Integer held = enchantments.get(enchantment);
        // held is unboxed for the comparison; for example, asking for Sharpness 2 on a Sharpness 3
        // item does nothing.
        if (held == null || held != level) return;
        enchantments.remove(enchantment);
        EnchantmentHelper.m_44865_(enchantments, stack);
        ItemStack book = new ItemStack(Items.f_42690_);
        // For an enchanted book, m_44865_ writes the map as stored enchantments.
        EnchantmentHelper.m_44865_(Map.of(enchantment, level), book);
        this.bookContainer.m_6836_(0, book);
        this.m_38946_();
    }

    @Override
    public void m_6877_(Player pPlayer) {
        super.m_6877_(pPlayer);
        // m_39292_ runs only when the access holds a level and position; m_150411_ then returns
        // each slot's contents to the player.
        this.access.m_39292_((level, pos) -> {
            this.m_150411_(pPlayer, this.itemContainer);
            this.m_150411_(pPlayer, this.bookContainer);
        });
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        // An empty slot gives back the empty stack, which ends the shift-click loop.
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyStack = sourceStack.m_41777_();
        // Player stacks go only to slot 36, since the end index 37 is exclusive, so the book slot
        // is never filled this way. Stacks from slot 36 or 37 go back to 0-35, filling the main
        // inventory before the hotbar.
        if (index < VANILLA_SLOT_COUNT) {
            if (!this.m_38903_(sourceStack, VANILLA_SLOT_COUNT, VANILLA_SLOT_COUNT + 1, false)) return ItemStack.f_41583_;
        } else if (!this.m_38903_(sourceStack, 0, VANILLA_SLOT_COUNT, false)) {
            return ItemStack.f_41583_;
        }
        // copyStack was taken before the move, so it still holds the stack as it was.
        return TensuraMenuHelper.quickMoveStack(pPlayer, sourceStack, sourceSlot, copyStack);
    }

    public ContainerLevelAccess getAccess() {
        return this.access;
    }
}
