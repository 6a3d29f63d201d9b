// Stand-in for mezz.jei.api.gui.drawable.IDrawable: something JEI would draw, known here by its size only (nothing draws).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
