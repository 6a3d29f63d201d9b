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
 * The recipe kind registered as tensura:kiln_mixing. Nothing in the sources reads its contents yet, so a
 * recipe holds only its id: it matches no container and has no result.
 */
public class KilnMixingRecipe implements Recipe<Container> {
    private final ResourceLocation id;

    public KilnMixingRecipe(ResourceLocation id) {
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
        return TensuraRecipeTypes.Serializer.KILN_MIXING.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return TensuraRecipeTypes.KILN_MIXING.get();
    }

    public static class Type implements RecipeType<KilnMixingRecipe> {
    }

    /**
     * Reads and writes nothing but the id.
     */
    public static class Serializer implements RecipeSerializer<KilnMixingRecipe> {
        @Override
        public KilnMixingRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            return new KilnMixingRecipe(recipeId);
        }

        @Override
        public KilnMixingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            return new KilnMixingRecipe(recipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, KilnMixingRecipe recipe) {
        }
    }
}
