// Stand-in for dev.emi.emi.api.stack.EmiIngredient: what may fill a recipe slot: one or several stacks.
package dev.emi.emi.api.stack;

import java.util.List;

import dev.emi.emi.api.render.EmiRenderable;
import net.minecraft.world.item.crafting.Ingredient;

public interface EmiIngredient extends EmiRenderable {
    /** The stacks this ingredient stands for. */
    List<EmiStack> getEmiStacks();

    static EmiIngredient of(List<? extends EmiIngredient> list) {
        // Always wraps; EMI gives its empty stack for an empty list and the sole element for one.
        return new ListEmiIngredient(list);
    }

    /** An ingredient standing for a vanilla Ingredient (its stacks are the ingredient's items). */
    static EmiIngredient of(Ingredient ingredient) {
        // Always wraps; EMI gives its empty stack for an empty ingredient.
        return new TagOrVanillaIngredient(ingredient);
    }

    final class ListEmiIngredient implements EmiIngredient {
        private final List<EmiIngredient> ingredients;

        ListEmiIngredient(List<? extends EmiIngredient> ingredients) {
            this.ingredients = List.copyOf(ingredients);
        }

        public List<EmiIngredient> getIngredients() {
            return ingredients;
        }

        @Override
        public List<EmiStack> getEmiStacks() {
            java.util.ArrayList<EmiStack> out = new java.util.ArrayList<>();
            for (EmiIngredient i : ingredients) {
                out.addAll(i.getEmiStacks());
            }
            return out;
        }
    }

    final class TagOrVanillaIngredient implements EmiIngredient {
        private final Ingredient ingredient;

        TagOrVanillaIngredient(Ingredient ingredient) {
            this.ingredient = ingredient;
        }

        public Ingredient getIngredient() {
            return ingredient;
        }

        @Override
        public List<EmiStack> getEmiStacks() {
            return java.util.Arrays.stream(ingredient.getItems()).map(EmiStack::of).toList();
        }
    }
}
