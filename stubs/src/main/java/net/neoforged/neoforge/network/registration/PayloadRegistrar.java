// Stand-in for net.neoforged.neoforge.network.registration.PayloadRegistrar: the host class this program names (not the real one).
package net.neoforged.neoforge.network.registration;

public class PayloadRegistrar {
}
