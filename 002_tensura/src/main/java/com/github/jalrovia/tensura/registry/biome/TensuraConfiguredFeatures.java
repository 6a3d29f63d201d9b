package com.github.jalrovia.tensura.registry.biome;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Features with their settings, the configured features TensuraPlacedFeatures places. Each get()
 * of a feature or block runs only when this registry's event fires, after features and blocks are
 * registered.
 */
public class TensuraConfiguredFeatures {
    /**
     * This must stay above every entry. Static fields initialize in textual order, and each entry
     * registers through this field.
     */
    private static final DeferredRegister<ConfiguredFeature<?, ?>> registry = DeferredRegister.create(Registries.CONFIGURED_FEATURE, "tensura");

    /**
     * The three simple features take their feature from TensuraFeatures and share its ids. They
     * all use the one shared empty configuration, because those features declare
     * NoneFeatureConfiguration.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> FLOATING_DEBRIS = registry.register("floating_debris", () -> new ConfiguredFeature<>(TensuraFeatures.FLOATING_DEBRIS.get(), NoneFeatureConfiguration.f_67816_));
    public static final RegistryObject<ConfiguredFeature<?, ?>> HELL_BLOCK_BLOB = registry.register("hell_block_blob", () -> new ConfiguredFeature<>(TensuraFeatures.HELL_BLOCK_BLOB.get(), NoneFeatureConfiguration.f_67816_));
    public static final RegistryObject<ConfiguredFeature<?, ?>> ROCKY_SPIKE = registry.register("rocky_spike", () -> new ConfiguredFeature<>(TensuraFeatures.ROCKY_SPIKE.get(), NoneFeatureConfiguration.f_67816_));

    /**
     * The sakura tree: the vanilla oak's shape (straight trunk of 4 to 6, blob of leaves) built
     * from sakura logs and leaves.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> SAKURA = registry.register("sakura", () -> new ConfiguredFeature<>(Feature.TREE,
            new TreeConfiguration.TreeConfigurationBuilder(
                    BlockStateProvider.simple(TensuraBlocks.SAKURA_LOG.get()), new StraightTrunkPlacer(4, 2, 0),
                    BlockStateProvider.simple(TensuraBlocks.SAKURA_LEAVES.get()), new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0), 3),
                    new TwoLayersFeatureSize(1, 0, 1)).build()));

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // The suppliers here call get() on TensuraFeatures and TensuraBlocks entries. Those
        // registers must be attached as well, or the suppliers fail when this event fires.
        registry.register(modEventBus);
    }
}
