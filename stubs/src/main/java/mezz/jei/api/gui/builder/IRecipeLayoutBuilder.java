// Stand-in for mezz.jei.api.gui.builder.IRecipeLayoutBuilder: lays out a recipe's slots (role and position).
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);
}
