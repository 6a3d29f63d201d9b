/*
 * Adjusts the magicule values a chunk starts with when the magicule initialization event fires on
 * the server. The dimension's level modifier is applied first, then the biome step blends
 * per-biome modifiers by how much of the chunk each biome covers. The biome step reads the event's
 * values after the level step has written them, so the order of the two calls matters. Both steps
 * read their modifiers from data-driven registries and leave the values unchanged when no entry is
 * found.
 */
package com.github.jalrovia.tensura.handler;

import com.github.jalrovia.tensura.api.magicule.MagiculeEvent;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.data.pack.BiomeMagiculeModifier;
import com.github.jalrovia.tensura.data.pack.LevelMagiculeModifier;
import com.github.jalrovia.tensura.registry.magicule.TensuraBiomeMagiculeModifier;
import com.github.jalrovia.tensura.registry.magicule.TensuraLevelMagiculeModifier;
import com.google.common.util.concurrent.AtomicDouble;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * With no bus given, the static subscriber here goes on the default Forge event bus.
 */
@Mod.EventBusSubscriber
public class MagiculeHandler {
    @SubscribeEvent
    static void onMagiculeInit(MagiculeEvent.Initialization event) {
        Level world = event.level;
        // Client levels are skipped, so only the server changes the values.
        if (world.m_5776_()) return;
        // The level step must come first: the biome step scales whatever values the event holds at
        // that point.
        applyLevelModifier(event, world);
        applyBiomeModifier(event, world);
    }

    private static void applyBiomeModifier(MagiculeEvent.Initialization event, Level world) {
        final LevelChunk chunk = event.chunk;

        final Map<Biome, Integer> biomeProbes = new HashMap<>();
        // Atomic holders are used because the lambdas below can only capture effectively final
        // variables.
        final AtomicInteger totalProbes = new AtomicInteger(0);

        // Count how often each biome occurs in the chunk
        for (LevelChunkSection chunkSection : chunk.m_7103_())
            chunkSection.m_187996_().m_196879_(biomeHolder -> {
                Biome biome = biomeHolder.get();
                biomeProbes.put(biome, biomeProbes.getOrDefault(biome, 0) + 1);
                totalProbes.incrementAndGet();
            });

        int maxProbes = totalProbes.get();
        // A chunk with no biome entries keeps the level-modified values, and this also avoids
        // dividing by zero below.
        if (maxProbes == 0) return;

        Registry<BiomeMagiculeModifier> modifierRegistry = world.m_5962_().m_175515_(TensuraBiomeMagiculeModifier.REGISTRY_KEY);
        Registry<Biome> biomeRegistry = world.m_5962_().m_175515_(ForgeRegistries.BIOMES.getRegistryKey());
        AtomicDouble magiculeResult = new AtomicDouble(0);
        AtomicDouble regenerationRateResult = new AtomicDouble(0);

        // Weight each biome's values by its share of the chunk
        biomeProbes.forEach((biome, probes) -> {
            ResourceLocation key = biomeRegistry.m_7981_(biome);
            // A biome with no registry key adds nothing, so its share is missing from the weighted
            // sum.
            if (key == null) return;

            BiomeMagiculeModifier modifier = modifierRegistry.m_7745_(key);
            // The share is this biome's count over the total; for example, 3 of 4 probes gives
            // 0.75, so with a level-modified max of 100 and no modifier this biome adds 75.
            double partialSize = 1D / maxProbes * probes;

            if (modifier == null) {
                // Biomes without a modifier use the level-modified value for their share.
                magiculeResult.addAndGet(event.getNewMaxMagicule() * partialSize);
                regenerationRateResult.addAndGet(event.getNewRegenerationRate() * partialSize);
            } else {
                magiculeResult.addAndGet(modifier.getMaxMagicule(event.getNewMaxMagicule()) * partialSize);
                regenerationRateResult.addAndGet(modifier.getRegenerationRate(event.getNewRegenerationRate()) * partialSize);
            }
        });

        // The blended sums replace the event values; for example, plains at 0.75 with no modifier
        // (75) plus a 0.25 share whose modifier returns 200 (50) gives 125.
        event.setNewMaxMagicule(magiculeResult.get());
        event.setNewRegenerationRate(regenerationRateResult.get());
    }

    private static void applyLevelModifier(MagiculeEvent.Initialization event, Level world) {
        Registry<LevelMagiculeModifier> registry = world.m_5962_().m_175515_(TensuraLevelMagiculeModifier.REGISTRY_KEY);
        // The modifier is found by the dimension's location.
        LevelMagiculeModifier modifier = registry.m_7745_(world.m_46472_().m_135782_());

        // Dimensions with no modifier entry leave the event values as they are.
        if (modifier == null) {
            return;
        }

        event.setNewMaxMagicule(modifier.getMaxMagicule(event.getNewMaxMagicule()));
        event.setNewRegenerationRate(modifier.getRegenerationRate(event.getNewRegenerationRate()));
    }

}
