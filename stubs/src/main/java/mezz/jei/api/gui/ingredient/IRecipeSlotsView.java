// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotsView: the laid-out slots of a shown recipe (nothing read here).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
