// Stand-in for net.minecraft.network.syncher.EntityDataSerializer: names the value kind of a synched entity data slot (values are kept in memory, never sent).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    static <T> EntityDataSerializer<T> simple() { return new EntityDataSerializer<>() {}; }

    default EntityDataAccessor<T> createAccessor(int id) { return new EntityDataAccessor<>(id, this); }

    default T copy(T value) { return value; }
}
