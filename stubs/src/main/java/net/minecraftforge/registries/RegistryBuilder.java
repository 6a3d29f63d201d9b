// Stand-in for net.minecraftforge.registries.RegistryBuilder: settings for a new Forge registry (all accepted and ignored; the registry lives in the shared store).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryBuilder<T> {
    private ResourceLocation name;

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

    /** Marks the registry as one filled from data packs with this codec (no data packs are read here, so it stays as code fills it). */
    public RegistryBuilder<T> dataPackRegistry(com.mojang.serialization.Codec<T> codec) {
        return this;
    }

    public RegistryBuilder<T> hasTags() {
        return this;
    }
}
