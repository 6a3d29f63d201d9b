// Stand-in for net.minecraftforge.registries.IForgeRegistry: Forge's view of a registry (implemented by ForgeRegistry over the shared store).
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.Collection;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    ResourceLocation getRegistryName();

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();

    /** The entries written as their registry names; an unknown name is an error. */
    default Codec<V> getCodec() {
        return ResourceLocation.CODEC.comapFlatMap(
                id -> containsKey(id) ? DataResult.success(getValue(id)) : DataResult.error(() -> "Unknown registry key in " + getRegistryName() + ": " + id),
                this::getKey);
    }
}
