// Stand-in for net.minecraft.network.syncher.SynchedEntityData: an entity's keyed data slots held in a map (define/get/set, change
// hook on the entity; nothing is sent). Both eras: 002's define on the live store (m_135372_) and 001's Builder write into the same map.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /** A new key for {@code clazz}: one past the last key given to it or its nearest superclass. */
    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        synchronized (LAST_ID) {
            int id;
            if (LAST_ID.containsKey(clazz)) {
                id = LAST_ID.get(clazz) + 1;
            } else {
                id = 0;
                for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                    if (LAST_ID.containsKey(c)) { id = LAST_ID.get(c) + 1; break; }
                }
            }
            // Ids have no upper bound here; vanilla throws once an id goes above 254.
            LAST_ID.put(clazz, id);
            return serializer.createAccessor(id);
        }
    }
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        return defineId(clazz, serializer);
    }

    public <T> void define(EntityDataAccessor<T> key, T value) {
        if (items.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
        items.put(key.id(), new DataItem<>(key, value));
    }
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { define(key, value); }

    public boolean hasItem(EntityDataAccessor<?> key) { return items.containsKey(key.id()); }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> key) {
        DataItem<T> item = (DataItem<T>) items.get(key.id());
        if (item == null) throw new IllegalArgumentException("Unknown data id " + key.id() + " for " + entity);
        return item;
    }

    public <T> T get(EntityDataAccessor<T> key) { return item(key).value; }
    public <T> T m_135370_(EntityDataAccessor<T> key) { return get(key); }

    public <T> void set(EntityDataAccessor<T> key, T value) { set(key, value, false); }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { set(key, value); }

    public <T> void set(EntityDataAccessor<T> key, T value, boolean force) {
        DataItem<T> item = item(key);
        if (force || !Objects.equals(item.value, value)) {
            item.value = value;
            entity.onSyncedDataUpdated(key);
        }
    }


    private static final class DataItem<T> {
        final EntityDataAccessor<T> key;
        T value;

        DataItem(EntityDataAccessor<T> key, T value) { this.key = key; this.value = value; }
    }

    /** 001's way to define slots; writes straight into the entity's store. */
    public static class Builder {
        private final SynchedEntityData data;

        public Builder(SynchedEntityData data) { this.data = data; }

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            data.define(key, value);
            return this;
        }

        public SynchedEntityData build() { return data; }
    }
}
