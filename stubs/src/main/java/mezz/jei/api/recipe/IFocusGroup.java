// Stand-in for mezz.jei.api.recipe.IFocusGroup: what the viewer is looking up (nothing read here).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
