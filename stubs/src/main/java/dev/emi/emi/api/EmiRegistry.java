// Stand-in for dev.emi.emi.api.EmiRegistry: the host class this program names (not the real one).
package dev.emi.emi.api;

public class EmiRegistry {
}
