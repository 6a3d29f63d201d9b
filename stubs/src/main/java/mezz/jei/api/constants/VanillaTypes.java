// Stand-in for mezz.jei.api.constants.VanillaTypes: the host class this program names (not the real one).
package mezz.jei.api.constants;

public class VanillaTypes {
}
