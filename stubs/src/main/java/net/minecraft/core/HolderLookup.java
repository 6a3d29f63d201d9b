// Stand-in for net.minecraft.core.HolderLookup: look-up of registry entries as holders (one registry, or a Provider of all of them from the shared store).
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);

    default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }

    Stream<Holder.Reference<T>> listElements();

    interface RegistryLookup<T> extends HolderLookup<T> {
        ResourceKey<? extends Registry<? extends T>> key();
    }

    /** Gives the lookup of any registry in the shared store. */
    interface Provider {
        default <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
            return Optional.of(lookupOrThrow(registryKey));
        }

        @SuppressWarnings("unchecked")
        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            // Unknown registries are made empty here; the game's lookup throws instead.
            return ((Registry<T>) Registry.getOrCreate((ResourceKey) registryKey)).asLookup();
        }
    }
}
