/*
 * Defines a recipe that turns one input item in the kiln into a measured amount of a named molten
 * material. Its serializer loads it from JSON and sends it between server and client. The recipe
 * looks only at the kiln's input slot. Its outcome is exposed through getMoltenType and
 * getMoltenAmount rather than through an item result.
 */
package com.github.jalrovia.tensura.data.recipe;

import com.github.jalrovia.tensura.block.entity.KilnBlockEntity;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;
import com.google.gson.JsonObject;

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
 * The recipe kind registered as tensura:kiln_melting: one item in the kiln's input slot melts into
 * an amount of a molten material, named by its id in TensuraData.KILN_MOLTEN_MATERIALS. It makes
 * no item, so its result is empty.
 */
public class KilnMeltingRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient input;
    /**
     * This is only stored as an id; nothing here checks it against the molten material table when
     * the recipe loads.
     */
    private final ResourceLocation moltenType;
    private final int moltenAmount;

    public KilnMeltingRecipe(ResourceLocation id, Ingredient input, ResourceLocation moltenType, int moltenAmount) {
        this.id = id;
        this.input = input;
        this.moltenType = moltenType;
        this.moltenAmount = moltenAmount;
    }

    /**
     * Tests only the stack in KilnBlockEntity.INPUT_SLOT, so items in other slots neither help nor
     * block a match. The level is not read.
     */
    @Override
    public boolean m_5818_(Container container, Level level) {
        return this.input.test(container.m_8020_(KilnBlockEntity.INPUT_SLOT));
    }

    public ResourceLocation getMoltenType() {
        return this.moltenType;
    }

    /**
     * The amount the single matched input yields, as read from the recipe's amount key.
     */
    public int getMoltenAmount() {
        return this.moltenAmount;
    }

    @Override
    public ItemStack m_5874_(Container container) {
        return ItemStack.f_41583_;
    }

    /**
     * Returns true for every width and height; the arguments are not read.
     */
    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return ItemStack.f_41583_;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return NonNullList.m_122783_(Ingredient.f_43901_, this.input);
    }

    /**
     * Returns the id the serializer was given at load, which is not stored in the JSON or the
     * network form.
     */
    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return TensuraRecipeTypes.Serializer.KILN_MELTING.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return TensuraRecipeTypes.KILN_MELTING.get();
    }

    public static class Type implements RecipeType<KilnMeltingRecipe> {
    }

    /**
     * JSON: {"input": ingredient, "molten": material id, "amount": int}. The network form writes
     * the input, the material id, then the amount, and reads them back in that order.
     */
    public static class Serializer implements RecipeSerializer<KilnMeltingRecipe> {
        /**
         * All three keys are required. Gson returns null for an absent key, so the call that
         * follows throws and the recipe does not load.
         */
        @Override
        public KilnMeltingRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            Ingredient input = Ingredient.m_43917_(serializedRecipe.get("input"));
            ResourceLocation molten = new ResourceLocation(serializedRecipe.get("molten").getAsString());
            return new KilnMeltingRecipe(recipeId, input, molten, serializedRecipe.get("amount").getAsInt());
        }

        /**
         * The recipe id comes from the caller, because the network form carries only the input,
         * the material id and the amount.
         */
        @Override
        public KilnMeltingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            Ingredient input = Ingredient.m_43940_(buffer);
            ResourceLocation molten = buffer.m_130281_();
            return new KilnMeltingRecipe(recipeId, input, molten, buffer.readVarInt());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, KilnMeltingRecipe recipe) {
            recipe.input.m_43923_(buffer);
            buffer.m_130085_(recipe.moltenType);
            buffer.writeVarInt(recipe.moltenAmount);
        }
    }
}
