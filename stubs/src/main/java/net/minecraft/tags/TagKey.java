// Stand-in for net.minecraft.tags.TagKey: a tag id within a registry, plus the host's tag store (tag -> members),
// empty unless data or code fills it.
package net.minecraft.tags;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private static final Map<TagKey<?>, Set<Object>> MEMBERS = new ConcurrentHashMap<>();

    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return create(registry, location);
    }

    public ResourceKey<? extends Registry<T>> registry() { return registry; }

    public ResourceLocation location() { return location; }

    /** Whether value is a member of this tag in the host's tag store. */
    public boolean contains(Object value) {
        // Vanilla TagKey is only an id with no membership; here this store answers, and an
        // unfilled tag holds nothing.
        return MEMBERS.getOrDefault(this, Collections.emptySet()).contains(value);
    }

    /** Adds members to this tag in the host's tag store. */
    @SafeVarargs
    public final void add(T... values) {
        Set<Object> set = MEMBERS.computeIfAbsent(this, k -> ConcurrentHashMap.newKeySet());
        Collections.addAll(set, values);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagKey<?> t && Objects.equals(registry, t.registry) && location.equals(t.location);
    }

    @Override
    public int hashCode() { return Objects.hash(registry, location); }

    @Override
    public String toString() { return "TagKey[" + (registry == null ? "?" : registry.location()) + " / " + location + "]"; }
}
