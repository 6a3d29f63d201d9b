// Stand-in for mezz.jei.api.ingredients.IIngredientType: names a kind of ingredient by its Java class.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
