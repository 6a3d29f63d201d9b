// Stand-in for mezz.jei.api.recipe.RecipeIngredientRole: the host class this program names (not the real one).
package mezz.jei.api.recipe;

public class RecipeIngredientRole {
}
