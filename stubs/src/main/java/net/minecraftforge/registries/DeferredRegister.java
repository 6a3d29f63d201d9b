// Stand-in for net.minecraftforge.registries.DeferredRegister: the host class this program names (not the real one).
package net.minecraftforge.registries;

public class DeferredRegister<T> {
}
