// Stand-in for net.neoforged.neoforge.registries.DeferredRegister: the host class this program names (not the real one).
package net.neoforged.neoforge.registries;

public class DeferredRegister<T> {
}
