package com.renritix.gui.menu;

import com.renritix.data.TalismanMakingData;
import com.renritix.data.recipe.TalismanRecipe;
import com.renritix.init.MortalCultivationModMenus;
import com.renritix.item.CinnabarBloodInkItem;
import com.renritix.registry.RecipeRegistry;
import com.renritix.registry.item.CultivationItems;

import javax.annotation.Nullable;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * The talisman making table opened by TalismanMasterSkill. Seven ingredient slots are matched
 * slot by slot against the talisman recipes; a recipe only yields while a brush and cinnabar blood
 * ink sit in their slots. Taking the result uses one of each ingredient and, for recipes that
 * consume tool durability, one point of the brush and of the ink. Brush and ink are kept in the
 * level's TalismanMakingData, so they stay in the table when it is closed; the ingredients go back
 * to the player.
 */
public class TalismanMakingMenu extends AbstractContainerMenu {
    // Slot order: the seven ingredients, brush, ink, result, then the player's inventory.
    private static final int BRUSH_SLOT = TalismanRecipe.WIDTH;
    /**
     * With WIDTH 7, the brush is slot 7, the ink 8, the result 9 and the player's inventory 10 to
     * 45. INPUT_POSITIONS needs one entry per ingredient slot.
     */
    private static final int INK_SLOT = BRUSH_SLOT + 1;
    private static final int RESULT_SLOT = INK_SLOT + 1;
    private static final int INVENTORY_START = RESULT_SLOT + 1;
    /**
     * Exclusive end of the 36 player slots.
     */
    private static final int INVENTORY_END = INVENTORY_START + 36;

    // Ingredient slot positions, clockwise from the top left, around the result.
    private static final int[][] INPUT_POSITIONS = {
            {66, 15}, {94, 4}, {121, 14}, {131, 40}, {112, 62}, {76, 62}, {58, 39}
    };

    private final Player player;
    private final SimpleContainer inputs = new SimpleContainer(TalismanRecipe.WIDTH);
    // 0: brush, 1: ink
    private final SimpleContainer tools = new SimpleContainer(2);
    private final ResultContainer result = new ResultContainer();
    /**
     * The recipe whose output is in the result slot, if any.
     */
    @Nullable
    private TalismanRecipe currentRecipe;

    /**
     * Built by the menu type on the client.
     */
    public TalismanMakingMenu(int containerId, Inventory inventory, @Nullable RegistryFriendlyByteBuf extraData) {
        this(containerId, inventory, inventory.player);
    }

    public TalismanMakingMenu(int containerId, Inventory inventory, Player player) {
        super(MortalCultivationModMenus.TALISMAN_MAKING.get(), containerId);
        this.player = player;

        // Tools are loaded from the level data on the server only; the client gets them through
        // the menu sync.
        if (player.level() instanceof ServerLevel level) {
            TalismanMakingData data = TalismanMakingData.get(level);
            this.tools.setItem(0, data.getBrush());
            this.tools.setItem(1, data.getInk());
        }
        // Listeners are added only after the tools are filled, so loading them does not write the
        // same items straight back to the data.
        this.inputs.addListener(this::slotsChanged);
        this.tools.addListener(this::slotsChanged);

        for (int i = 0; i < TalismanRecipe.WIDTH; i++) {
            this.addSlot(new Slot(this.inputs, i, INPUT_POSITIONS[i][0], INPUT_POSITIONS[i][1]));
        }
        this.addSlot(new Slot(this.tools, 0, 6, 59) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(CultivationItems.BRUSH.get());
            }
        });
        this.addSlot(new Slot(this.tools, 1, 24, 59) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(CultivationItems.CINNABAR_BLOOD_INK.get());
            }
        });
        this.addSlot(new Slot(this.result, 0, 94, 36) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                // craft runs before super.onTake. Removing the ingredients fires the inputs
                // listener, which works out the result again for whatever is left.
                TalismanMakingMenu.this.craft();
                super.onTake(player, stack);
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            this.addSlot(new Slot(inventory, column, 8 + column * 18, 142));
        }

        // Fills the result slot for tools already lying in the table; the ingredients start empty.
        this.updateResult();
    }

    /**
     * Any change to the ingredients or tools: the brush and ink are saved back to the level's data
     * and the result is worked out again.
     */
    @Override
    public void slotsChanged(Container container) {
        // Only tool changes are written back to the data; ingredient changes only update the
        // result.
        if (container == this.tools && this.player.level() instanceof ServerLevel level) {
            TalismanMakingData data = TalismanMakingData.get(level);
            data.setBrush(this.tools.getItem(0));
            data.setInk(this.tools.getItem(1));
        }
        this.updateResult();
    }

    /**
     * The result is worked out on the server only; the client gets it through the menu sync.
     */
    private void updateResult() {
        if (!(this.player.level() instanceof ServerLevel level)) {
            return;
        }
        // Cleared first, so with no brush or ink, or no matching recipe, the result slot is empty
        // and no recipe is remembered.
        this.currentRecipe = null;
        ItemStack output = ItemStack.EMPTY;
        // Only the item type is checked, not the count or the durability left.
        if (this.tools.getItem(0).is(CultivationItems.BRUSH.get())
                && this.tools.getItem(1).is(CultivationItems.CINNABAR_BLOOD_INK.get())) {
            TalismanRecipe.Input input = new TalismanRecipe.Input(this.inputs);
            this.currentRecipe = level.getRecipeManager()
                    .getRecipeFor(RecipeRegistry.TALISMAN_TYPE.get(), input, level)
                    .map(RecipeHolder::value)
                    .orElse(null);
            if (this.currentRecipe != null) {
                // The stack is built here once; taking it does not ask the recipe again.
                output = this.currentRecipe.assemble(input, level.registryAccess());
            }
        }
        this.result.setItem(0, output);
    }

    /**
     * Runs when the result is taken: the tools wear first, while the recipe is still the one that
     * was shown, then one of each ingredient is used up.
     */
    private void craft() {
        // Kept in a local because tools.setChanged and each removeItem below fire the listeners,
        // and those replace currentRecipe.
        TalismanRecipe recipe = this.currentRecipe;
        if (recipe != null && recipe.consumesToolDurability()) {
            ItemStack brush = this.tools.getItem(0);
            // Damage rises by one per craft; with a max damage of 64 the brush makes 64 talismans
            // before it is removed. An item with a max damage of 0 is removed after one use.
            brush.setDamageValue(brush.getDamageValue() + 1);
            if (brush.getDamageValue() >= brush.getMaxDamage()) {
                this.tools.setItem(0, ItemStack.EMPTY);
            }
            // A true result clears the ink slot.
            if (CinnabarBloodInkItem.damageItem(this.tools.getItem(1), 1)) {
                this.tools.setItem(1, ItemStack.EMPTY);
            }
            // setDamageValue alone does not notify the container; this fires slotsChanged, which
            // saves the worn tools to the level data.
            this.tools.setChanged();
        }
        for (int i = 0; i < TalismanRecipe.WIDTH; i++) {
            // Takes one from every ingredient slot; an empty slot gives nothing back.
            this.inputs.removeItem(i, 1);
        }
    }

    /**
     * The result and the table's slots go to the inventory; from the inventory, brush and ink go
     * to their slots and anything else to the ingredient slots.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();

        if (index < INVENTORY_START) {
            // From the result slot the hotbar end fills first; from the other table slots the
            // inventory fills from its start.
            if (!this.moveItemStackTo(stack, INVENTORY_START, INVENTORY_END, index == RESULT_SLOT)) {
                return ItemStack.EMPTY;
            }
        } else if (stack.is(CultivationItems.BRUSH.get())) {
            if (!this.moveItemStackTo(stack, BRUSH_SLOT, BRUSH_SLOT + 1, false)) {
                return ItemStack.EMPTY;
            }
        } else if (stack.is(CultivationItems.CINNABAR_BLOOD_INK.get())) {
            if (!this.moveItemStackTo(stack, INK_SLOT, INK_SLOT + 1, false)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.moveItemStackTo(stack, 0, TalismanRecipe.WIDTH, false)) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // If nothing moved, returning EMPTY ends the shift-click loop.
        if (stack.getCount() == original.getCount()) {
            return ItemStack.EMPTY;
        }
        slot.onTake(player, stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    /**
     * Ingredients left in the table go back to the player; brush and ink stay in the saved data.
     */
    @Override
    public void removed(Player player) {
        super.removed(player);
        // Only the ingredients are given back. The tools container is left untouched because its
        // items live in TalismanMakingData, and the result is derived from the other slots.
        this.clearContainer(player, this.inputs);
    }
}
