// Stand-in for mezz.jei.api.registration.IRecipeCatalystRegistration: the host class this program names (not the real one).
package mezz.jei.api.registration;

public class IRecipeCatalystRegistration {
}
