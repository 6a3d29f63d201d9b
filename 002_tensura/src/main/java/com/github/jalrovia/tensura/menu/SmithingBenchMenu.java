/*
 * Crafts with the mod's smithing recipes on a 3x3 grid and shows the result in a separate result
 * container. Each change to the grid makes the server look up the first matching recipe and put
 * its output in the result slot. Taking the result looks the recipe up again and lets it consume
 * the grid. Closing the menu hands the grid back to the player. Shift-click routes stacks by the
 * fixed index ranges set up in the constructor.
 */
package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.data.recipe.SmithingBenchRecipe;
import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * The smithing bench: a 3x3 grid crafting by the smithing recipes. Slot order, which quick-move depends on: inventory 0-26, hotbar 27-35, result 36,
 * grid 37-45. Its tabs switch to the vanilla smithing table and the anvil on the same block.
 */
public class SmithingBenchMenu extends AbstractContainerMenu {
    /**
     * Menu indices 0-26 are the main rows, so this count is also the first hotbar index in the
     * quick-move ranges.
     */
    private static final int PLAYER_INVENTORY_SLOT_COUNT = 27;
    /**
     * Main rows plus hotbar. It is also the result slot's menu index, and the grid starts one past
     * it, at 37.
     */
    private static final int VANILLA_SLOT_COUNT = 36;
    private final ContainerLevelAccess access;
    public final CraftingContainer craftSlots;
    public final ResultContainer resultContainer = new ResultContainer();

    public SmithingBenchMenu(int pContainerId, Inventory inventory, ContainerLevelAccess access) {
        super(TensuraMenuTypes.SMITHING_BENCH_MENU.get(), pContainerId);
        this.access = access;
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Player inventory indices 9-35 fill the three rows. For example, i=2 and l=8 take
                // inventory index 35 as menu index 26.
                this.m_38897_(new Slot(inventory, l + i * 9 + 9, 25 + l * 18, 117 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(inventory, i, 25 + i * 18, 175));
        }
        // Menu index 36. It refuses every stack, so its content changes only when the server sets
        // the result or the player takes it.
        this.m_38897_(new Slot(this.resultContainer, 0, 138, 65) {
            @Override
            public boolean m_5857_(ItemStack pStack) {
                return false;
            }

            @Override
            public void m_142406_(Player pPlayer, ItemStack pStack) {
                // The recipe is looked up again at take time, so the grid is used up by the same
                // recipe that made the result.
                SmithingBenchRecipe recipe = getRecipe(pPlayer.f_19853_, SmithingBenchMenu.this.craftSlots);
                // When the grid no longer matches, nothing is consumed, but the result is still
                // recomputed below.
                if (recipe != null) {
                    recipe.takeItemsFrom(SmithingBenchMenu.this.craftSlots);
                    SmithingBenchMenu.this.craftSlots.m_6596_();
                }
                SmithingBenchMenu.this.m_6199_(SmithingBenchMenu.this.craftSlots);
            }
        });
        // This is assigned after the result slot is built, which works because that slot reads the
        // field only when an item is taken.
        this.craftSlots = new CraftingContainer(this, 3, 3);
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                // The row-major grid index j + i*3 (0-8) lands at menu indices 37-45.
                this.m_38897_(new Slot(this.craftSlots, j + i * 3, 48 + j * 18, 47 + i * 18));
            }
        }
    }

    /**
     * The first smithing recipe that matches the grid.
     */
    @Nullable
    public static SmithingBenchRecipe getRecipe(Level pLevel, CraftingContainer container) {
        // Returns the first match in the order the recipe manager lists them, so overlapping
        // recipes resolve by that order.
        for (SmithingBenchRecipe recipe : pLevel.m_7465_().m_44013_(TensuraRecipeTypes.SMITHING.get())) {
            if (recipe.m_5818_(container, pLevel)) return recipe;
        }
        return null;
    }

    /**
     * The result is worked out on the server and shown on both sides.
     */
    @Override
    public void m_6199_(Container pInventory) {
        super.m_6199_(pInventory);
        this.access.m_39292_((level, pos) -> {
            // Client copies stop here and show whatever result the server sends back after it sets
            // the slot below.
            if (level.m_5776_()) return;
            SmithingBenchRecipe recipe = getRecipe(level, this.craftSlots);
            this.resultContainer.m_6836_(0, recipe == null ? ItemStack.f_41583_ : recipe.m_8043_());
            this.m_38946_();
        });
    }

    @Override
    public void m_6877_(Player pPlayer) {
        super.m_6877_(pPlayer);
        // Grid stacks go back to the player through the access callback. The result container is
        // not handed back, since it only shows what taking would craft.
        this.access.m_39292_((level, pos) -> this.m_150411_(pPlayer, this.craftSlots));
    }

    @Override
    public boolean m_5882_(ItemStack pStack, Slot pSlot) {
        // Always false for the result slot, whatever the stack. Other slots defer to the
        // superclass.
        return pSlot.f_40218_ != this.resultContainer && super.m_5882_(pStack, pSlot);
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyStack = sourceStack.m_41777_();
        // Example: index 5 (a main row) first tries the grid, 37 up to 46 exclusive, and if that
        // fails goes to the hotbar, 27-35. Index 30 tries the grid and then the main rows, 0-26.
        // The result slot and the grid slots go back to 0-35, filled from the hotbar end first.
        if (index < VANILLA_SLOT_COUNT) {
            // Inventory into the grid, else between the main rows and the hotbar.
            if (!this.m_38903_(sourceStack, VANILLA_SLOT_COUNT + 1, VANILLA_SLOT_COUNT + 10, false)) {
                if (index < PLAYER_INVENTORY_SLOT_COUNT) {
                    if (!this.m_38903_(sourceStack, PLAYER_INVENTORY_SLOT_COUNT, VANILLA_SLOT_COUNT, false)) return ItemStack.f_41583_;
                } else if (!this.m_38903_(sourceStack, 0, PLAYER_INVENTORY_SLOT_COUNT, false)) return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(sourceStack, 0, VANILLA_SLOT_COUNT, true)) {
            return ItemStack.f_41583_;
        }
        return TensuraMenuHelper.quickMoveStack(pPlayer, sourceStack, sourceSlot, copyStack);
    }

    public ContainerLevelAccess getAccess() {
        return this.access;
    }
}
