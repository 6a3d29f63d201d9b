// Stand-in for dev.emi.emi.api.stack.EmiStack: the host class this program names (not the real one).
package dev.emi.emi.api.stack;

public class EmiStack {
}
