// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotsView: the host class this program names (not the real one).
package mezz.jei.api.gui.ingredient;

public class IRecipeSlotsView {
}
