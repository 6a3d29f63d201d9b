// Stand-in for dev.architectury.registry.registries.RegistrySupplier: a supplier of a registry entry with its id; Forge's RegistryObject and NeoForge's DeferredHolder are RegistrySuppliers.
package dev.architectury.registry.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public interface RegistrySupplier<T> extends Supplier<T> {
    ResourceLocation getId();

    boolean isPresent();
}
