// Stand-in for mezz.jei.api.registration.IRecipeCatalystRegistration: takes the catalysts (workstations) a plugin ties to recipe types.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.ItemStack;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes);
}
