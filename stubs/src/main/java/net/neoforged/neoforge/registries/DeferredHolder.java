// Stand-in for net.neoforged.neoforge.registries.DeferredHolder: the host class this program names (not the real one).
package net.neoforged.neoforge.registries;

public class DeferredHolder<T, U> {
}
