// Stand-in for net.minecraftforge.common.capabilities.ICapabilitySerializable: the host class this program names (not the real one).
package net.minecraftforge.common.capabilities;

public interface ICapabilitySerializable<T> {
}
