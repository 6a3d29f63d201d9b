// Stand-in for dev.emi.emi.api.stack.EmiIngredient: the host class this program names (not the real one).
package dev.emi.emi.api.stack;

public class EmiIngredient {
}
