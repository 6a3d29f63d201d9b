// Stand-in for net.minecraft.core.RegistryAccess: access to every registry of the shared store by key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    /** The registries of the shared store. */
    RegistryAccess SHARED = new RegistryAccess() {};

    @SuppressWarnings({"unchecked", "rawtypes"})
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return (Registry<E>) Registry.getOrCreate((ResourceKey) key);
    }

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return m_175515_(key); }

    /**
     * Never empty, unlike the game's for unknown registries.
     */
    default <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) { return Optional.of(m_175515_(key)); }
}
