/*
 * Builds a crafting screen whose slots are added in a fixed order: 36 player slots, one result
 * slot, a 3×3 crafting grid and a 3×3 decrafting grid, giving indices 0–35, 36, 37–45 and 46–54.
 * When m_6199_ runs and the crafting grid's canPlace flag is set, the server matches a crafting
 * recipe and pushes its output into slot 36. The crafting-grid slots turn that flag back on once
 * the result slot and the decrafting grid are empty.
 */
package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.menu.container.DecraftingContainer;
import com.github.jalrovia.tensura.menu.container.TensuraCraftingContainer;
import com.github.jalrovia.tensura.menu.slot.DecraftingSlot;
import com.github.jalrovia.tensura.menu.slot.DegenerateSlot;
import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class DegenerateCraftingMenu extends AbstractContainerMenu {
    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int INVENTORY_ROW_COUNT = 3;
    private static final int INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = 27;
    private static final int VANILLA_SLOT_COUNT = 36;
    private final Player player;
    private final Slot resultSlot;
    public final TensuraCraftingContainer craftSlots;
    public final DecraftingContainer decraftSlots;
    public final ResultContainer resultContainer = new ResultContainer();
    /**
     * Close handling and recipe recomputation run only inside this object's m_39292_ callback.
     */
    private final ContainerLevelAccess access;

    /**
     * Ignores the buffer and uses the shared ContainerLevelAccess.f_39287_ rather than a
     * caller-supplied location.
     */
    public DegenerateCraftingMenu(int pContainerId, Inventory inventory, FriendlyByteBuf buf) {
        this(pContainerId, inventory, ContainerLevelAccess.f_39287_);
    }

    public DegenerateCraftingMenu(int pContainerId, Inventory inventory, ContainerLevelAccess access) {
        super(TensuraMenuTypes.DEGENERATE_CRAFTING_MENU.get(), pContainerId);
        this.access = access;
        this.player = inventory.f_35978_;
        // This order matters: slotChangedCraftingGrid hard-codes slot 36, and m_7648_ assumes that
        // indices 0–35 are the player's.
        addPlayerInventorySlots(inventory);
        this.resultSlot = new DegenerateSlot(inventory.f_35978_, this, resultContainer, 0, 97, 65);
        this.m_38897_(resultSlot);
        this.craftSlots = new TensuraCraftingContainer(this, 3, 3);
        this.decraftSlots = new DecraftingContainer(this, 3, 3);
        addGrids();
    }

    @Override
    public void m_6877_(Player pPlayer) {
        // The crafting grid is always passed to m_150411_. With an empty result slot the
        // decrafting grid is passed too. Otherwise that grid is cleared, and the result is passed
        // only while crafting placement is disabled.
        this.access.m_39292_((level, pos) -> {
            this.m_150411_(pPlayer, this.craftSlots);
            if (!this.resultSlot.m_6657_()) this.m_150411_(pPlayer, this.decraftSlots);
            else {
                if(!this.craftSlots.canPlace())
                    this.m_150411_(pPlayer, this.resultContainer);
                this.decraftSlots.m_6211_();
            }
        });
        super.m_6877_(pPlayer);
    }

    public boolean m_5882_(@NotNull ItemStack pStack, @NotNull Slot pSlot) {
        // This is false for the result slot whatever the stack is; every other slot defers to the
        // parent check.
        return pSlot.f_40218_ != this.resultContainer && super.m_5882_(pStack, pSlot);
    }

    /**
     * Does nothing when m_5776_ is true or there is no server, and the player must be a
     * ServerPlayer. The output stays empty unless a recipe matches and m_40135_ accepts it. A grid
     * with no match therefore writes an empty stack to container slot 0, menu slot 36 and the
     * client packet, which clears any stale output.
     */
    protected static void slotChangedCraftingGrid(AbstractContainerMenu pMenu, Level pLevel, Player pPlayer, CraftingContainer pContainer, ResultContainer pResult) {
        if (pLevel.m_5776_()) return;
        MinecraftServer minecraftserver = pLevel.m_7654_();
        if (minecraftserver == null) return;
        ServerPlayer serverplayer = (ServerPlayer)pPlayer;
        ItemStack itemstack = ItemStack.f_41583_;
        Optional<CraftingRecipe> optional = minecraftserver.m_129894_().m_44015_(RecipeType.f_44107_, pContainer, pLevel);
        if (optional.isPresent()) {
            CraftingRecipe craftingRecipe = optional.get();
            if (pResult.m_40135_(pLevel, serverplayer, craftingRecipe))
                itemstack = craftingRecipe.m_5874_(pContainer);
        }
        pResult.m_6836_(0, itemstack);
        // The result slot is menu slot 36, after the player's 36 slots.
        pMenu.m_150404_(36, itemstack);
        serverplayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(pMenu.f_38840_, pMenu.m_182425_(), 36, itemstack));
    }

    public void m_6199_(Container pInventory) {
        super.m_6199_(pInventory);
        // While canPlace is false no recomputation happens, so the result slot keeps what it held.
        if(craftSlots.canPlace())
            this.access.m_39292_((level, pos) -> slotChangedCraftingGrid(this, level, player, this.craftSlots, this.resultContainer));
    }

    public boolean m_6875_(@NotNull Player pPlayer) {
        return true;
    }

    public boolean check(){
        return true;
    }

    /**
     * Row i, column l maps to inventory index l + i*9 + 9, so row 2, column 8 is index 35. The
     * three rows sit at y 117, 135 and 153, and the hotbar at y 175 covers indices 0–8.
     */
    private void addPlayerInventorySlots(Inventory playerInventory) {
        for(int i = 0; i < 3; ++i) {
            for(int l = 0; l < 9; ++l) {
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 25 + l * 18, 117 + i * 18));
            }
        }
        for(int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(playerInventory, i, 25 + i * 18, 175));
        }
    }

    /**
     * Both grids use index j + i*3 over y 47–83: the crafting grid spans x 20–56 and the
     * decrafting grid x 138–174.
     */
    private void addGrids() {
        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 3; ++j) {
                this.m_38897_(new Slot(craftSlots, j + i * 3, 20 + j * 18, 47 + i * 18){
                    @Override
                    public boolean m_5857_(@NotNull ItemStack pStack) {
                        // An empty result and decrafting grid re-enable placing into the crafting grid
                        if(!DegenerateCraftingMenu.this.resultSlot.m_6657_() && DegenerateCraftingMenu.this.decraftSlots.m_7983_()){
                            // Setting the flag here also lets the next m_6199_ call recompute the
                            // result.
                            if(!DegenerateCraftingMenu.this.craftSlots.canPlace())
                                DegenerateCraftingMenu.this.craftSlots.setCanPlace(true);
                            return true;
                        }
                        return DegenerateCraftingMenu.this.craftSlots.canPlace();
                    }
                });
            }
        }
        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 3; ++j) {
                this.m_38897_(new DecraftingSlot(this.player, this, decraftSlots, j + i * 3, 138 + j * 18, 47 + i * 18));
            }
        }
    }

    /**
     * Slots 0–26 are moved toward range 27 to 36, and slots 27–35 toward range 0 to 27. The result
     * slot and both grids return empty, as does any failed range move before
     * TensuraMenuHelper.quickMoveStack runs.
     */
    @NotNull
    public ItemStack m_7648_(Player pPlayer, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null) return ItemStack.f_41583_;
        if (!sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyStack = sourceStack.m_41777_();
        if (index < PLAYER_INVENTORY_SLOT_COUNT) {
            if (!this.m_38903_(sourceStack, PLAYER_INVENTORY_SLOT_COUNT, VANILLA_SLOT_COUNT, false)) return ItemStack.f_41583_;
            return TensuraMenuHelper.quickMoveStack(pPlayer, sourceStack, sourceSlot, copyStack);
        } else if (index < VANILLA_SLOT_COUNT) {
            if (!this.m_38903_(sourceStack, 0, PLAYER_INVENTORY_SLOT_COUNT, false)) return ItemStack.f_41583_;
            return TensuraMenuHelper.quickMoveStack(pPlayer, sourceStack, sourceSlot, copyStack);
        }
        return ItemStack.f_41583_;
    }

    public ContainerLevelAccess getAccess() {
        return access;
    }
}
