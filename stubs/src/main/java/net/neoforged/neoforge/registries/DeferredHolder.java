// Stand-in for net.neoforged.neoforge.registries.DeferredHolder: a holder of a registry entry by key, read from the shared registry store; get() fails until the entry is registered. Also an Architectury RegistrySupplier.
package net.neoforged.neoforge.registries;

import dev.architectury.registry.registries.RegistrySupplier;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T>, RegistrySupplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    @SuppressWarnings("unchecked")
    private R lookup() {
        return (R) Registry.getOrCreate(ResourceKey.createRegistryKey(key.registry())).get(key.location());
    }

    /** The registered value; throws while the registry event has not created it. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        R value = lookup();
        // The stub throws IllegalStateException, while NeoForge's holder throws
        // NullPointerException with this message.
        if (value == null) throw new IllegalStateException("Trying to access unbound value: " + key);
        return (T) value;
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public boolean isBound() {
        return lookup() != null;
    }

    @Override
    public boolean isPresent() {
        return isBound();
    }

    @Override
    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @Override
    public boolean equals(Object o) {
        // Only another DeferredHolder with the identical key is equal, whereas NeoForge's holder
        // also equals any reference Holder with that key.
        return o instanceof DeferredHolder<?, ?> h && h.key == key;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
