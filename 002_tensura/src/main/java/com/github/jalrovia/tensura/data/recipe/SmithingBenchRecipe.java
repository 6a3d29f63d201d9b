package com.github.jalrovia.tensura.data.recipe;

import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * A shapeless recipe of the smithing bench: every ingredient needs a slot of its own holding a
 * matching item, wherever it lies. Crafting takes one item per ingredient, so extra items in the
 * grid stay where they are.
 */
public class SmithingBenchRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> ingredients;

    public SmithingBenchRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.output = output;
        this.ingredients = ingredients;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Matching is first-fit in slot order with no backtracking, as in GreatSageRefiningRecipe:
        // each slot's stack is given to the first ingredient still open that accepts it.
        List<Ingredient> open = new ArrayList<>(this.ingredients);
        // The loop stops once every ingredient is taken, so leftover slots never prevent a match.
        for (int i = 0; i < container.m_6643_() && !open.isEmpty(); ++i) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;
            for (Ingredient ingredient : open) {
                if (ingredient.test(stack)) {
                    open.remove(ingredient);
                    // The break keeps one slot from filling two ingredients, even when its stack
                    // holds several items.
                    break;
                }
            }
        }
        // True only when every ingredient found a slot of its own. An empty ingredient list
        // matches any grid.
        return open.isEmpty();
    }

    /**
     * Takes one item for each ingredient from the first slot that matches it.
     */
    public void takeItemsFrom(Container container) {
        for (Ingredient ingredient : this.ingredients) {
            for (int i = 0; i < container.m_6643_(); ++i) {
                ItemStack stack = container.m_8020_(i);
                if (stack.m_41619_()) continue;
                if (ingredient.test(stack)) {
                    stack.m_41774_(1);
                    break;
                }
            }
        }
    }

    @Override
    public ItemStack m_5874_(Container container) {
        return this.output.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // A 3 by 3 grid holds up to 9 ingredients, so a recipe with 10 is ruled out for that grid.
        return width * height >= this.ingredients.size();
    }

    @Override
    public ItemStack m_8043_() {
        return this.output.m_41777_();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Returns the stored list itself, so a caller that changes it changes the recipe.
        return this.ingredients;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return TensuraRecipeTypes.Serializer.SMITHING.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return TensuraRecipeTypes.SMITHING.get();
    }

    public static class Type implements RecipeType<SmithingBenchRecipe> {
    }

    /**
     * JSON: {"ingredients": [ingredient, ...], "result": item stack}. The network form writes the
     * result, the ingredient count, then the ingredients, and reads them back in that order.
     */
    public static class Serializer implements RecipeSerializer<SmithingBenchRecipe> {
        @Override
        public SmithingBenchRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            // A result that fails to decode throws with the recipe id, so the file fails to load.
            ItemStack result = ItemStack.f_41582_.decode(JsonOps.INSTANCE, serializedRecipe.get("result")).result().orElseThrow(() -> new IllegalArgumentException("Could not load result ItemStack from: " + recipeId)).getFirst();
            JsonArray array = serializedRecipe.getAsJsonArray("ingredients");
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            // JSON order becomes list order, and the first-fit matching tries ingredients in that
            // order.
            array.forEach(element -> ingredients.add(Ingredient.m_43917_(element)));
            return new SmithingBenchRecipe(recipeId, result, ingredients);
        }

        @Override
        public SmithingBenchRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            ItemStack result = buffer.m_130267_();
            int size = buffer.readVarInt();
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(size, Ingredient.f_43901_);
            // Entries are set by index in the order written, so the client keeps the server's
            // ingredient order.
            for (int i = 0; i < size; ++i) ingredients.set(i, Ingredient.m_43940_(buffer));
            return new SmithingBenchRecipe(recipeId, result, ingredients);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, SmithingBenchRecipe recipe) {
            buffer.writeItemStack(recipe.output, false);
            buffer.writeVarInt(recipe.ingredients.size());
            // Any change to this order needs the same change in m_8005_, or clients misread every
            // field after the one that moved.
            for (Ingredient ingredient : recipe.ingredients) ingredient.m_43923_(buffer);
        }
    }
}
