// Stand-in for JEI's plugin loading (no real counterpart named by the sources): runs a plugin's register methods and keeps what it registered; nothing draws.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class PluginRegistrations implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    private final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final List<IngredientInfo<?>> ingredientInfo = new ArrayList<>();

    /** Runs the plugin's registration steps in JEI's order: categories, recipes, catalysts. */
    public void load(IModPlugin plugin) {
        // Only these three hooks run; JEI also calls the plugin's other register and runtime
        // hooks.
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
        plugin.registerRecipeCatalysts(this);
    }

    // --- categories
    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        Collections.addAll(categories, recipeCategories);
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    public List<IRecipeCategory<?>> getCategories() {
        return categories;
    }

    // --- recipes
    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipeList) {
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(recipeList);
    }

    @Override
    public <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, Component... descriptionComponents) {
        ingredientInfo.add(new IngredientInfo<>(ingredient, ingredientType, List.of(descriptionComponents)));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> recipeType) {
        return (List<T>) recipes.getOrDefault(recipeType, List.of());
    }

    public List<IngredientInfo<?>> getIngredientInfo() {
        return ingredientInfo;
    }

    // --- catalysts
    @Override
    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) {
            catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(ingredient);
        }
    }

    public List<ItemStack> getCatalysts(RecipeType<?> recipeType) {
        return catalysts.getOrDefault(recipeType, List.of());
    }

    // --- helpers
    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        // Texture and u, v are ignored; JEI's drawable draws that region, this one only has a
        // size.
        return new Drawable(width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        // 16x16 like JEI, but the ingredient is ignored and nothing draws.
        return new Drawable(16, 16);
    }

    /** Runs a category's setRecipe and returns the slots it laid out. */
    public static <T> List<Slot> layOut(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        };
        // Null focuses here; JEI passes a focus group, empty when nothing is looked up.
        category.setRecipe(builder, recipe, null);
        return slots;
    }

    public record Drawable(int width, int height) implements IDrawable {
        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }
    }

    public record IngredientInfo<T>(T ingredient, IIngredientType<T> type, List<Component> description) {
    }

    /** A laid-out slot; its contents are ItemStacks or Ingredients as the category added them. */
    public record Slot(RecipeIngredientRole role, int x, int y, List<Object> contents) implements IRecipeSlotBuilder {
        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            contents.add(ingredient);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            contents.add(itemStack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) {
            contents.addAll(itemStacks);
            return this;
        }
    }
}
