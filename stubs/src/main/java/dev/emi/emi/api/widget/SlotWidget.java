// Stand-in for dev.emi.emi.api.widget.SlotWidget: a slot showing an ingredient, with its back-drawing flag and recipe context.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;

public class SlotWidget extends Widget {
    protected final EmiIngredient stack;
    protected boolean drawBack = true;
    protected EmiRecipe recipe;

    public SlotWidget(EmiIngredient stack, int x, int y) {
        super(x, y);
        this.stack = stack;
    }

    public EmiIngredient getStack() {
        return stack;
    }

    public SlotWidget drawBack(boolean drawBack) {
        this.drawBack = drawBack;
        return this;
    }

    public SlotWidget recipeContext(EmiRecipe recipe) {
        this.recipe = recipe;
        return this;
    }

    public EmiRecipe getRecipe() {
        return recipe;
    }
}
