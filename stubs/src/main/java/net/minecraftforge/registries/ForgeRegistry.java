// Stand-in for net.minecraftforge.registries.ForgeRegistry: IForgeRegistry over one registry of the shared store (one wrapper per registry).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Holder;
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

    /** Registers under the active mod's namespace when the key has none. */
    @Override
    public void register(String key, V value) {
        register(key.contains(":") ? new ResourceLocation(key) : new ResourceLocation(net.minecraftforge.fml.ModLoadingContext.get().getActiveNamespace(), key), value);
    }

    @Override
    public void register(ResourceLocation key, V value) {
        registry.register(key, value);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return registry.containsKey(key);
    }

    @Override
    public boolean containsValue(V value) {
        return registry.getKey(value) != null;
    }

    @Override
    public boolean isEmpty() {
        return registry.size() == 0;
    }

    @Override
    public V getValue(ResourceLocation key) {
        return registry.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return registry.getKey(value);
    }

    @Override
    public Optional<ResourceKey<V>> getResourceKey(V value) {
        return registry.getResourceKey(value);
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
    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        return registry.entrySet();
    }

    @Override
    public Optional<Holder<V>> getHolder(ResourceLocation location) {
        return registry.getHolder(location).map(h -> h);
    }

    @Override
    public Optional<Holder<V>> getHolder(V value) {
        ResourceLocation id = registry.getKey(value);
        return id == null ? Optional.empty() : getHolder(id);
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
