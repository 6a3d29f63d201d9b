/*
 * Rebuilds one input item's ingredients by finding a RecipeType.f_44107_ recipe whose result is
 * that item and laying its ingredients out as stacks in a grid. updateSlots is the entry point: it
 * clears the grid, then fillOutputSlots asks searchRecipe for a match. convertTo3x3 reshapes the
 * ingredient list into nine row-major cells, and each cell's first matching item is written into a
 * slot. Each write through m_6836_, and each m_7407_ that removes something, calls back into the
 * owning menu's m_6199_, so the menu is told of every change to this shared grid.
 */
package com.github.jalrovia.tensura.menu.container;

import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.menu.DegenerateCraftingMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.NonNullList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.common.crafting.IShapedRecipe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class DecraftingContainer implements Container {
    /**
     * Backing stacks, width times height of them, each starting as ItemStack.f_41583_.
     */
    private final NonNullList<ItemStack> itemStacks;
    /**
     * Grid dimensions only size the list and feed getWidth and getHeight; the layout in
     * convertTo3x3 does not consult them.
     */
    private final int width;
    private final int height;
    /**
     * Owning menu, notified through m_6199_ after writes that change a slot.
     */
    private final DegenerateCraftingMenu menu;

    public DecraftingContainer(DegenerateCraftingMenu pMenu, int pWidth, int pHeight) {
        this.itemStacks = NonNullList.m_122780_(pWidth * pHeight, ItemStack.f_41583_);
        this.menu = pMenu;
        this.width = pWidth;
        this.height = pHeight;
    }

    @Override
    public int m_6643_() {
        return this.itemStacks.size();
    }

    /**
     * Returns true only when every stack passes m_41619_; the loop returns false at the first
     * stack that fails it, and an empty list returns true.
     */
    public boolean m_7983_() {
        Iterator<ItemStack> iterator = this.itemStacks.iterator();

        ItemStack itemstack;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            itemstack = iterator.next();
        } while(itemstack.m_41619_());

        return false;
    }

    @Override
    public @NotNull ItemStack m_8020_(int pIndex) {
        // Indexes at or past the size return ItemStack.f_41583_ instead of throwing; a negative
        // index still reaches the list.
        return pIndex >= this.m_6643_() ? ItemStack.f_41583_ : (ItemStack)this.itemStacks.get(pIndex);
    }

    /**
     * Unlike m_7407_ and m_6836_, this removal goes through ContainerHelper without calling the
     * menu's m_6199_.
     */
    public @NotNull ItemStack m_8016_(int pIndex) {
        return ContainerHelper.m_18966_(this.itemStacks, pIndex);
    }

    @Override
    public @NotNull ItemStack m_7407_(int pIndex, int pCount) {
        ItemStack itemstack = ContainerHelper.m_18969_(this.itemStacks, pIndex, pCount);
        // The menu hears only about removals that returned something, judged by m_41619_ on the
        // returned stack.
        if (!itemstack.m_41619_()) {
            this.menu.m_6199_(this);
        }

        return itemstack;
    }

    @Override
    public void m_6836_(int pIndex, @NotNull ItemStack pStack) {
        this.itemStacks.set(pIndex, pStack);
        this.menu.m_6199_(this);
    }

    /**
     * Does nothing; change notices reach the menu through m_6199_ in the setters instead.
     */
    @Override
    public void m_6596_() {
    }

    public void updateSlots(ItemStack itemStack, Level level){
        // Clearing first means slots from an earlier recipe, or left by an input with no recipe,
        // end up cleared; m_6211_ does not notify, so the final m_6199_ call covers the no-recipe
        // case.
        m_6211_();
        fillOutputSlots(itemStack, level);
        menu.m_6199_(this);
    }

    private void fillOutputSlots(ItemStack inputStack, Level level) {
        // No lookup happens when level.m_5776_() is true or no server is reachable, leaving the
        // cleared grid as is.
        if(level.m_5776_()) return;

        MinecraftServer server = level.m_7654_();
        if(server == null) return;

        Recipe<?> recipe = searchRecipe(inputStack, server.m_129894_());
        if(recipe == null) return;

        // A cell becomes ItemStack.f_41583_ when its ingredient's m_43947_ is true, otherwise the
        // first stack in m_43908_(), so an ingredient that accepts several items always shows the
        // first.
        List<ItemStack> list = convertTo3x3(recipe).stream()
                .collect(ArrayList::new, (accumulator, ingredient) ->
                        accumulator.add(ingredient.m_43947_() ? ItemStack.f_41583_ : ingredient.m_43908_()[0]), ArrayList::addAll);
        int index = 0;
        if (list.isEmpty()) return;
        for (ItemStack ingredient : list){
            // Fills slots in order from 0; the list holds at most nine entries, so the container
            // needs at least as many slots as the list has entries.
            m_6836_(index, ingredient.m_41777_());
            index++;
        }
    }

    // Pads narrow shaped recipes with empty ingredients so they map onto a 3x3 grid
    private List<Ingredient> convertTo3x3(Recipe<?> recipe) {
        List<Ingredient> list = new ArrayList<>(recipe.m_7527_());
        if (recipe instanceof IShapedRecipe shapedRecipe){
            int width = shapedRecipe.getRecipeWidth();
            // For width 2 and six ingredients in rows [a b][c d][e f], three pads go on the end,
            // then inserts at 4 and 2 shift them into [a b pad][c d pad][e f pad], with two
            // surplus pads trimmed below.
            if (width == 2){
                list.add(Ingredient.f_43901_);
                list.add(Ingredient.f_43901_);
                list.add(Ingredient.f_43901_);
                list.add(4, Ingredient.f_43901_);
                list.add(2, Ingredient.f_43901_);
            } else if (width == 1){
                list.add(Ingredient.f_43901_);
                list.add(Ingredient.f_43901_);
                list.add(2, Ingredient.f_43901_);
                list.add(2, Ingredient.f_43901_);
                list.add(1, Ingredient.f_43901_);
                list.add(1, Ingredient.f_43901_);
                list.add(0, Ingredient.f_43901_);
            }
        }
        while (list.size() > 9) list.remove(list.size() - 1);
        // Other widths and recipes that aren't IShapedRecipe arrive unchanged apart from the trim;
        // short lists stay short, as a one-row width-2 recipe ends at seven entries.
        return list;
    }

    private @Nullable Recipe<?> searchRecipe(ItemStack input, RecipeManager recipeManager) {
        Item inputItem = input.m_41720_();
        // Inputs tagged NO_DECRAFT, inputs where m_41768_ or m_41793_ is true, and block items
        // whose block is a ShulkerBoxBlock get no recipe.
        if (input.m_204117_(TensuraTags.Items.NO_DECRAFT)) return null;
        if (input.m_41768_() || input.m_41793_()) return null;
        if (inputItem instanceof BlockItem blockItem && blockItem.m_40614_() instanceof ShulkerBoxBlock) return null;
        // A recipe qualifies only with type RecipeType.f_44107_, a result count of at most one, a
        // result item equal to the input's item, and at least one ingredient; findFirst takes
        // whichever qualifier m_44051_ yields first.
        Optional<Recipe<?>> optionalRecipe = recipeManager
                .m_44051_()
                .stream()
                .filter(recipe -> {
                    if (!recipe.m_6671_().equals(RecipeType.f_44107_)) return false;
                    if (recipe.m_8043_().m_41613_() > 1) return false;
                    if (recipe.m_8043_().m_41720_() != inputItem) return false;
                    return !recipe.m_7527_().isEmpty();
                })
                .findFirst();
        return optionalRecipe.orElse(null);
    }

    @Override
    public boolean m_6542_(@NotNull Player pPlayer) {
        return true;
    }

    @Override
    public void m_6211_() {
        this.itemStacks.clear();
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public boolean m_7013_(int pIndex, @NotNull ItemStack pStack) {
        return false;
    }
}
