// Stand-in for net.minecraftforge.registries.RegistryBuilder: settings for a new Forge registry (the registry lives in the shared store; only a data-pack codec is kept, the rest is accepted and ignored).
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

    /**
     * Ignored here, unlike Forge, which caps the registry's ids at this value.
     */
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

    /** Marks the registry as one the server fills from data packs, reading each file with this codec. */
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
