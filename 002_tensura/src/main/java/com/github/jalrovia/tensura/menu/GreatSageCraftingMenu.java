/*
 * Runs a 3x3 crafting screen backed by a skill's spatial storage. The grid is loaded from storage
 * slots 0–8 and a copy target from slot 10, and closing the menu writes them back. A result is
 * picked by first looking for a smithing-bench recipe whose output is the copy target's item and
 * that fits the grid, then falling back to ordinary crafting. A "Repeating" flag in the skill's
 * tag switches modes. With it off, the result slot shows a live preview and taking it consumes the
 * grid; with it on, output accumulates in storage slot 9 through the autoCrafting methods and
 * taking it consumes nothing.
 */
package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.ISpatialStorage;
import com.github.jalrovia.tensura.data.recipe.SmithingBenchRecipe;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;

public class GreatSageCraftingMenu extends AbstractContainerMenu {
    private static final Logger log = LogManager.getLogger(GreatSageCraftingMenu.class);
    private final ManasSkill skill;
    private final Player player;
    private final Slot resultSlot;
    public final CraftingContainer craftingContainer;
    /**
     * Single slot holding the item whose smithing recipe should be preferred; while it is empty
     * the smithing lookup is skipped entirely.
     */
    public final SimpleContainer copyContainer = new SimpleContainer(1);
    /**
     * Holds the live preview in normal mode or accumulated auto-crafted output in repeating mode;
     * it is persisted to storage slot 9 only in repeating mode.
     */
    public final ResultContainer resultContainer = new ResultContainer();
    private final ContainerLevelAccess access;

    public GreatSageCraftingMenu(int id, Inventory inv, Player player, SimpleContainer container, ManasSkill skill, ContainerLevelAccess access) {
        // No menu type is passed to the base class.
        super(null, id);
        this.skill = skill;
        this.access = access;
        this.player = player;
        // Slots are added in a fixed order that the quick-move index ranges and the hard-coded
        // slot 46 rely on: 0–26 main inventory, 27–35 hotbar, 36 copy slot, 37–45 grid, 46 result.
        this.addPlayerInventory(inv);
        this.addPlayerHotBar(inv);
        this.craftingContainer = new CraftingContainer(this, 3, 3);
        for (int i = 0; i < 9; i++) {
            this.craftingContainer.m_6836_(i, container.m_8020_(i));
        }
        // Storage slot 10 holds the item to copy, slot 9 the stored result
        this.copyContainer.m_6836_(0, container.m_8020_(10));
        this.m_38897_(new Slot(this.copyContainer, 0, 50, 53) {
            @Override
            public void m_142406_(Player pPlayer, ItemStack pStack) {
                // Outside repeating mode, removing the copy target can change which smithing
                // recipe applies, so the preview is recomputed.
                if (!isRepeatingCrafter(pPlayer))
                    access.m_39292_((pLevel, pPos) -> GreatSageCraftingMenu.slotChangedCraftingGrid(GreatSageCraftingMenu.this, pLevel, pPlayer, GreatSageCraftingMenu.this.craftingContainer, GreatSageCraftingMenu.this.resultContainer));
                else super.m_142406_(pPlayer, pStack);
            }
        });
        this.addSpatialSlots();
        this.resultSlot = new ResultSlot(player, this.craftingContainer, this.resultContainer, 0, 173, 53) {
            @Override
            public void m_142406_(Player pPlayer, ItemStack pStack) {
                // Normal mode looks up the recipe the same way the preview did, consumes the grid
                // with it, then refreshes the preview. In repeating mode taking output consumes
                // nothing, because the ingredients were already used when it was auto-crafted.
                if (!isRepeatingCrafter(pPlayer)) {
                    SmithingBenchRecipe recipe = GreatSageCraftingMenu.getCopySmithingRecipe(pPlayer.f_19853_, GreatSageCraftingMenu.this.copyContainer.m_8020_(0), GreatSageCraftingMenu.this.craftingContainer);
                    GreatSageCraftingMenu.takeCraftingItems(pPlayer.f_19853_, pPlayer, GreatSageCraftingMenu.this.craftingContainer, recipe);
                    access.m_39292_((pLevel, pPos) -> GreatSageCraftingMenu.slotChangedCraftingGrid(GreatSageCraftingMenu.this, pLevel, pPlayer, GreatSageCraftingMenu.this.craftingContainer, GreatSageCraftingMenu.this.resultContainer));
                }
            }

            @Override
            protected void m_7169_(ItemStack pStack, int pAmount) {
                // In repeating mode the inherited handling for this amount is skipped.
                if (!isRepeatingCrafter(GreatSageCraftingMenu.this.getPlayer()))
                    super.m_7169_(pStack, pAmount);
            }
        };
        this.m_38897_(this.resultSlot);
        // Stored output is restored into the result slot only in repeating mode; otherwise the
        // slot is filled by the preview.
        if (this.isRepeatingCrafter(player))
            this.resultContainer.m_6836_(0, container.m_8020_(9));
    }

    private void addPlayerInventory(Inventory inventory) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices 9–35 are the three main rows, laid out 18 pixels apart from x
                // 45 and y 110.
                this.m_38897_(new Slot(inventory, column + row * 9 + 9, 45 + column * 18, 110 + row * 18));
            }

        }
    }

    private void addPlayerHotBar(Inventory inventory) {
        for (int i = 0; i < 9; i++) {
            // Inventory indices 0–8 form the hotbar row at y 168.
            this.m_38897_(new Slot(inventory, i, 45 + i * 18, 168));
        }
    }

    private void addSpatialSlots() {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Grid index is column + row * 3, row-major, so index 4 is the centre; these
                // become menu slots 37–45.
                this.m_38897_(new Slot(this.craftingContainer, column + row * 3, 79 + column * 18, 35 + row * 18));
            }
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid while the player is alive; no distance or block check is made.
        return player.m_6084_();
    }

    public boolean check() {
        return true;
    }

    @Nullable
    public ManasSkillInstance getSkillInstance(Player player) {
        // Returns null when the player lacks this menu's skill, which callers treat as
        // non-repeating and as nothing to save.
        Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(this.skill);
        return optional.orElse(null);
    }

    @Override
    public void m_6877_(Player pPlayer) {
        ManasSkillInstance instance = this.getSkillInstance(pPlayer);
        // Mirrors the constructor's layout when saving; if the skill is missing or is not a
        // spatial storage, nothing is written back.
        if (instance != null && instance.getSkill() instanceof ISpatialStorage storage) {
            for(int i = 0; i < 9; ++i) {
                storage.setItemInSpatialStorage(instance, pPlayer, this.craftingContainer.m_8020_(i), i);
            }
            storage.setItemInSpatialStorage(instance, pPlayer, this.copyContainer.m_8020_(0), 10);

            // The result is saved only in repeating mode, so a normal-mode preview is never
            // persisted as a real item.
            if (this.isRepeatingCrafter(pPlayer))
                storage.setItemInSpatialStorage(instance, pPlayer, this.resultContainer.m_8020_(0), 9);

        }
        super.m_6877_(pPlayer);
    }

    @Nullable
    public static SmithingBenchRecipe getCopySmithingRecipe(Level pLevel, ItemStack toCopy, CraftingContainer container) {
        // Only the result's item type is compared with the target, not count or tags. The first
        // smithing recipe that also matches the grid wins, and null means no copy recipe applies.
        if (!toCopy.m_41619_()) {
            List<SmithingBenchRecipe> recipes = pLevel.m_7465_().m_44013_(TensuraRecipeTypes.SMITHING.get());
            for (SmithingBenchRecipe recipe : recipes) {
                if (recipe.m_8043_().m_150930_(toCopy.m_41720_()) && recipe.m_5818_(container, pLevel))
                    return recipe;
            }
        }
        return null;
    }


    protected static void slotChangedCraftingGrid(GreatSageCraftingMenu pMenu, Level pLevel, Player pPlayer, CraftingContainer pContainer, ResultContainer pResult) {
        // Runs only on the server; the client learns the result from the slot packet sent at the
        // end.
        if (!pLevel.m_5776_()) {
            MinecraftServer server = pLevel.m_7654_();
            if (server == null) return;
            ServerPlayer serverplayer = (ServerPlayer)pPlayer;
            ItemStack itemstack = ItemStack.f_41583_;
            // A matching copy recipe takes priority; ordinary crafting is consulted only when it
            // yields nothing.
            SmithingBenchRecipe recipe = getCopySmithingRecipe(pLevel, pMenu.copyContainer.m_8020_(0), pContainer);
            if (recipe != null) itemstack = recipe.m_8043_();
            if (itemstack.m_41619_()) {
                Optional<CraftingRecipe> optional = server.m_129894_().m_44015_(RecipeType.f_44107_, pContainer, pLevel);
                if (optional.isPresent()) {
                    CraftingRecipe craftingrecipe = optional.get();
                    // The crafting result is used only if the result container accepts the recipe
                    // for this player; otherwise the preview stays empty.
                    if (pResult.m_40135_(pLevel, serverplayer, craftingrecipe)) {
                        itemstack = craftingrecipe.m_5874_(pContainer);
                    }
                }
            }
            pResult.m_6836_(0, itemstack);
            // Menu slot 46 is the result slot; updating the remote copy and sending a packet with
            // a fresh state id makes the client show the new preview at once.
            pMenu.m_150404_(46, itemstack);
            serverplayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(pMenu.f_38840_, pMenu.m_182425_(), 46, itemstack));
        }
    }

    @Override
    public void m_6199_(Container pInventory) {
        super.m_6199_(pInventory);
        // In repeating mode the result slot holds stored output, so grid changes must not
        // overwrite it with a preview.
        if (this.isRepeatingCrafter(this.player)) return;
        this.access.m_39292_((pLevel, pPos) ->
                slotChangedCraftingGrid(this, pLevel, this.player, this.craftingContainer, this.resultContainer));
    }

    private boolean isRepeatingCrafter(Player player) {
        ManasSkillInstance instance = this.getSkillInstance(player);
        // A missing skill or a missing key both read as not repeating.
        if (instance == null) return false;
        CompoundTag tag = instance.getOrCreateTag();
        return tag.m_128471_("Repeating");
    }

    @Override
    public boolean m_6366_(Player pPlayer, int pId) {
        // Button id 1 toggles repeating mode; other ids fall through to the base class.
        if(pId == 1) {
            ManasSkillInstance instance = this.getSkillInstance(pPlayer);
            if (instance != null) {
                CompoundTag tag = instance.getOrCreateTag();
                boolean isRepeating = tag.m_128471_("Repeating");
                // With a non-empty result, leaving repeating mode is refused with a sound so
                // stored output is not discarded. Entering it clears the preview first so the
                // preview is not mistaken for stored output.
                if (!this.resultContainer.m_7983_()) {
                    if (isRepeating) {
                        pPlayer.m_6330_(SoundEvents.f_12315_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        return false;
                    }
                    this.resultContainer.m_6211_();
                    this.resultContainer.m_6596_();
                }

                // The flag lives on the skill instance, which is marked dirty and synced so later
                // menus and the client see the change.
                tag.m_128379_("Repeating", !isRepeating);
                instance.markDirty();
                SkillAPI.getSkillsFrom(pPlayer).syncChanges();
            }
            return true;
        }
        return super.m_6366_(pPlayer, pId);
    }

    /**
     * Menu-bound variant that performs one craft into the open result container using the same
     * recipe choice as the preview. It returns false without consuming anything when there is no
     * result, when the stored output is a different item, or when the cap would be exceeded.
     */
    public static boolean autoCrafting(GreatSageCraftingMenu pMenu, Level pLevel, Player pPlayer, CraftingContainer pContainer, ResultContainer pResult) {
        if (!pLevel.m_5776_()) {
            MinecraftServer server = pLevel.m_7654_();
            if (server == null) return false;
            ServerPlayer serverplayer = (ServerPlayer)pPlayer;
            ItemStack itemstack = ItemStack.f_41583_;
            SmithingBenchRecipe recipe = getCopySmithingRecipe(pLevel, pMenu.copyContainer.m_8020_(0), pContainer);
            if (recipe != null) itemstack = recipe.m_8043_();
            if (itemstack.m_41619_()) {
                Optional<CraftingRecipe> optional = server.m_129894_().m_44015_(RecipeType.f_44107_, pContainer, pLevel);
                if (optional.isPresent()) {
                    CraftingRecipe craftingrecipe = optional.get();
                    if (pResult.m_40135_(pLevel, serverplayer, craftingrecipe)) {
                        itemstack = craftingrecipe.m_5874_(pContainer);
                    }
                }
            }
            if (itemstack.m_41619_()) return false; // Don't craft empty items
            ItemStack slotStack = pResult.m_8020_(0);
            // New output only stacks onto stored output of the same item with the same tags.
            if (!slotStack.m_41619_() && !ItemStack.m_150942_(pResult.m_8020_(0), itemstack)) {
                return false;
            } else {
                if (pResult.m_7983_()) {
                    pResult.m_6836_(0, itemstack);
                } else {
                    itemstack.m_41769_(slotStack.m_41613_());
                    // The cap is max(twice the max stack size, 16): 128 for a 64-stack item, 16
                    // for an unstackable one. For example, 126 stored plus 4 crafted gives 130 >
                    // 128, so the craft is refused before any ingredient is taken.
                    if (itemstack.m_41613_() > Math.max(itemstack.m_41741_() * 2, 16))
                        return false;
                    pResult.m_6836_(0, itemstack);
                }
            }
            pMenu.m_150404_(46, itemstack);
            serverplayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(pMenu.f_38840_, pMenu.m_182425_(), 46, itemstack));
            // Ingredients are consumed only after the result was accepted; a null recipe means
            // ordinary crafting rules.
            takeCraftingItems(pLevel, pPlayer, pContainer, recipe);
            return true;
        }
        return false;
    }

    /**
     * Storage-only variant that needs no open menu. It rebuilds a temporary grid from storage
     * slots 0–8, uses slot 10 as the copy target and slot 9 as the output, and applies the same
     * cap as the menu variant. Unlike the menu path, it does not check whether the result
     * container accepts the crafting recipe for the player.
     */
    public static boolean autoCrafting(Level pLevel, Player pPlayer, ManasSkillInstance instance, SimpleContainer container) {
        if (!pLevel.m_5776_()) {
            MinecraftServer server = pLevel.m_7654_();
            if (server == null) return false;
            if (instance.getSkill() instanceof ISpatialStorage storage) {
                // The temporary grid is tied to whatever menu the player currently has open.
                CraftingContainer craftingContainer = new CraftingContainer(pPlayer.f_36096_, 3, 3);
                for (int i = 0; i < 9; i++) {
                    craftingContainer.m_6836_(i, container.m_8020_(i));
                }
                ItemStack itemstack = ItemStack.f_41583_;
                SmithingBenchRecipe recipe = getCopySmithingRecipe(pLevel, container.m_8020_(10), craftingContainer);
                if (recipe != null) itemstack = recipe.m_8043_();
                if (itemstack.m_41619_()) {
                    Optional<CraftingRecipe> optional = server.m_129894_().m_44015_(RecipeType.f_44107_, craftingContainer, pLevel);
                    if (optional.isPresent()) {
                        CraftingRecipe craftingrecipe = optional.get();
                        itemstack = craftingrecipe.m_5874_(craftingContainer);
                    }
                }
                if (itemstack.m_41619_()) return false; // Don't craft empty items
                ItemStack slotStack = container.m_8020_(9);
                if (!slotStack.m_41619_() && !ItemStack.m_150942_(slotStack, itemstack)) {
                    return false;
                } else {
                    if (slotStack.m_41619_()) {
                        storage.setItemInSpatialStorage(instance, pPlayer, itemstack, 9);
                    } else {
                        itemstack.m_41769_(slotStack.m_41613_());
                        if (itemstack.m_41613_() > Math.max(itemstack.m_41741_() * 2, 16))
                            return false;
                        storage.setItemInSpatialStorage(instance, pPlayer, itemstack, 9);
                    }
                }

                takeCraftingItems(pLevel, pPlayer, craftingContainer, recipe);
                // The write-back is required because takeCraftingItems only changed the temporary
                // grid, not the storage.
                for (int i = 0; i < 9; i++) {
                    storage.setItemInSpatialStorage(instance, pPlayer, craftingContainer.m_8020_(i), i);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Consumes one craft's worth of ingredients from the grid.
     */
    public static void takeCraftingItems(Level level, Player player, CraftingContainer pContainer, @Nullable SmithingBenchRecipe recipe) {
        // Smithing recipes remove their own ingredients.
        if (recipe != null) {
            recipe.takeItemsFrom(pContainer);
            pContainer.m_6596_();
        } else {
            // The crafting player is set only around the remaining-items lookup and reset to null
            // right after, so it does not carry over into other crafts.
            ForgeHooks.setCraftingPlayer(player);
            NonNullList<ItemStack> remainingItems = level.m_7465_().m_44069_(RecipeType.f_44107_, pContainer, level);
            ForgeHooks.setCraftingPlayer(null);
            for(int i = 0; i < remainingItems.size(); ++i) {
                ItemStack itemstack = pContainer.m_8020_(i);
                ItemStack remainder = remainingItems.get(i);
                // Each non-empty grid slot loses one item. A leftover then fills the slot if it
                // emptied, merges with an identical stack, or else goes to the player's inventory,
                // and is dropped if that is full.
                if (!itemstack.m_41619_()) {
                    pContainer.m_7407_(i, 1);
                    itemstack = pContainer.m_8020_(i);
                }

                if (!remainder.m_41619_()) {
                    if (itemstack.m_41619_()) {
                        pContainer.m_6836_(i, remainder);
                    } else if (ItemStack.m_41746_(itemstack, remainder) && ItemStack.m_41658_(itemstack, remainder)) {
                        remainder.m_41769_(itemstack.m_41613_());
                        pContainer.m_6836_(i, remainder);
                    } else if (!player.m_150109_().m_36054_(remainder)) {
                        player.m_36176_(remainder, false);
                    }
                }
            }
        }
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        ItemStack copyFrom = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(pIndex);
        if(slot != null && slot.m_6657_()) {
            ItemStack copyTo = slot.m_7993_();
            copyFrom = copyTo.m_41777_();
            // Slot 46 is the result slot
            if (pIndex == 46) {
                this.access.m_39292_((pLevel, posL) ->
                        copyTo.m_41720_().m_7836_(copyTo, pLevel, pPlayer));

                // Result stacks go into menu slots 0 to 25, filling from the highest index first.
                if(!this.m_38903_(copyTo, 0, 26, true)) return ItemStack.f_41583_;

                slot.m_40234_(copyTo, copyFrom);
            } else if (pIndex >= 0 && pIndex < 36) {
                if (!this.m_38903_(copyTo, 36, 46, false)) {
                    if (pIndex < 27) {
                        if (!this.m_38903_(copyTo, 27, 36, false)) return ItemStack.f_41583_;
                    } else if (!this.m_38903_(copyTo, 0, 27, false)) return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(copyTo, 0, 36, false)) {
                return ItemStack.f_41583_;
            }

            if (copyTo.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
            else slot.m_6654_();

            // An unchanged count means nothing moved, so an empty stack is returned.
            if (copyTo.m_41613_() == copyFrom.m_41613_()) return ItemStack.f_41583_;

            // Taking runs here too, so shift-clicking the result in normal mode also consumes
            // ingredients.
            slot.m_142406_(pPlayer, copyTo);
        }
        return copyFrom;
    }

    @Override
    public boolean m_5882_(ItemStack pStack, Slot pSlot) {
        // Stacks are never gathered from the result container by this check; other slots defer to
        // the base rule.
        return pSlot.f_40218_ != this.resultContainer && super.m_5882_(pStack, pSlot);
    }

    public ManasSkill getSkill() {
        return this.skill;
    }

    public Player getPlayer() {
        return this.player;
    }

    public ContainerLevelAccess getAccess() {
        return this.access;
    }
}
