// Stand-in for net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.capabilities;

public class RegisterCapabilitiesEvent {
}
