// Stand-in for mezz.jei.api.recipe.RecipeType: the host class this program names (not the real one).
package mezz.jei.api.recipe;

public interface RecipeType<T> {
}
