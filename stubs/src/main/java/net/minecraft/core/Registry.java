// Stand-in for net.minecraft.core.Registry: one registry (id -> value, value -> id, in insertion order; a data-pack registry keeps its codec) and the one shared store of all registries, keyed by registry id, that both loaders' registers write into. 1.19 static names (f_...) point at the same registries/keys as Registries and BuiltInRegistries.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.Structure;

public class Registry<T> implements Iterable<T> {
    private static final Map<ResourceLocation, Registry<?>> STORE = new LinkedHashMap<>();

    /** The registry with this id from the shared store, made empty on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> getOrCreate(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) STORE.computeIfAbsent(key.location(), id -> new Registry<>(key));
    }

    /** Every registry made so far, in order of creation. */
    public static synchronized List<Registry<?>> all() {
        return new ArrayList<>(STORE.values());
    }

    public static final Registry<MobEffect> f_122823_ = getOrCreate(Registries.MOB_EFFECT);
    public static final Registry<Enchantment> f_122825_ = getOrCreate(Registries.ENCHANTMENT);
    public static final ResourceKey<Registry<DimensionType>> f_122818_ = Registries.DIMENSION_TYPE;
    public static final ResourceKey<Registry<Level>> f_122819_ = Registries.DIMENSION;
    public static final ResourceKey<Registry<NoiseGeneratorSettings>> f_122878_ = Registries.NOISE_SETTINGS;
    public static final ResourceKey<Registry<EntityType<?>>> f_122903_ = Registries.ENTITY_TYPE;
    public static final ResourceKey<Registry<ArgumentTypeInfo<?, ?>>> f_235724_ = Registries.COMMAND_ARGUMENT_TYPE;
    public static final ResourceKey<Registry<Structure>> f_235725_ = Registries.STRUCTURE;

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<T> byNum = new ArrayList<>();
    private final Map<ResourceLocation, Holder.Reference<T>> pending = new LinkedHashMap<>();
    private com.mojang.serialization.Codec<T> dataPackCodec;

    protected Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** Adds an entry; an id already present is an error. */
    public synchronized Holder.Reference<T> register(ResourceLocation id, T value) {
        // No freezing is modelled, so entries may be added at any time; the game's registries
        // throw once frozen.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        if (value == null) throw new NullPointerException("Null value for " + id + " in " + key.location());
        Holder.Reference<T> ref = pending.remove(id);
        if (ref != null) ref.bind(value);
        else ref = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        byNum.add(value);
        return ref;
    }

    /** A data-pack registry: the server fills it from the data files its codec reads (null for other registries). */
    public com.mojang.serialization.Codec<T> dataPackCodec() {
        return dataPackCodec;
    }

    public void setDataPackCodec(com.mojang.serialization.Codec<T> codec) {
        this.dataPackCodec = codec;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key();
    }

    public ResourceLocation getKey(T value) {
        // An unregistered value gives null, even for items and blocks, whose game registries fall
        // back to air.
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().location();
    }

    public ResourceLocation m_7981_(T value) {
        return getKey(value);
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    public T get(ResourceLocation id) {
        // A missing id gives null, where the game's item and block registries give air.
        Holder.Reference<T> ref = byId.get(id);
        return ref == null ? null : ref.value();
    }

    public T m_7745_(ResourceLocation id) {
        return get(id);
    }

    public T get(ResourceKey<T> key) {
        return key == null ? null : get(key.location());
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public Set<ResourceLocation> keySet() {
        return java.util.Collections.unmodifiableSet(byId.keySet());
    }

    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        return byId.values().stream().map(r -> Map.entry(r.key(), r.value()))
                .collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return getHolder(key.location());
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key + ": " + key));
    }

    /** The entry's holder; before the entry is registered, an unbound one that the registration fills. */
    public synchronized Holder<T> getOrCreateHolderOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> ref = byId.get(key.location());
        return ref != null ? ref : pending.computeIfAbsent(key.location(), id -> new Holder.Reference<>(key, null));
    }

    public Holder<T> m_206081_(ResourceKey<T> key) {
        return getOrCreateHolderOrThrow(key);
    }

    /** The entry's holder when registered, a direct holder otherwise. */
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.direct(value);
    }

    public Stream<Holder.Reference<T>> holders() {
        return new ArrayList<>(byId.values()).stream();
    }

    public int size() {
        return byNum.size();
    }

    public Collection<T> values() {
        return java.util.Collections.unmodifiableList(byNum);
    }

    @Override
    public Iterator<T> iterator() {
        return values().iterator();
    }

    public HolderLookup.RegistryLookup<T> asLookup() {
        Registry<T> self = this;
        return new HolderLookup.RegistryLookup<>() {
            @Override
            public ResourceKey<? extends Registry<? extends T>> key() {
                return self.key;
            }

            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> k) {
                return self.getHolder(k);
            }

            @Override
            public Stream<Holder.Reference<T>> listElements() {
                return self.holders();
            }
        };
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
