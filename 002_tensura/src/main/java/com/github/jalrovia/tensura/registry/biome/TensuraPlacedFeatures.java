package com.github.jalrovia.tensura.registry.biome;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Configured features with where they go. The biomes add them through getHolder(), which is
 * present only once this registry's event has fired.
 */
public class TensuraPlacedFeatures {
    /**
     * This must stay above every entry. Static fields initialize in textual order, and each entry
     * registers through this field.
     */
    private static final DeferredRegister<PlacedFeature> registry = DeferredRegister.create(Registries.PLACED_FEATURE, "tensura");

    /**
     * Once per chunk, at a random column on the surface. The features find their own height from
     * there.
     */
    public static final RegistryObject<PlacedFeature> FLOATING_DEBRIS = registry.register("floating_debris", () -> new PlacedFeature(TensuraConfiguredFeatures.FLOATING_DEBRIS.getHolder().get(),
            List.of(InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome())));
    /**
     * This uses the same three steps as floating debris. The biome filter comes last, so the
     * feature is dropped in any biome that does not list it.
     */
    public static final RegistryObject<PlacedFeature> HELL_BLOCK_BLOB = registry.register("hell_block_blob", () -> new PlacedFeature(TensuraConfiguredFeatures.HELL_BLOCK_BLOB.getHolder().get(),
            List.of(InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome())));
    public static final RegistryObject<PlacedFeature> ROCKY_SPIKE = registry.register("rocky_spike", () -> new PlacedFeature(TensuraConfiguredFeatures.ROCKY_SPIKE.getHolder().get(),
            List.of(InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome())));

    /**
     * Sakura trees as dense as a vanilla forest's, 10 per chunk with a 10% chance of one more,
     * each checked the way vanilla checks trees: only where a sakura sapling could grow.
     */
    public static final RegistryObject<PlacedFeature> SAKURA_FOREST_CHECKED = registry.register("sakura_forest_checked", () -> new PlacedFeature(TensuraConfiguredFeatures.SAKURA.getHolder().get(),
            VegetationPlacements.treePlacement(PlacementUtils.countExtra(10, 0.1F, 1), TensuraBlocks.SAKURA_SAPLING.get())));

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // Each supplier reads a configured feature's holder. getHolder() stays empty until that
        // entry exists, so TensuraConfiguredFeatures must be attached too.
        registry.register(modEventBus);
    }
}
