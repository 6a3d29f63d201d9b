// Stand-in for net.minecraftforge.registries.RegistryBuilder: settings for a new Forge registry (kept or ignored; the registry itself lives in the shared store).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryBuilder<T> {
    private ResourceLocation name;
    private com.mojang.serialization.Codec<T> dataPackCodec;

    public RegistryBuilder<T> setName(ResourceLocation name) {
        this.name = name;
        return this;
    }

    public ResourceLocation getName() {
        return name;
    }

    public RegistryBuilder<T> setMaxID(int max) {
        return this;
    }

    public RegistryBuilder<T> setDefaultKey(ResourceLocation key) {
        return this;
    }

    public RegistryBuilder<T> disableSaving() {
        return this;
    }

    public RegistryBuilder<T> disableSync() {
        return this;
    }

    /** Marks the registry as one filled from data packs, read with this codec (no data packs are read here). */
    public RegistryBuilder<T> dataPackRegistry(com.mojang.serialization.Codec<T> codec) {
        this.dataPackCodec = codec;
        return this;
    }

    public com.mojang.serialization.Codec<T> getDataPackCodec() {
        return dataPackCodec;
    }

    public RegistryBuilder<T> hasTags() {
        return this;
    }
}
