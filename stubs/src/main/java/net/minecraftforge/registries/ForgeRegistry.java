// Stand-in for net.minecraftforge.registries.ForgeRegistry: IForgeRegistry over one registry of the shared store (one wrapper per registry).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> VIEWS = new ConcurrentHashMap<>();

    private final ResourceKey<Registry<V>> key;
    private final Registry<V> registry;

    private ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
        this.registry = Registry.getOrCreate(key);
    }

    /**
     * This factory exists only in the stub; Forge makes its ForgeRegistry objects inside its
     * registry manager.
     */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) VIEWS.computeIfAbsent(key.location(), id -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }

    public Registry<V> registry() {
        return registry;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return key.location();
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return registry.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // Forge returns the registry's default value for an unknown name when the registry has
        // one; here the store's get decides the result.
        return registry.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return registry.getKey(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return registry.keySet();
    }

    @Override
    public Collection<V> getValues() {
        return registry.values();
    }

    @Override
    public Iterator<V> iterator() {
        return registry.iterator();
    }

    @Override
    public String toString() {
        return "ForgeRegistry[" + key.location() + "]";
    }
}
