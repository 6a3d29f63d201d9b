// Stand-in for mezz.jei.api.gui.builder.IRecipeLayoutBuilder: the host class this program names (not the real one).
package mezz.jei.api.gui.builder;

public class IRecipeLayoutBuilder {
}
