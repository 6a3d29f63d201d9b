// Stand-in for net.minecraft.world.item.crafting.SmeltingRecipe: a furnace recipe (one ingredient to one result).
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Here getSerializer stays null and getToastSymbol gives an empty stack. Minecraft's smelting
 * recipe returns its smelting serializer and a furnace.
 */
public class SmeltingRecipe implements Recipe<SingleRecipeInput> {
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;
    private final float experience;
    private final int cookingTime;

    public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean m_5818_(SingleRecipeInput input, Level level) { return ingredient.test(input.item()); }

    @Override
    public ItemStack m_8043_() { return result; }

    @Override
    public ResourceLocation m_6423_() { return id; }

    @Override
    public RecipeType<?> m_6671_() { return RecipeType.SMELTING; }

    @Override
    public net.minecraft.core.NonNullList<Ingredient> m_7527_() {
        net.minecraft.core.NonNullList<Ingredient> list = net.minecraft.core.NonNullList.create();
        list.add(ingredient);
        return list;
    }

    public float getExperience() { return experience; }

    public int getCookingTime() { return cookingTime; }
}
