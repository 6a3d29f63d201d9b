/*
 * Registers five custom biomes with Forge's biome registry under the "tensura" namespace through
 * one deferred register. Each entry pairs a path with a biome class's create method as a supplier,
 * which Forge calls only when its registration event fires. The register collects nothing until
 * init attaches it to the mod event bus.
 */
package com.github.jalrovia.tensura.registry.biome;

import com.github.jalrovia.tensura.world.biome.SakuraForestBiome;
import com.github.jalrovia.tensura.world.biome.UnderworldBarrensBiome;
import com.github.jalrovia.tensura.world.biome.UnderworldRedSandsBiome;
import com.github.jalrovia.tensura.world.biome.UnderworldSandsBiome;
import com.github.jalrovia.tensura.world.biome.UnderworldSpikesBiome;

import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TensuraBiomes {
    /**
     * Combined with each entry path, this namespace yields ids such as tensura:sakura_forest.
     */
    private static final DeferredRegister<Biome> registry = DeferredRegister.create(ForgeRegistries.BIOMES, "tensura");

    /**
     * These handles hold no Biome until registration has run, so callers should resolve them
     * afterwards.
     */
    public static final RegistryObject<Biome> SAKURA_FOREST = registry.register("sakura_forest", SakuraForestBiome::create);
    public static final RegistryObject<Biome> UNDERWORLD_BARRENS = registry.register("underworld_barrens", UnderworldBarrensBiome::create);
    public static final RegistryObject<Biome> UNDERWORLD_RED_SANDS = registry.register("underworld_red_sands", UnderworldRedSandsBiome::create);
    public static final RegistryObject<Biome> UNDERWORLD_SANDS = registry.register("underworld_sands", UnderworldSandsBiome::create);
    public static final RegistryObject<Biome> UNDERWORLD_SPIKES = registry.register("underworld_spikes", UnderworldSpikesBiome::create);

    /**
     * Should be called once during mod setup; without it none of these biomes are registered.
     */
    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
    }
}
