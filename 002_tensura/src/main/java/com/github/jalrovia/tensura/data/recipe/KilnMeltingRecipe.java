package com.github.jalrovia.tensura.data.recipe;

import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;
import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * The recipe kind registered as tensura:kiln_melting. Nothing in the sources reads its contents yet, so a
 * recipe holds only its id: it matches no container and has no result.
 */
public class KilnMeltingRecipe implements Recipe<Container> {
    private final ResourceLocation id;

    public KilnMeltingRecipe(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return false;
    }

    @Override
    public ItemStack m_5874_(Container container) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return ItemStack.f_41583_;
    }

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
     * Reads and writes nothing but the id.
     */
    public static class Serializer implements RecipeSerializer<KilnMeltingRecipe> {
        @Override
        public KilnMeltingRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            return new KilnMeltingRecipe(recipeId);
        }

        @Override
        public KilnMeltingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            return new KilnMeltingRecipe(recipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, KilnMeltingRecipe recipe) {
        }
    }
}
