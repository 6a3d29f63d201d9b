// Stand-in for mezz.jei.api.helpers.IJeiHelpers: the host class this program names (not the real one).
package mezz.jei.api.helpers;

public class IJeiHelpers {
}
