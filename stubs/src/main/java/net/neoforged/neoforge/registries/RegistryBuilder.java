// Stand-in for net.neoforged.neoforge.registries.RegistryBuilder: makes a new NeoForge registry; create() gives that registry of the shared store (settings ignored).
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> key;

    public RegistryBuilder(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public RegistryBuilder<T> sync(boolean sync) {
        return this;
    }

    public RegistryBuilder<T> defaultKey(ResourceLocation key) {
        return this;
    }

    public RegistryBuilder<T> maxId(int maxId) {
        return this;
    }

    public Registry<T> create() {
        return Registry.getOrCreate(key);
    }
}
