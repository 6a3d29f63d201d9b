// Stand-in for dev.emi.emi.api.recipe.BasicEmiRecipe: the host class this program names (not the real one).
package dev.emi.emi.api.recipe;

public class BasicEmiRecipe {
}
