// Stand-in for net.neoforged.neoforge.capabilities.Capabilities: the host class this program names (not the real one).
package net.neoforged.neoforge.capabilities;

public class Capabilities {
}
