// Stand-in for net.minecraftforge.common.capabilities.Capability: the key under which a provider hands out its data; one instance per type name (see CapabilityManager).
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Always true here, unlike Forge, which needs registration.
     */
    public boolean isRegistered() { return true; }

    /** The given value if toCheck is this capability, else empty. */
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> instance) {
        return this == toCheck ? instance.cast() : LazyOptional.empty();
    }

    @Override public String toString() { return "Capability[" + name + "]"; }
}
