// Stand-in for dev.emi.emi.api.EmiPlugin: the host class this program names (not the real one).
package dev.emi.emi.api;

public interface EmiPlugin {
}
