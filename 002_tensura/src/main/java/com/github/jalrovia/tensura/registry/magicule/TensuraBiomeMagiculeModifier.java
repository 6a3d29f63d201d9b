package com.github.jalrovia.tensura.registry.magicule;

import com.github.jalrovia.tensura.data.pack.BiomeMagiculeModifier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryBuilder;

/**
 * A data-pack registry: its entries come from the JSON files under
 * data/<namespace>/tensura/biome_magicule_modifier/, one per biome, named by the biome's id. The
 * mod registers no entries of its own.
 */
public class TensuraBiomeMagiculeModifier {
    public static final ResourceKey<Registry<BiomeMagiculeModifier>> REGISTRY_KEY = ResourceKey.createRegistryKey(new ResourceLocation("tensura", "biome_magicule_modifier"));
    /**
     * This register holds no entries. It exists to make the registry and tie it to the mod bus.
     */
    private static final DeferredRegister<BiomeMagiculeModifier> registry = DeferredRegister.create(REGISTRY_KEY, "tensura");

    /**
     * Call once, with the mod event bus, while the mod is being constructed; the registry has to
     * be made before the register joins the bus.
     */
    public static void init(IEventBus modEventBus) {
        // Data-pack only: every entry is decoded with CODEC from the pack files, so each file's
        // JSON has to match that codec.
        registry.makeRegistry(() -> new RegistryBuilder<BiomeMagiculeModifier>().dataPackRegistry(BiomeMagiculeModifier.CODEC));
        registry.register(modEventBus);
    }
}
