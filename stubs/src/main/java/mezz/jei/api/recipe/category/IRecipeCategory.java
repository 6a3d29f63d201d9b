// Stand-in for mezz.jei.api.recipe.category.IRecipeCategory: the host class this program names (not the real one).
package mezz.jei.api.recipe.category;

public interface IRecipeCategory<T> {
}
