// Stand-in for mezz.jei.api.registration.IRecipeRegistration: the host class this program names (not the real one).
package mezz.jei.api.registration;

public class IRecipeRegistration {
}
