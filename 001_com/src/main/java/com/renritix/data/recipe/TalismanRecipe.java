/*
 * Defines an ordered seven-slot recipe: container slots 0 to 6 must each pass the ingredient at
 * the same index, a match yields a copy of the output, and a flag tells whether crafting spends
 * tool durability. Recipes arrive from JSON through the Serializer's map codec or from the network
 * through its stream codec, and both paths go through the constructor, which rejects any
 * ingredient count other than seven. Type and Serializer are singletons that share the id
 * renritix:talisman_making.
 */
package com.renritix.data.recipe;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class TalismanRecipe implements Recipe<TalismanRecipe.Input> {
    private final ItemStack output;
    private final NonNullList<Ingredient> ingredients;
    private final boolean consumesToolDurability;

    // Number of ingredient slots
    public static final int WIDTH = 7;

    public TalismanRecipe(ItemStack output, NonNullList<Ingredient> ingredients, boolean consumesToolDurability) {
        this.output = output;
        this.ingredients = ingredients;
        this.consumesToolDurability = consumesToolDurability;

        // Validate exactly 7 ingredients
        if (ingredients.size() != 7) {
            // Thrown for any count other than seven, including when the network stream codec
            // decodes, so a bad recipe fails when loaded instead of at an index in matches.
            throw new JsonParseException("Talisman recipes must have exactly 7 ingredients!");
        }
    }

    @Override
    public boolean matches(TalismanRecipe.Input input,Level level) {
        // Each slot must match its corresponding ingredient
        for (int i = 0; i < 7; i++) {
            // Slots are compared by index, so the same items in another order do not match; the
            // input must expose at least seven slots.
            if (!ingredients.get(i).test(input.getItem(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(TalismanRecipe.Input input, HolderLookup.Provider registries) {
        // Returns a copy, so the crafted stack never shares state with the recipe's stored output.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Always true, because matching relies on the fixed seven-slot Input rather than on a
        // crafting grid size.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return output.copy();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return TalismanRecipe.Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> getType() {
        return TalismanRecipe.Type.INSTANCE;
    }

    public NonNullList<Ingredient> getIngredients() {
        return ingredients;
    }

    public ItemStack getOutput() {
        // Returns the stored stack itself, unlike getResultItem; the codec getter reads the result
        // through it.
        return output;
    }

    public boolean consumesToolDurability() {
        return consumesToolDurability;
    }

    // ========== Inner Classes ==========

    public record Input(Container container) implements RecipeInput {
        @Override
        public ItemStack getItem(int index) {
            // Reads the container directly; size reports seven whatever the container's real slot
            // count is.
            return container.getItem(index);
        }

        @Override
        public int size() {
            return 7;
        }

        @Override
        public boolean isEmpty() {
            // Only slots 0 to 6 are checked, in line with size; any further container slots are
            // ignored.
            for (int i = 0; i < 7; i++) {
                if (!this.container.getItem(i).isEmpty()) return false;
            }
            return true;
        }
    }

    public static class Type implements RecipeType<TalismanRecipe> {
        public static final TalismanRecipe.Type INSTANCE = new TalismanRecipe.Type();
        /**
         * Same id as Serializer.ID, so the type and the serializer go by one name.
         */
        public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("renritix", "talisman_making");

        /**
         * Private, so INSTANCE stays the only Type.
         */
        private Type() {
        }
    }

    public static class Serializer implements RecipeSerializer<TalismanRecipe> {
        public static final TalismanRecipe.Serializer INSTANCE = new TalismanRecipe.Serializer();
        public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("renritix", "talisman_making");

        // Codec for JSON deserialization
        private static final MapCodec<TalismanRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                ItemStack.CODEC.fieldOf("result").forGetter(TalismanRecipe::getOutput),
                Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(recipe -> List.<Ingredient>copyOf(recipe.getIngredients())),
                Codec.BOOL.optionalFieldOf("consume_tool_durability", true).forGetter(TalismanRecipe::consumesToolDurability)
            ).apply(instance, (itemStack, list, consume) -> {
                // The JSON list is copied into a NonNullList whose length the constructor then
                // checks, so a recipe listing 6 ingredients fails here; consume_tool_durability
                // falls back to true when the JSON omits it.
                NonNullList<Ingredient> ingredients = NonNullList.create();
                ingredients.addAll(list);
                return new TalismanRecipe(itemStack, ingredients, consume);
            })
        );

        // Stream codec for network serialization
        private static final StreamCodec<RegistryFriendlyByteBuf, TalismanRecipe> STREAM_CODEC =
            new StreamCodec<>() {
                @Override
                public TalismanRecipe decode(RegistryFriendlyByteBuf buffer) {
                    // Read 7 ingredients
                    NonNullList<Ingredient> ingredients = NonNullList.withSize(7, Ingredient.EMPTY);
                    // Reads exactly seven ingredients, matching encode, which writes every
                    // ingredient of a recipe; the constructor guarantees there are seven.
                    for (int i = 0; i < 7; i++) {
                        ingredients.set(i, Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
                    }
                    // Read output item
                    ItemStack result = ItemStack.STREAM_CODEC.decode(buffer);
                    // Read boolean
                    boolean consumeToolDurability = buffer.readBoolean();
                    return new TalismanRecipe(result, ingredients, consumeToolDurability);
                }

                @Override
                public void encode(RegistryFriendlyByteBuf buffer, TalismanRecipe recipe) {
                    // Write ingredients
                    for (Ingredient ingredient : recipe.ingredients) {
                        // The write order (ingredients, then output, then flag) must match decode,
                        // since the buffer carries no field names.
                        Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient);
                    }
                    // Write output item
                    ItemStack.STREAM_CODEC.encode(buffer, recipe.output);
                    // Write boolean
                    buffer.writeBoolean(recipe.consumesToolDurability);
                }
            };

        @Override
        public MapCodec<TalismanRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, TalismanRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
