/*
 * Defines a recipe that needs set amounts of several molten materials held by a kiln and yields an
 * item, along with its serializer for JSON and network transfer. Matching reads the kiln's amounts
 * through KilnBlockEntity.getMoltenAmount and compares each one against the recipe's map. The map
 * keeps insertion order, so the order of inputs carries over from JSON through the network form.
 */
package com.github.jalrovia.tensura.data.recipe;

import com.github.jalrovia.tensura.block.entity.KilnBlockEntity;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * The recipe kind registered as tensura:kiln_mixing: amounts of molten materials, by their ids in
 * TensuraData.KILN_MOLTEN_MATERIALS, mixed into an item. Only a kiln holds molten materials, so
 * only a kiln holding at least each amount matches.
 */
public class KilnMixingRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    /**
     * Keyed by material id, with one total per id. Both serializer readers build a LinkedHashMap,
     * which keeps the order in which the entries were read.
     */
    private final Map<ResourceLocation, Integer> inputs;
    private final ItemStack output;

    public KilnMixingRecipe(ResourceLocation id, Map<ResourceLocation, Integer> inputs, ItemStack output) {
        this.id = id;
        this.inputs = inputs;
        this.output = output;
    }

    /**
     * Stops at the first material the kiln holds less of than required; holding exactly the
     * required amount passes. With inputs a 100 and b 50, a kiln holding a 120 and b 40 fails on
     * b. An empty map matches any kiln.
     */
    @Override
    public boolean m_5818_(Container container, Level level) {
        if (!(container instanceof KilnBlockEntity kiln)) return false;
        for (Map.Entry<ResourceLocation, Integer> input : this.inputs.entrySet()) {
            if (kiln.getMoltenAmount(input.getKey()) < input.getValue()) return false;
        }
        return true;
    }

    /**
     * The molten material ids with the amount of each the mixing uses up.
     */
    public Map<ResourceLocation, Integer> getInputs() {
        return this.inputs;
    }

    @Override
    public ItemStack m_5874_(Container container) {
        return this.output.m_41777_();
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
        return this.output.m_41777_();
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
     * JSON: {"inputs": [{"molten": material id, "amount": int}, ...], "result": item stack}. The
     * network form writes the result, the input count, then each id and amount, and reads them back
     * in that order.
     */
    public static class Serializer implements RecipeSerializer<KilnMixingRecipe> {
        @Override
        public KilnMixingRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            // The result is decoded with ItemStack.f_41582_. When that fails, the
            // IllegalArgumentException names the recipe id.
            ItemStack result = ItemStack.f_41582_.decode(JsonOps.INSTANCE, serializedRecipe.get("result")).result().orElseThrow(() -> new IllegalArgumentException("Could not load result ItemStack from: " + recipeId)).getFirst();
            Map<ResourceLocation, Integer> inputs = new LinkedHashMap<>();
            for (JsonElement element : serializedRecipe.getAsJsonArray("inputs")) {
                JsonObject input = element.getAsJsonObject();
                // Repeated ids are summed, so entries {molten a, amount 100} and {molten a, amount
                // 50} become one requirement of 150 for a.
                inputs.merge(new ResourceLocation(input.get("molten").getAsString()), input.get("amount").getAsInt(), Integer::sum);
            }
            return new KilnMixingRecipe(recipeId, inputs, result);
        }

        @Override
        public KilnMixingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            ItemStack result = buffer.m_130267_();
            int size = buffer.readVarInt();
            Map<ResourceLocation, Integer> inputs = new LinkedHashMap<>();
            // put is enough here, because the map that was written already had unique keys.
            for (int i = 0; i < size; ++i) inputs.put(buffer.m_130281_(), buffer.readVarInt());
            return new KilnMixingRecipe(recipeId, inputs, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, KilnMixingRecipe recipe) {
            buffer.writeItemStack(recipe.output, false);
            // The count goes first so the reader knows how many id and amount pairs follow.
            buffer.writeVarInt(recipe.inputs.size());
            recipe.inputs.forEach((molten, amount) -> {
                buffer.m_130085_(molten);
                buffer.writeVarInt(amount);
            });
        }
    }
}
