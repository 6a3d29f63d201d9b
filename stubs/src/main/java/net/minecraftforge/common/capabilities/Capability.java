// Stand-in for net.minecraftforge.common.capabilities.Capability: the host class this program names (not the real one).
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
