// Stand-in for mezz.jei.api.recipe.RecipeIngredientRole: the part an ingredient slot plays in a recipe.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT,
    OUTPUT,
    CATALYST,
    RENDER_ONLY
}
