// Stand-in for mezz.jei.api.helpers.IJeiHelpers: the helpers JEI hands plugins.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
