// Stand-in for dev.architectury.registry.registries.RegistrySupplier: the host class this program names (not the real one).
package dev.architectury.registry.registries;

public class RegistrySupplier<T> {
}
