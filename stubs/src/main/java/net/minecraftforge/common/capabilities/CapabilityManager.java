// Stand-in for net.minecraftforge.common.capabilities.CapabilityManager: the host class this program names (not the real one).
package net.minecraftforge.common.capabilities;

public class CapabilityManager {
}
