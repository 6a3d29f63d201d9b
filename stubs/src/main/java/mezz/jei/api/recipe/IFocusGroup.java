// Stand-in for mezz.jei.api.recipe.IFocusGroup: the host class this program names (not the real one).
package mezz.jei.api.recipe;

public class IFocusGroup {
}
