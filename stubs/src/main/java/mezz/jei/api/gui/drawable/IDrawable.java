// Stand-in for mezz.jei.api.gui.drawable.IDrawable: the host class this program names (not the real one).
package mezz.jei.api.gui.drawable;

public class IDrawable {
}
