/*
 * Defines an alchemy furnace recipe: ingredients that each need an exact stack count, a list of
 * result stacks and a cooking time. matches checks input slots 0, 2 and 3 against the
 * per-ingredient counts, and assemble hands back a copy of the first result. The JSON codec and
 * the network stream codec both rebuild recipes through fromSerializedData, which pairs
 * ingredients with counts by list position and defaults missing counts to 1. Input wraps the
 * furnace's stacks in an immutable list.
 */
package com.renritix.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renritix.registry.RecipeRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class AlchemyFurnaceRecipe implements Recipe<AlchemyFurnaceRecipe.Input> {
    private final NonNullList<Ingredient> ingredients;
    private final List<ItemStack> results;
    private final int cookingTime;
    /**
     * Required stack size per ingredient, keyed by the Ingredient itself; matches and both codecs
     * look counts up here.
     */
    private final Map<Ingredient, Integer> ingredientCounts;

    public AlchemyFurnaceRecipe(NonNullList<Ingredient> ingredients, List<ItemStack> results, int cookingTime, Map<Ingredient, Integer> ingredientCounts) {
        this.ingredients = ingredients;
        this.results = results;
        this.cookingTime = cookingTime;
        this.ingredientCounts = ingredientCounts;
    }

    @Override
    public boolean matches(Input container, Level level) {
        // 材料输入槽位
        final List<Integer> materialSlots = List.of(0, 2, 3);
        // Working copy that loses each ingredient once a slot satisfies it, so the recipe's own
        // map is never changed.
        Map<Ingredient, Integer> remainingIngredients = new HashMap<>(ingredientCounts);

        for (int slotIndex : materialSlots) {
            ItemStack stackInSlot = container.getItem(slotIndex);
            // Empty slots are skipped and do not block a match, but any ingredient they leave
            // unmet fails the final check.
            if (stackInSlot.isEmpty()) {
                continue;
            }
            boolean matchFound = false;
            // Walks a snapshot of the remaining entries, so the removal below changes only what
            // later slots see; if a stack passes more than one ingredient, HashMap iteration order
            // decides which is taken.
            for (Map.Entry<Ingredient, Integer> entry : new HashMap<>(remainingIngredients).entrySet()) {
                Ingredient ingredient = entry.getKey();
                int requiredCount = entry.getValue();
                if (ingredient.test(stackInSlot)) {
                    matchFound = true;
                    // The count must be exact, not a minimum: with A needing 2, a slot holding 3 A
                    // rejects the whole recipe.
                    if (stackInSlot.getCount() != requiredCount) {
                        return false;
                    }
                    remainingIngredients.remove(ingredient);
                    break;
                }
            }
            // A stack that fits no remaining ingredient, including one already used by an earlier
            // slot, fails the match.
            if (!matchFound) {
                return false;
            }
        }
        // True only when every ingredient found its slot: counts {A:2, B:1} with 2 A in slot 0,
        // slot 2 empty and 1 B in slot 3 leave the map empty; with all slots empty, only a recipe
        // without counts matches.
        return remainingIngredients.isEmpty();
    }
    @Override
    public ItemStack assemble(Input input, HolderLookup.Provider provider) {
        return getResultItem(provider);
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    /**
     * Only the first result is returned, copied so callers can change it; the rest are reached
     * through getResults, and no results gives ItemStack.EMPTY.
     */
    public ItemStack getResultItem(HolderLookup.Provider provider) {
        return results.isEmpty() ? ItemStack.EMPTY : results.get(0).copy();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return RecipeRegistry.ALCHEMY_FURNACE_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeRegistry.ALCHEMY_FURNACE_TYPE.get();
    }

    public List<ItemStack> getResults() {return results;}
    public int getCookingTime() {return cookingTime;}
    public NonNullList<Ingredient> getIngredients() {return ingredients;}
    public Map<Ingredient, Integer> getIngredientCounts() {return ingredientCounts;}

    /**
     * Lists counts in ingredient order for the codec, using 1 for any ingredient missing from the
     * map.
     */
    public List<Integer> getIngredientCountsList() {
        List<Integer> counts = new ArrayList<>(ingredients.size());
        for (Ingredient ingredient : ingredients) {
            counts.add(ingredientCounts.getOrDefault(ingredient, 1));
        }
        return counts;
    }

    /**
     * Counts pair with ingredients by index and default to 1 when the counts list is shorter, so
     * ingredients [A, B, C] with counts [3] give A:3, B:1, C:1; equal ingredients share one key
     * and the later count overwrites the earlier.
     */
    private static AlchemyFurnaceRecipe fromSerializedData(List<Ingredient> ingredients, List<ItemStack> results, int cookingTime, List<Integer> counts) {
        NonNullList<Ingredient> ingredientList = NonNullList.create();
        ingredientList.addAll(ingredients);

        Map<Ingredient, Integer> ingredientCounts = new HashMap<>();

        for (int i = 0; i < ingredientList.size(); i++) {
            ingredientCounts.put(ingredientList.get(i), i < counts.size() ? counts.get(i) : 1);
        }

        return new AlchemyFurnaceRecipe(ingredientList, List.copyOf(results), cookingTime, ingredientCounts);
    }

    public record Input(List<ItemStack> items) implements RecipeInput {
        /**
         * List.copyOf stores an immutable list and rejects null elements.
         */
        public Input {
            items = List.copyOf(items);
        }

        @Override
        public ItemStack getItem(int index) {
            // Out-of-range indexes yield EMPTY, so matches can read slot 3 from a shorter input.
            return index >= 0 && index < items.size() ? items.get(index) : ItemStack.EMPTY;
        }

        @Override
        public int size() {
            return items.size();
        }

        @Override
        public boolean isEmpty() {
            // True both for a list with no stacks and for one holding only empty stacks.
            return items.stream().allMatch(ItemStack::isEmpty);
        }
    }
    public static class Serializer implements RecipeSerializer<AlchemyFurnaceRecipe> {
        /**
         * In the JSON form each ingredient must be non-empty; cookingTime defaults to 200, and
         * counts to an empty list, which gives every ingredient a count of 1.
         */
        private static final MapCodec<AlchemyFurnaceRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
                instance.group(
                        Ingredient.CODEC_NONEMPTY.listOf().fieldOf("ingredients").forGetter(recipe -> List.copyOf(recipe.getIngredients())),
                        ItemStack.CODEC.listOf().fieldOf("results").forGetter(AlchemyFurnaceRecipe::getResults),
                        Codec.INT.optionalFieldOf("cookingTime", 200).forGetter(AlchemyFurnaceRecipe::getCookingTime),
                        Codec.INT.listOf().optionalFieldOf("counts", List.of()).forGetter(AlchemyFurnaceRecipe::getIngredientCountsList)
                ).apply(instance, AlchemyFurnaceRecipe::fromSerializedData)
        );

        /**
         * Wire layout: ingredient count, then each ingredient followed by its count, then result
         * count and results, then cooking time; decode must read in exactly the order encode
         * writes.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, AlchemyFurnaceRecipe> STREAM_CODEC = new StreamCodec<>() {
            @Override
            public AlchemyFurnaceRecipe decode(RegistryFriendlyByteBuf buffer) {
                int ingredientCount = ByteBufCodecs.VAR_INT.decode(buffer);
                List<Ingredient> ingredients = new ArrayList<>(ingredientCount);
                List<Integer> counts = new ArrayList<>(ingredientCount);

                for (int i = 0; i < ingredientCount; i++) {
                    ingredients.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
                    counts.add(ByteBufCodecs.VAR_INT.decode(buffer));
                }

                int resultCount = ByteBufCodecs.VAR_INT.decode(buffer);
                List<ItemStack> results = new ArrayList<>(resultCount);
                for (int i = 0; i < resultCount; i++) {
                    results.add(ItemStack.STREAM_CODEC.decode(buffer));
                }

                int cookingTime = ByteBufCodecs.VAR_INT.decode(buffer);

                return AlchemyFurnaceRecipe.fromSerializedData(ingredients, results, cookingTime, counts);
            }

            @Override
            public void encode(RegistryFriendlyByteBuf buffer, AlchemyFurnaceRecipe recipe) {
                ByteBufCodecs.VAR_INT.encode(buffer, recipe.ingredients.size());
                for (int i = 0; i < recipe.ingredients.size(); i++) {
                    Ingredient ingredient = recipe.ingredients.get(i);
                    Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient);
                    ByteBufCodecs.VAR_INT.encode(buffer, recipe.ingredientCounts.getOrDefault(ingredient, 1));
                }
                ByteBufCodecs.VAR_INT.encode(buffer, recipe.results.size());
                for (ItemStack result : recipe.results) {
                    ItemStack.STREAM_CODEC.encode(buffer, result);
                }
                ByteBufCodecs.VAR_INT.encode(buffer, recipe.cookingTime);
            }
        };

            @Override
            public MapCodec<AlchemyFurnaceRecipe> codec() {
                return CODEC;
            }

            @Override
            public StreamCodec<RegistryFriendlyByteBuf, AlchemyFurnaceRecipe> streamCodec() {
                return STREAM_CODEC;
            }
    }

    /**
     * One shared instance; the private constructor keeps other code from creating more.
     */
    public static class Type implements RecipeType<AlchemyFurnaceRecipe> {
        private Type() {}
        public static final Type INSTANCE = new Type();
    }
}
