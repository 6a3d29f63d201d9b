package com.github.jalrovia.tensura.registry.magicule;

import com.github.jalrovia.tensura.data.pack.LevelMagiculeModifier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryBuilder;

/**
 * A data-pack registry: its entries come from the JSON files under
 * data/<namespace>/tensura/level_magicule_modifier/, one per level, named by the dimension id.
 * The mod registers no entries of its own.
 */
public class TensuraLevelMagiculeModifier {
    public static final ResourceKey<Registry<LevelMagiculeModifier>> REGISTRY_KEY = ResourceKey.createRegistryKey(new ResourceLocation("tensura", "level_magicule_modifier"));
    /**
     * The register never gets entries of its own. It is only here to make the registry and attach
     * it to the mod bus.
     */
    private static final DeferredRegister<LevelMagiculeModifier> registry = DeferredRegister.create(REGISTRY_KEY, "tensura");

    /**
     * Call once, with the mod event bus, while the mod is being constructed; the registry has to
     * be made before the register joins the bus.
     */
    public static void init(IEventBus modEventBus) {
        // Entries come only from data packs and are decoded with CODEC, so each level's JSON file
        // has to match that codec.
        registry.makeRegistry(() -> new RegistryBuilder<LevelMagiculeModifier>().dataPackRegistry(LevelMagiculeModifier.CODEC));
        registry.register(modEventBus);
    }
}
