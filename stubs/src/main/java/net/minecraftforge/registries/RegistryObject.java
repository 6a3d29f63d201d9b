// Stand-in for net.minecraftforge.registries.RegistryObject: a handle on a Forge registry entry by id, read from the shared registry store; get() fails until the entry is registered. Also a Holder and an Architectury RegistrySupplier, so it serves either era's parameter type.
package net.minecraftforge.registries;

import dev.architectury.registry.registries.RegistrySupplier;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T>, Holder<T>, RegistrySupplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;

    private RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry.getRegistryKey());
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey, String modid) {
        return new RegistryObject<>(name, registryKey);
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceLocation registryName, String modid) {
        return new RegistryObject<>(name, ResourceKey.createRegistryKey(registryName));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private T lookup() {
        return (T) Registry.getOrCreate((ResourceKey) registryKey).get(name);
    }

    /** The registered value; throws while the registry event has not created it. */
    @Override
    public T get() {
        T value = lookup();
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }

    @Override
    public T value() {
        return get();
    }

    @Override
    public boolean isPresent() {
        return lookup() != null;
    }

    @Override
    public boolean isBound() {
        return isPresent();
    }

    @Override
    public ResourceLocation getId() {
        return name;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResourceKey<T> getKey() {
        return ResourceKey.create((ResourceKey) registryKey, name);
    }

    @Override
    public Optional<ResourceKey<T>> unwrapKey() {
        return Optional.of(getKey());
    }

    /** The registry's holder for this entry, empty before registration. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Optional<Holder<T>> getHolder() {
        return ((Registry<T>) Registry.getOrCreate((ResourceKey) registryKey)).getHolder(name).map(h -> (Holder<T>) h);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RegistryObject<?> r && r.name.equals(name) && r.registryKey == registryKey;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
