// Stand-in for net.neoforged.neoforge.capabilities.ICapabilityProvider: gives a capability's value for an object (e.g. a block entity) and a context (e.g. a side).
package net.neoforged.neoforge.capabilities;

@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    T getCapability(O object, C context);
}
