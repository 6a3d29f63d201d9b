/*
 * Defines a refining recipe that needs one input stack from container slots 0 to 2 and up to five
 * ingredients from slot 3 onward, and yields a fixed result stack. Builder assembles recipes and
 * passes them, through finishedRecipe, to a FinishedRecipe consumer that writes them as JSON.
 * Serializer.m_6729_ reads that JSON back, and m_6178_ and m_8005_ write and read the recipe over
 * a network buffer. m_5818_ checks a container, and takeItemsFrom then takes one item per
 * ingredient and one input item from it. The class is also a comparator that orders recipes by
 * their results' repair items, then by registry key.
 */
package com.github.jalrovia.tensura.data.recipe;

import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.NonNullList;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;

/**
 * Ordering is defined on pairs of recipes, so compare never reads this instance's own fields.
 */
public class GreatSageRefiningRecipe implements Recipe<Container>, Comparator<GreatSageRefiningRecipe> {

    /**
     * The id alone decides equals and hashCode, so two recipes with the same id are equal even if
     * their items differ.
     */
    private final ResourceLocation id;
    private final ItemStack output;
    private final ItemStack input;
    /**
     * The five ingredient slots are fixed; unused ones hold Ingredient.f_43901_ so no field is
     * ever left unset.
     */
    private final Ingredient ingredient1;
    private final Ingredient ingredient2;
    private final Ingredient ingredient3;
    private final Ingredient ingredient4;
    private final Ingredient ingredient5;

    /**
     * Takes list entries in order and ignores anything past the fifth. For example, a list of two
     * fills ingredient1 and ingredient2, and ingredient3 to ingredient5 get f_43901_. Only the
     * first four steps advance i, because nothing follows the fifth.
     */
    public GreatSageRefiningRecipe(ResourceLocation recipeId, ItemStack result, ItemStack input, List<Ingredient> ingredientList) {
        this.id = recipeId;
        this.output = result;
        this.input = input;

        // Missing ingredients are filled with the empty ingredient
        int i = 0;
        if (ingredientList.size() > i) this.ingredient1 = ingredientList.get(i++);
        else this.ingredient1 = Ingredient.f_43901_;
        if (ingredientList.size() > i) this.ingredient2 = ingredientList.get(i++);
        else this.ingredient2 = Ingredient.f_43901_;
        if (ingredientList.size() > i) this.ingredient3 = ingredientList.get(i++);
        else this.ingredient3 = Ingredient.f_43901_;
        if (ingredientList.size() > i) this.ingredient4 = ingredientList.get(i++);
        else this.ingredient4 = Ingredient.f_43901_;
        if (ingredientList.size() > i) this.ingredient5 = ingredientList.get(i);
        else this.ingredient5 = Ingredient.f_43901_;
    }

    /**
     * Takes all five ingredients exactly as given; Builder and the network reader use this form.
     */
    public GreatSageRefiningRecipe(ResourceLocation id, ItemStack output, ItemStack input, Ingredient ingredient1,
                                   Ingredient ingredient2, Ingredient ingredient3, Ingredient ingredient4, Ingredient ingredient5) {
        this.id = id;
        this.output = output;
        this.input = input;
        this.ingredient1 = ingredient1;
        this.ingredient2 = ingredient2;
        this.ingredient3 = ingredient3;
        this.ingredient4 = ingredient4;
        this.ingredient5 = ingredient5;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // The input is checked before any ingredient, so a container without it fails at once.
        if (!this.hasEnoughInput(container, this.input)) return false;
        boolean matched = true;

        // Slots 0-2 hold the input, ingredients start at slot 3
        List<Ingredient> ingredients = new ArrayList<>(List.of(this.ingredient1, this.ingredient2, this.ingredient3, this.ingredient4, this.ingredient5));
        // The loop stops at the last slot, at the first slot no remaining ingredient accepts, or
        // once all five ingredients are used up. With nine slots and every slot accepted, slots 3
        // to 7 use up the list and slot 8 is never examined.
        for (int i = 3; i < container.m_6643_() && matched && !ingredients.isEmpty(); ++i) {
            ItemStack item = container.m_8020_(i);
            boolean contain = false;
            for (Ingredient ingredient : ingredients) {
                if (ingredient.test(item)) {
                    // Each ingredient is removed once it accepts a stack, so one ingredient cannot
                    // count for two slots. The break right after the removal stops the for-each
                    // from going on over the changed list, which would throw
                    // ConcurrentModificationException.
                    ingredients.remove(ingredient);
                    contain = true;
                    break;
                }
            }
            // A single slot that no remaining ingredient accepts makes the whole match fail.
            matched = contain;
        }

        return matched;
    }

    /**
     * When stack.m_41619_() is true the input check is skipped. Otherwise any one of slots 0 to 2
     * that passes ItemStack.m_150942_ against the recipe input is enough.
     */
    private boolean hasEnoughInput(Container container, ItemStack stack) {
        if (stack.m_41619_()) return true;
        for (int i = 0; i < 3; ++i) {
            ItemStack contained = container.m_8020_(i);
            if (ItemStack.m_150942_(contained, stack)) return true;
        }
        return false;
    }

    @Override
    public ItemStack m_5874_(Container container) {
        return this.output.m_41777_();
    }

    @Override
    public boolean m_8004_(int w, int h) {
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return this.output.m_41777_();
    }

    public ItemStack getInputItem() {
        return this.input.m_41777_();
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // The registry object is cast to RecipeSerializer<?> to satisfy the return type.
        return (RecipeSerializer<?>) TensuraRecipeTypes.Serializer.REFINING.get();
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return TensuraRecipeTypes.REFINING.get();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // The list holds ingredient1 to ingredient5 at indices 0 to 4; f_43901_ is only the list's
        // default entry.
        return NonNullList.m_122783_(Ingredient.f_43901_, this.ingredient1, this.ingredient2, this.ingredient3, this.ingredient4, this.ingredient5);
    }

    /**
     * Wraps this recipe in a FinishedRecipe whose m_7917_ writes the same "ingredients", "result"
     * and "input" keys that Serializer.m_6729_ reads.
     */
    public FinishedRecipe finishedRecipe() {
        return new FinishedRecipe() {
            @Override
            public void m_7917_(JsonObject root) {
                JsonArray ingredients = new JsonArray();
                addIngredient(ingredients, ingredient1);
                addIngredient(ingredients, ingredient2);
                addIngredient(ingredients, ingredient3);
                addIngredient(ingredients, ingredient4);
                addIngredient(ingredients, ingredient5);
                root.add("ingredients", ingredients);
                // Encoding a stack with no result throws IllegalArgumentException instead of
                // writing a partial recipe.
                root.add("result", ItemStack.f_41582_.encodeStart(JsonOps.INSTANCE, output).result().orElseThrow(() -> new IllegalArgumentException("Could not serialize ItemStack: " + output)));
                root.add("input", ItemStack.f_41582_.encodeStart(JsonOps.INSTANCE, input).result().orElseThrow(() -> new IllegalArgumentException("Could not serialize ItemStack: " + input)));
            }

            private void addIngredient(JsonArray ingredients, Ingredient ingredient) {
                // Ingredients with m_43947_() true are left out, so the array can hold fewer than
                // five entries. A skipped slot is closed up, not kept in place, and on reading the
                // remaining ones shift forward.
                if (ingredient.m_43947_()) return;
                JsonObject root = new JsonObject();
                // Each entry wraps the ingredient's JSON under "type", which is the key m_6729_
                // reads.
                root.add("type", ingredient.m_43942_());
                ingredients.add(root);
            }

            @Override
            public ResourceLocation m_6445_() {
                return GreatSageRefiningRecipe.this.id;
            }

            @Override
            public RecipeSerializer<?> m_6637_() {
                return GreatSageRefiningRecipe.this.m_7707_();
            }

            @Nullable
            @Override
            public JsonObject m_5860_() {
                return null;
            }

            @Nullable
            @Override
            public ResourceLocation m_6448_() {
                return null;
            }
        };
    }

    /**
     * If result1's repair items include result2, result1 sorts after it; in the reverse case it
     * sorts before. For example, a tool whose repair item is another recipe's result comes after
     * that recipe.
     */
    @Override
    public int compare(GreatSageRefiningRecipe o1, GreatSageRefiningRecipe o2) {
        Item result1 = o1.m_8043_().m_41720_();
        Item result2 = o2.m_8043_().m_41720_();
        List<ResourceLocation> repairItems1 = getRepairItemsOf(result1);
        List<ResourceLocation> repairItems2 = getRepairItemsOf(result2);

        if (!repairItems1.isEmpty() && repairItems1.contains(ForgeRegistries.ITEMS.getKey(result2)))
            return 1;
        else if (!repairItems2.isEmpty() && repairItems2.contains(ForgeRegistries.ITEMS.getKey(result1)))
            return -1;
        // When neither result repairs the other, the m_135815_ strings of their registry keys are
        // compared.
        return ForgeRegistries.ITEMS.getKey(result1).m_135815_().compareTo(ForgeRegistries.ITEMS.getKey(result2).m_135815_());
    }

    /**
     * Tiered and armor items are followed through their chains to an array of stacks, mapped to
     * registry keys with null keys dropped. Any other item gives an empty list.
     */
    private List<ResourceLocation> getRepairItemsOf(Item item) {
        if (item instanceof TieredItem tieredItem)
            return Arrays.stream(tieredItem.m_43314_().m_6282_().m_43908_()).map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).filter(Objects::nonNull).toList();
        else if (item instanceof ArmorItem armorItem)
            return Arrays.stream(armorItem.m_40401_().m_6230_().m_43908_()).map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).filter(Objects::nonNull).toList();
        else
            return List.of();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GreatSageRefiningRecipe recipe = (GreatSageRefiningRecipe) o;
        return id.equals(recipe.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * An empty RecipeType implementation with no members of its own.
     */
    public static class Type implements RecipeType<GreatSageRefiningRecipe> {
    }

    /**
     * Call only after m_5818_ has returned true, since nothing here checks that enough items are
     * present.
     */
    public void takeItemsFrom(Container container) {
        for (int i = 0; i < 5; i++) {
            // Index i of m_7527_ is ingredient i+1. Ingredients with m_43947_() true are skipped,
            // so they take nothing.
            Ingredient ingredient = m_7527_().get(i);
            if (ingredient.m_43947_()) continue;
            for (int j = 3; j < container.m_6643_(); j++) {
                ItemStack stack = container.m_8020_(j);
                if (stack.m_41619_()) continue;
                // Only the first matching stack in slots 3 onward gets m_41774_(1), then the next
                // ingredient is handled.
                if (ingredient.test(stack)) {
                    stack.m_41774_(1);
                    break;
                }
            }
        }

        // After the ingredients, the first of slots 0 to 2 that passes ItemStack.m_150942_ against
        // the input gets m_41774_(1).
        for (int j = 0; j < 3; j++) {
            ItemStack stack = container.m_8020_(j);
            if (stack.m_41619_()) continue;
            if (ItemStack.m_150942_(this.input, stack)) {
                stack.m_41774_(1);
                break;
            }
        }
    }

    public static class Serializer implements RecipeSerializer<GreatSageRefiningRecipe> {
        private static final Logger log = LogManager.getLogger(Serializer.class);

        /**
         * Reads the "ingredients" array, then the "result" and "input" stacks. Either stack
         * failing to decode throws IllegalArgumentException.
         */
        @Override
        public GreatSageRefiningRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            JsonArray ingredients = serializedRecipe.getAsJsonArray("ingredients");
            ItemStack result = ItemStack.f_41582_.decode(JsonOps.INSTANCE, serializedRecipe.get("result")).result().orElseThrow(() -> new IllegalArgumentException("Could not load result ItemStack from: " + recipeId)).getFirst();
            ItemStack input = ItemStack.f_41582_.decode(JsonOps.INSTANCE, serializedRecipe.get("input")).result().orElseThrow(() -> new IllegalArgumentException("Could not load result ItemStack from: " + recipeId)).getFirst();
            // More than five ingredients logs a fatal message and returns null instead of a
            // recipe.
            if (ingredients.size() > 5) {
                log.fatal("Failed to load recipe {}. Too many Ingredients", recipeId);
                return null;
            }
            List<Ingredient> ingredientList = new ArrayList<>(5);
            ingredients.forEach(jsonElement -> {
                JsonObject root = jsonElement.getAsJsonObject();
                // Each array entry must be an object whose "type" member holds the ingredient, the
                // shape written by finishedRecipe.
                Ingredient ingredient = Ingredient.m_43917_(root.get("type"));
                ingredientList.add(ingredient);
            });

            return new GreatSageRefiningRecipe(recipeId, result, input, ingredientList);
        }

        @Nullable
        @Override
        public GreatSageRefiningRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // Reads the result stack, the input stack, then all five ingredients, in the same
            // order m_6178_ writes them. Changing either side alone breaks the read.
            return new GreatSageRefiningRecipe(recipeId, buffer.m_130267_(), buffer.m_130267_(), Ingredient.m_43940_(buffer), Ingredient.m_43940_(buffer), Ingredient.m_43940_(buffer), Ingredient.m_43940_(buffer), Ingredient.m_43940_(buffer));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, GreatSageRefiningRecipe recipe) {
            // All five ingredients are written, including f_43901_ fillers, so the reader can
            // always read exactly five.
            buffer.writeItemStack(recipe.m_8043_(), false);
            buffer.writeItemStack(recipe.getInputItem(), false);
            recipe.ingredient1.m_43923_(buffer);
            recipe.ingredient2.m_43923_(buffer);
            recipe.ingredient3.m_43923_(buffer);
            recipe.ingredient4.m_43923_(buffer);
            recipe.ingredient5.m_43923_(buffer);
        }
    }


    /**
     * Collects a result, an optional input and up to five ingredients, then builds the recipe and
     * hands its FinishedRecipe to a consumer.
     */
    public static class Builder {
        private final ItemStack result;
        private ItemStack input = ItemStack.f_41583_;
        /**
         * Starts as five f_43901_ entries, so slots never filled keep the same filler the recipe
         * constructor uses.
         */
        private final NonNullList<Ingredient> ingredientMap = NonNullList.m_122780_(5, Ingredient.f_43901_);
        /**
         * Index of the next free slot, which is also the number of ingredients added so far.
         */
        private int ingredientAmount = 0;

        public static Builder of(ItemStack result) {
            return new Builder(result);
        }

        public static Builder of(Item result, int amount) {
            return of(new ItemStack(result, amount));
        }

        public static Builder of(Item result) {
            return of(result.m_7968_());
        }

        public static Builder of(Supplier<? extends Item> result) {
            return of(result.get());
        }

        /**
         * Uses Items.f_42589_ as the bottle item.
         */
        public static Builder of(Potion potion) {
            return of(potion, Items.f_42589_);
        }

        public static Builder of(Potion potion, Item bottle) {
            return of(PotionUtils.m_43549_(bottle.m_7968_(), potion));
        }

        public Builder addInput(ItemStack input) {
            this.input = input;
            return this;
        }

        public Builder addInput(Item result) {
            return this.addInput(result.m_7968_());
        }

        public Builder addInput(Potion potion) {
            return this.addInput(potion, Items.f_42589_);
        }

        public Builder addInput(Potion potion, Item bottle) {
            return this.addInput(PotionUtils.m_43549_(bottle.m_7968_(), potion));
        }

        public Builder addIngredient(Ingredient ingredient) {
            // A sixth ingredient throws IllegalStateException; the check runs before
            // ingredientAmount is advanced.
            if (this.ingredientAmount + 1 > this.ingredientMap.size())
                throw new IllegalStateException("RefiningRecipes only allow up to 5 ingredient");

            this.ingredientMap.set(this.ingredientAmount++, ingredient);
            return this;
        }

        public Builder addIngredient(ItemStack stack) {
            return this.addIngredient(Ingredient.m_43927_(stack));
        }

        public Builder addIngredient(TagKey<Item> itemTagKey) {
            return this.addIngredient(Ingredient.m_204132_(itemTagKey));
        }

        public Builder addIngredient(Item item) {
            return this.addIngredient(new ItemStack(item));
        }

        /**
         * Each item becomes its own ingredient and takes its own slot. If the slots run out
         * partway, the earlier items stay added and the exception is thrown.
         */
        public Builder addIngredient(Item... items) {
            Stream.of(items).forEach((item) -> {
                if (this.ingredientAmount + 1 > this.ingredientMap.size())
                    throw new IllegalStateException("RefiningRecipes only allow up to 5 ingredient");
                this.ingredientMap.set(this.ingredientAmount++, Ingredient.m_43929_(item));
            });

            return this;
        }

        /**
         * The recipe path is "refining/" plus id.m_135815_(), followed by optional parts. For
         * example, an id path "x", an input keyed "y" and a first ingredient keyed "z" give
         * "refining/x_from_y_using_z". The new ResourceLocation takes id.m_135827_() as its first
         * part.
         */
        public void build(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
            String path = "refining/" + id.m_135815_();

            // A potion result, other than a HealingPotionItem, adds its potion key to the path. An
            // unregistered potion throws NullPointerException.
            if (this.result.m_41720_() instanceof PotionItem potionItem && !(potionItem instanceof HealingPotionItem))
                path += "/" + Objects.requireNonNull(ForgeRegistries.POTIONS.getKey(PotionUtils.m_43579_(this.result))).m_135815_();

            if (!this.input.m_41619_()) {
                @Nullable ResourceLocation location = ForgeRegistries.ITEMS.getKey(this.input.m_41720_());
                if (location != null) {
                    path += "_from_" + location.m_135815_();
                }
                if (this.input.m_41720_() instanceof PotionItem)
                    path += "_" + Objects.requireNonNull(ForgeRegistries.POTIONS.getKey(PotionUtils.m_43579_(this.input))).m_135815_();
            }

            // Only the first ingredient's first stack adds a "_using_" part; when its m_43908_()
            // array is empty, nothing is added.
            Ingredient ingredient = this.ingredientMap.get(0);
            Optional<ItemStack> item = Arrays.stream(ingredient.m_43908_()).findFirst();
            if (item.isPresent()) {
                 path += "_using_" + Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.get().m_41720_())).m_135815_();
            }

            consumer.accept(new GreatSageRefiningRecipe(new ResourceLocation(id.m_135827_(), path), this.result, this.input,
                    ingredient,
                    this.ingredientMap.get(1),
                    this.ingredientMap.get(2),
                    this.ingredientMap.get(3),
                    this.ingredientMap.get(4)
            ).finishedRecipe());
        }

        /**
         * Derives the id from the result item's registry key and throws NullPointerException if
         * the item has none.
         */
        public void build(Consumer<FinishedRecipe> consumer) {
            this.build(consumer, Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(this.result.m_41720_())));
        }

        private Builder(ItemStack result) {
            this.result = result;
        }
    }
}
