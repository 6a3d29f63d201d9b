// Stand-in for mezz.jei.api.helpers.IGuiHelper: the host class this program names (not the real one).
package mezz.jei.api.helpers;

public class IGuiHelper {
}
