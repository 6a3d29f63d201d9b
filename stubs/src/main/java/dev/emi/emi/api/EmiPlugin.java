// Stand-in for dev.emi.emi.api.EmiPlugin: an EMI plugin; the loader hands it a registry that keeps what it registers.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}
